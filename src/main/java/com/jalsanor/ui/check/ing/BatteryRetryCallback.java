/*
 * Handles a second battery percent query whose outcomes lead different ways. A failure only calls
 * scheduleWaitData. A success stores the percent in progressPercent and then calls
 * scheduleDelayedQuery.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.StateListener;
import lib.ble.client.exception.BleCallback;

class BatteryRetryCallback implements StateListener {

    final DeviceCheckViewModel viewModel;

    BatteryRetryCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(BleCallback error) {
        Log.d("DeviceCheck", "getBatteryPercentDelay1.onError:  " + error);
        viewModel.scheduleWaitData();
    }

    @Override
    public void onStateChanged(int percent) {
        Log.d("DeviceCheck", "getBatteryPercentDelay1.onSuccess:  " + percent);
        viewModel.progressPercent.setValue(percent);
        viewModel.scheduleDelayedQuery();
    }
}
