/*
 * Base IConverter whose setAutoCalibrate does nothing and whose process always returns an empty
 * array, whatever the input.
 */
package com.torvovik.device;

public abstract class SampleConverter implements IConverter {
    @Override
    public void setAutoCalibrate(boolean auto) {

    }

    @Override
    public int[] process(int[] result) {
        return new int[0];
    }

}
