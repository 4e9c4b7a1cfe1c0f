/*
 * Turns incoming GATT data into temperature text. The first two bytes go to
 * ByteUtils.bytesToUnsignedShortBE, and the view model formats the result and stores it as display
 * text. Start, result and progress events are ignored.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.GattListener;
import app.util2.ByteUtils;
import lib.ble.client.exception.BleCallback;

import java.util.Arrays;

class TemperatureCallback implements GattListener {

    final DeviceCheckViewModel viewModel;

    TemperatureCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(BleCallback error) {
    }


    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onData(byte[] data) {
        Log.d("DeviceCheck", "data.length:  " + data.length);
        Log.d("DeviceCheck", "data:  " + Arrays.toString(data));
        Log.d("DeviceCheck", "温度:   " + ByteUtils.bytesToUnsignedShortBE(data[0], data[1]));
        // data must hold at least two bytes, and the same conversion runs twice, once for the log
        // and once for display.
        viewModel.setTemperatureText(viewModel.formatTemperature(ByteUtils.bytesToUnsignedShortBE(data[0], data[1])));
    }
}
