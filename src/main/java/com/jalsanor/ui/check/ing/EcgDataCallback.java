package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.b_2;
import b.c.c.c.a_2;

/**
 * Reports download status into retryCount (7 for success, 6 for error) and passes the progress on
 * as a step index.
 */
class EcgDataCallback implements b_2 {

    final DeviceCheckViewModel viewModel;

    EcgDataCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a() {
        Log.d("DeviceCheck", "getECGDataDelay.onDataSuccess");
        viewModel.retryCount.set(7);
        viewModel.progressVisible.postValue(true);
    }

    @Override
    public void a(a_2 error) {
        viewModel.retryCount.set(6);
        viewModel.progressVisible.postValue(false);
    }

    @Override
    public void a(float progress) {
        // Truncates the progress value, so 2.9 becomes step 2.
        viewModel.stepIndex.set((int) progress);
    }

    @Override
    public void a(byte[] data) {
    }
}
