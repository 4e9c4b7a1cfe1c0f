/*
 * Plain pass-through for a JalsaNorUNPlus notification. Start, failure and every raw packet go
 * straight to the GattListener, with no decoding, time tracking or beat detection.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

class UnPlusDataCallback extends NotifyCallback {
    UnPlusDataCallback(JalsaNorUNPlus device, GattListener callback) {
        this.device = device;
        this.callback = callback;
    }

    private final JalsaNorUNPlus device;
    private final GattListener callback;

    @Override
    public void onFailure(BleCallback result) {
        callback.onResult(result);
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onData(byte[] data) {
        callback.onData(data);
    }
}
