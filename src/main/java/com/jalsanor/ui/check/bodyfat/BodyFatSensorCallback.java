/*
 * Handles the sensor step of a body-fat session. On start it sets state 7, the
 * wait-for-measurement code, and asks the view model to read weight. On result it sets state 6.
 * Progress updates are ignored.
 */
package com.jalsanor.ui.check.bodyfat;

import app.ble.callback.SimpleDataListener;
import lib.ble.client.exception.BleCallback;

class BodyFatSensorCallback extends SimpleDataListener {
    final BodyFatViewModel viewModel;

    BodyFatSensorCallback(BodyFatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        viewModel.state.set(7);
        viewModel.startWeightReading();
    }

    @Override
    public void onResult(BleCallback callback) {
        viewModel.state.set(6);
    }

    @Override
    public void onProgress(float progress) {

    }
}
