/*
 * Forwards each code from the device to the activity's view model as the secondary progress value.
 */
package com.jalsanor.ui.check.ing;

import app.callback.IntCallback;

class CheckingStepListener implements IntCallback {
    final CheckingActivity activity;

    CheckingStepListener(CheckingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCode(int value) {
        activity.viewModel.setSecondaryProgress(value);
    }
}
