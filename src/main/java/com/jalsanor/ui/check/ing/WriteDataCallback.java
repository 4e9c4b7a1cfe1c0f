/*
 * Logs whether a data write succeeded or failed. The result code, length, payload and error are
 * not used, and no view model state changes.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.NotifyListener;
import lib.ble.client.exception.BleCallback;

class WriteDataCallback implements NotifyListener {

    final DeviceCheckViewModel viewModel;

    WriteDataCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onNotify(int result, int length, byte[] data) {
        Log.d("DeviceCheck", "写入成功了");
    }

    @Override
    public void onResult(BleCallback error) {
        Log.d("DeviceCheck", "写入失败了");

    }
}
