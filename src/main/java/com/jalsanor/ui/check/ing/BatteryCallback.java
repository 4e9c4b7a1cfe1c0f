package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.a_2;

/**
 * The next steps run on both success and error, so a failed battery read never stops the check.
 */
class BatteryCallback implements a_2 {

    final DeviceCheckViewModel viewModel;

    BatteryCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(b.c.c.c.a_2 error) {
        Log.d("DeviceCheck", "getBatteryPercentDelay.onError: " +error);
        viewModel.scheduleChecking();
        viewModel.startPolling();
    }

    @Override
    public void a(int percent) {
        Log.d("DeviceCheck", "getBatteryPercentDelay.onSuccess: " +percent);
        viewModel.progressPercent.setValue(percent);
        viewModel.scheduleChecking();
        viewModel.startPolling();
    }
}
