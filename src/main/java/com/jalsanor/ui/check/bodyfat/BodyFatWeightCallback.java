/*
 * Receives weight readings from the device. On start it sets state 8, the checking code. For each
 * value it sets state 9, stores the weight and recalculates BMI with the current height.
 */
package com.jalsanor.ui.check.bodyfat;

import com.torvovik.device.callback.FloatValueCallback;

class BodyFatWeightCallback implements FloatValueCallback {
    final BodyFatViewModel viewModel;

    BodyFatWeightCallback(BodyFatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        viewModel.state.set(8);
    }

    @Override
    public void onValue(float value) {
        viewModel.state.set(9);
        viewModel.weight.set(value);
        viewModel.calculateBmi();
    }
}
