/*
 * When the JalsaNorLTS start write succeeds, sets the device to part 1 and signals start to the
 * GattListener. A failed write is handed to onResult.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.WriteCallback;
import lib.ble.client.exception.BleCallback;

class LtsWriteCallback extends WriteCallback {
    LtsWriteCallback(JalsaNorLTS device, GattListener callback) {
        this.device = device;
        this.callback = callback;
    }

    private final JalsaNorLTS device;
    private final GattListener callback;

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        // The part is reset to 1 on every success callback, not only the first.
        device.curPart = 1;
        callback.onStart();
    }

    @Override
    public void onWriteFailure(BleCallback exception) {
        callback.onResult(exception);
    }
}
