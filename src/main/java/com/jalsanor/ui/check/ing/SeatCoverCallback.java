/*
 * Passes each integer code straight to the activity's view model as the temperature, with no
 * conversion.
 */
package com.jalsanor.ui.check.ing;

import app.callback.IntCallback;

class SeatCoverCallback implements IntCallback {

    final CheckingSeatCoverActivity activity;

    SeatCoverCallback(CheckingSeatCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCode(int code) {
        activity.viewModel.setTemperature(code);
    }
}
