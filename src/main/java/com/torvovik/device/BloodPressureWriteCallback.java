/*
 * Relays the outcome of a blood-pressure write to a NotifyListener. Each success is reported with
 * its current and total counts and the bytes just written, and a failure goes to onResult.
 */
package com.torvovik.device;

import app.ble.callback.NotifyListener;
import lib.ble.client.callback.WriteCallback;
import lib.ble.client.exception.BleCallback;

class BloodPressureWriteCallback extends WriteCallback {
    BloodPressureWriteCallback(BloodPressure bloodPressure, NotifyListener callback) {
        this.pressure = bloodPressure;
        this.callback = callback;
    }

    private final BloodPressure pressure;
    private final NotifyListener callback;

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        callback.onNotify(current, total, justWrite);
    }

    @Override
    public void onWriteFailure(BleCallback exception) {
        callback.onResult(exception);
    }
}
