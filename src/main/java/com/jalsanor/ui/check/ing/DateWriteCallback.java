/*
 * Only logs the outcome of a device date write. onNotify logs a success line, onResult logs a
 * failure line whatever error it gets, and neither touches owner state.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.NotifyListener;
import lib.ble.client.exception.BleCallback;

class DateWriteCallback implements NotifyListener {
    final CheckingViewModel2 owner;

    DateWriteCallback(CheckingViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onNotify(int current, int total, byte[] data) {
        Log.d("CheckingLog", "setDeviceDateParams.onWriteSuccess");
    }

    @Override
    public void onResult(BleCallback error) {
        Log.d("CheckingLog", "setDeviceDateParams.onWriteFailure");
    }
}
