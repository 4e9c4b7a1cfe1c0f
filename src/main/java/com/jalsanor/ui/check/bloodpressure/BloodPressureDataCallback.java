/*
 * Turns data-stream events into BloodPressureViewModel updates: a start sets state 7 and calls
 * startMeasurement, and a result sets state 6.
 */
package com.jalsanor.ui.check.bloodpressure;

import lib.ble.client.exception.BleCallback;
import app.ble.callback.SimpleDataListener;

class BloodPressureDataCallback extends SimpleDataListener {
    final BloodPressureViewModel viewModel;

    BloodPressureDataCallback(BloodPressureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        // get data success
        viewModel.state.set(7);
        viewModel.startMeasurement();
    }

    @Override
    public void onResult(BleCallback callback) {
        // get data failed
        viewModel.state.set(6);
    }

    @Override
    public void onProgress(float percent) {

    }
}
