/*
 * Turns blood pressure measurement events from the device into updates of the view model's shared
 * fields, so the bound screen follows a run from start through progress to a result, a cancel or
 * an error. Each callback writes a state code, and most also update pendingResult and running.
 */
package com.jalsanor.ui.check.bloodpressure;

import com.torvovik.device.callback.BloodPressureCallback;
import com.torvovik.device.data.BloodPressureData;
import com.torvovik.device.data.BloodPressureStatus;

// State codes are the ones resolved by BloodPressureViewModel#getStateText.
class BloodPressureMeasureCallback implements BloodPressureCallback {

    final BloodPressureViewModel viewModel;

    BloodPressureMeasureCallback(BloodPressureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        // The idle state is shown only while pendingResult is true. toggleMeasure sets it before a
        // run, and onBloodPressureData sets it after a result.
        if (viewModel.pendingResult) {
            viewModel.state.set(8);
        }
    }

    @Override
    public void onComplete() {
        viewModel.state.set(10);
        viewModel.pendingResult = false;
        viewModel.running.set(true);
    }

    @Override
    public void onCancel() {
        viewModel.state.set(13);
        viewModel.pendingResult = false;
        viewModel.running.set(false);
    }

    @Override
    public void onStop() {
        viewModel.state.set(9);
    }

    @Override
    public void onProgress(int systolic, int diastolic) {
        viewModel.pendingResult = false;
        viewModel.state.set(11);
        viewModel.systolic.set(systolic);
        viewModel.diastolic.set(diastolic);
        viewModel.running.set(true);
    }

    @Override
    public void onBloodPressureData(final BloodPressureData data) {
        viewModel.state.set(14);
        viewModel.result.postValue(data);
        viewModel.pendingResult = true;
        viewModel.running.set(false);
    }


    @Override
    public void onError(BloodPressureStatus status) {
        // status is stored before the state changes to 12, because getStateText reads it to build
        // the error text.
        viewModel.status = status;
        viewModel.state.set(12);
        viewModel.pendingResult = false;
        viewModel.running.set(false);
    }
}
