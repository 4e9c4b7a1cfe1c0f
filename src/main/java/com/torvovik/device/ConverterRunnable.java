package com.torvovik.device;

import app.ble.callback.StateListener;

/**
 * Reports the converter's count to the listener; this only works when the sensor's converter is a
 * JalsaNorSixLConverter.
 */
class ConverterRunnable implements Runnable {
    final JalsaNorSixL sensor;
    final StateListener callback;

    ConverterRunnable(JalsaNorSixL owner, StateListener callback) {
        sensor = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        int count = ((JalsaNorSixLConverter) sensor.converter).count();
        callback.onStateChanged(count);
    }
}
