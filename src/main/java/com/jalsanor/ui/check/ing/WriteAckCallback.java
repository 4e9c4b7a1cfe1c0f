/*
 * Only logs the outcome of a write: onNotify logs success and onResult logs failure. The result
 * code, length and data are ignored.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.NotifyListener;
import lib.ble.client.exception.BleCallback;

class WriteAckCallback implements NotifyListener {

    final DeviceCheckViewModel viewModel;

    WriteAckCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onNotify(int result, int length, byte[] data) {
        Log.d("DeviceCheck", "回调onWriteSuccess");
    }

    @Override
    public void onResult(BleCallback error) {
        Log.d("DeviceCheck", "onWriteFailure");

    }
}
