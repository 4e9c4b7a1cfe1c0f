/*
 * Only logs the outcome of a device status write. onNotify logs the success line, onResult logs
 * the failure line for any error, and no owner state changes.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.NotifyListener;
import lib.ble.client.exception.BleCallback;

class StatusWriteCallback implements NotifyListener {
    final CheckingViewModel2 owner;

    StatusWriteCallback(CheckingViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onNotify(int current, int total, byte[] data) {
        Log.d("CheckingLog", "setDeviceStatus.onWriteSuccess");
    }

    @Override
    public void onResult(BleCallback error) {
        Log.d("CheckingLog", "setDeviceStatus.onWriteFailure");
    }
}
