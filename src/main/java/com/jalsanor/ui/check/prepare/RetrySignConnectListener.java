package com.jalsanor.ui.check.prepare;

import android.bluetooth.BluetoothGatt;

import app.api.EventBus;
import app.ble.callback.DeviceCallback;
import lib.ble.client.exception.BleCallback;

import com.en.jalsanor.R;
import com.jalsanor.widget.step.StepData;
import com.torvovik.device.TorvovikDevice;

/**
 * Shows the connection as the first step; once connected the device is bound and the record's
 * MD5 sent to it.
 */
class RetrySignConnectListener extends DeviceCallback {
    final RetrySignViewModel viewModel;
    /**
     * Set for a reconnect, where the steps are kept and the MD5 already computed is sent again.
     */
    final boolean delay;

    RetrySignConnectListener(RetrySignViewModel viewModel, boolean delay) {
        this.viewModel = viewModel;
        this.delay = delay;
    }

    @Override
    public void onStart() {
        // The step shows as in progress while the connection is made.
        viewModel.updateStep(RetrySignViewModel.STEP_CONNECTED,
                viewModel.getText(R.string.check_retry_sign_content_active_device), StepData.STATE_PROCESSING);
    }

    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int status) {
        // The step text is cleared once connected.
        viewModel.updateStep(RetrySignViewModel.STEP_CONNECTED, "", StepData.STATE_COMPLETE);
        // The device is bound before anything is sent to it, on both paths below.
        viewModel.bindDevice(device);
        if (delay) {
            // Counted as a retry, so a device that keeps dropping ends the flow.
            viewModel.retryUpload(viewModel.record);
        } else {
            // A first connection goes on through scheduleCheck.
            viewModel.scheduleCheck();
        }
    }

    @Override
    public void onDevice(TorvovikDevice device, BleCallback callback) {
        // The connection failed for good; the flow ends and the dialog offers to close.
        if (!viewModel.active) {
            // While the screen is not active, a failure leaves the steps and the dialog unchanged.
            return;
        }
        viewModel.updateStep(RetrySignViewModel.STEP_CONNECTED,
                viewModel.getText(R.string.check_retry_sign_step_error_unknow), StepData.STATE_ERROR);
        // false reports that the re-sign ended without success.
        EventBus.getInstance().getEvent("retry_sign_end", Boolean.class).postValue(false);
    }

    @Override
    public void onConnectionChanged(boolean activeDisconnect, TorvovikDevice device, BluetoothGatt gatt, int status) {
        // A link the app did not close itself is connected again while the screen is active.
        if (!activeDisconnect && viewModel.active) {
            viewModel.restartScan(true);
        }
    }
}
