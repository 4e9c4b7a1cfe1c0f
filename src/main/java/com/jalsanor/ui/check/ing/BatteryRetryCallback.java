package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.a_2;

/**
 * Unlike BatteryCallback, success and failure branch differently: waiting for data versus a
 * delayed query.
 */
class BatteryRetryCallback implements a_2 {

    final DeviceCheckViewModel viewModel;

    BatteryRetryCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(b.c.c.c.a_2 error) {
        Log.d("DeviceCheck", "getBatteryPercentDelay1.onError:  " + error);
        viewModel.scheduleWaitData();
    }

    @Override
    public void a(int percent) {
        Log.d("DeviceCheck", "getBatteryPercentDelay1.onSuccess:  " + percent);
        viewModel.progressPercent.setValue(percent);
        viewModel.scheduleDelayedQuery();
    }
}
