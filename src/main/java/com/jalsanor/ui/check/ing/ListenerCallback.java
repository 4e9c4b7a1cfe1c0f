/*
 * Only writes log lines, one each for start and failure and one for received data. The data is
 * logged in full with Arrays.toString, progress is ignored and no view model state changes.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;

import java.util.Arrays;

class ListenerCallback implements GattListener {

    final DeviceCheckViewModel viewModel;

    ListenerCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        Log.d("DeviceCheck", "设置监听onDataSuccess");
    }

    @Override
    public void onResult(BleCallback error) {

        Log.d("DeviceCheck", "设置监听onDataFailure");
    }


    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void onData(byte[] data) {
        Log.d("DeviceCheck", "设置监听回调: " + Arrays.toString(data));
    }


}
