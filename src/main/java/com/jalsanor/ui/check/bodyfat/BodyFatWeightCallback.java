package com.jalsanor.ui.check.bodyfat;

import com.torvovik.device.callback.d_2;

/**
 * Sets the checking state, then on a value stores the weight, sets complete and updates BMI.
 */
class BodyFatWeightCallback implements d_2 {
    final BodyFatViewModel viewModel;

    BodyFatWeightCallback(BodyFatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a() {
        viewModel.state.set(8);
    }

    @Override
    public void a(float value) {
        viewModel.state.set(9);
        viewModel.weight.set(value);
        viewModel.calculateBmi();
    }
}
