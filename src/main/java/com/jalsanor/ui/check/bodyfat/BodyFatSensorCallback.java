package com.jalsanor.ui.check.bodyfat;

import b.c.c.c.a_2;

/**
 * Moves to waiting for a check when the sensor is ready, or to get-data-failed on error. Progress
 * is ignored.
 */
class BodyFatSensorCallback extends b.c.b.a.j {
    final BodyFatViewModel viewModel;

    BodyFatSensorCallback(BodyFatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a() {
        viewModel.state.set(7);
        viewModel.startWeightReading();
    }

    @Override
    public void a(a_2 callback) {
        viewModel.state.set(6);
    }

    @Override
    public void a(float progress) {

    }
}
