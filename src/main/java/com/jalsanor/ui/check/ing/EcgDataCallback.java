/*
 * Follows the ECG data download for DeviceCheckViewModel and switches progressVisible along with
 * the status: it is posted true when the download starts and false on error.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;

/**
 * Reports download status into connectStatus (7 for success, 6 for error) and passes the progress on
 * as a step index.
 */
class EcgDataCallback implements GattListener {

    final DeviceCheckViewModel viewModel;

    EcgDataCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        Log.d("DeviceCheck", "getECGDataDelay.onDataSuccess");
        viewModel.connectStatus.set(7);
        viewModel.progressVisible.postValue(true);
    }

    @Override
    public void onResult(BleCallback error) {
        viewModel.connectStatus.set(6);
        viewModel.progressVisible.postValue(false);
    }

    @Override
    public void onProgress(float progress) {
        // The cast truncates the float progress toward zero, so 42.9 becomes step 42.
        viewModel.stepIndex.set((int) progress);
    }

    /**
     * Incoming bytes are ignored here, and only status and progress are reported.
     */
    @Override
    public void onData(byte[] data) {
    }
}
