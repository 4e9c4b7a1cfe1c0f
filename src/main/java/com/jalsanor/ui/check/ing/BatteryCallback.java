/*
 * Handles the reply to a battery percent query for DeviceCheckViewModel. A success first publishes
 * the percent to progressPercent. Both outcomes then call scheduleChecking and startPolling in
 * that order, so a failed read does not stop the check flow.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.StateListener;
import lib.ble.client.exception.BleCallback;

class BatteryCallback implements StateListener {

    final DeviceCheckViewModel viewModel;

    BatteryCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(BleCallback error) {
        Log.d("DeviceCheck", "getBatteryPercentDelay.onError: " +error);
        viewModel.scheduleChecking();
        viewModel.startPolling();
    }

    @Override
    public void onStateChanged(int percent) {
        Log.d("DeviceCheck", "getBatteryPercentDelay.onSuccess: " +percent);
        viewModel.progressPercent.setValue(percent);
        viewModel.scheduleChecking();
        viewModel.startPolling();
    }
}
