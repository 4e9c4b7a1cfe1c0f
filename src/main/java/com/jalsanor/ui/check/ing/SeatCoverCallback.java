package com.jalsanor.ui.check.ing;

import app.callback.a_2;

/**
 * Forwards each code reported by the device straight to the view model as a temperature.
 */
class SeatCoverCallback implements a_2 {

    final CheckingSeatCoverActivity activity;

    SeatCoverCallback(CheckingSeatCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int code) {
        activity.viewModel.setTemperature(code);
    }
}
