/*
 * Sample listener that answers every sample request with a connection error saying the device does
 * not support the method.
 */
package com.torvovik.device;

import lib.ble.client.exception.BleCallback;
import app.exception.BleConnectException;

public class UnsupportedDeviceOperation implements SampleListener {
    @Override
    public void onSample(BleCallback callback) {
        callback.onError(new BleConnectException("this device not support this method"));
    }
}
