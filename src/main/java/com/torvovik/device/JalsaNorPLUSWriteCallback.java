/*
 * When the start write succeeds, marks the JalsaNorPLUS as in part 1 and tells the listener the
 * session has started. A failed write goes to onResult instead.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.WriteCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorPLUSWriteCallback extends WriteCallback {
    JalsaNorPLUSWriteCallback(JalsaNorPLUS device, GattListener callback) {
        this.device = device;
        this.callback = callback;
    }

    private final JalsaNorPLUS device;
    private final GattListener callback;

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        // This is set before data flows, because the notify callback advances the time only in
        // part 1.
        device.curPart = 1;
        callback.onStart();
    }

    @Override
    public void onWriteFailure(BleCallback exception) {
        callback.onResult(exception);
    }
}
