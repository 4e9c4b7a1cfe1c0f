/*
 * Reports a data transfer to the blood sugar view model. Its start sets state 7 and its result
 * sets state 6; progress is ignored.
 */
package com.jalsanor.ui.check.bloodsugar;

import lib.ble.client.exception.BleCallback;
import app.ble.callback.SimpleDataListener;

class BloodSugarMeasureCallback extends SimpleDataListener {
    final BloodSugarViewModel viewModel;

    BloodSugarMeasureCallback(BloodSugarViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        viewModel.state.set(7);
    }

    @Override
    public void onProgress(float percent) {

    }

    @Override
    public void onResult(BleCallback result) {
        viewModel.state.set(6);
    }
}
