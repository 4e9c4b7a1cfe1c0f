package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.b_2;
import app.util2.a_2;

import java.util.Arrays;

/**
 * Only the data event matters here; every other callback is deliberately ignored.
 */
class TemperatureCallback implements b_2 {

    final DeviceCheckViewModel viewModel;

    TemperatureCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(b.c.c.c.a_2 error) {
    }


    @Override
    public void a(float progress) {
    }

    @Override
    public void a(byte[] data) {
        Log.d("DeviceCheck", "data.length:  " + data.length);
        Log.d("DeviceCheck", "data:  " + Arrays.toString(data));
        // The first two bytes carry the temperature, so a packet shorter than two bytes throws.
        Log.d("DeviceCheck", "温度:   " + a_2.b(data[0], data[1]));
        viewModel.setTemperatureText(viewModel.formatTemperature(a_2.b(data[0], data[1])));
    }
}
