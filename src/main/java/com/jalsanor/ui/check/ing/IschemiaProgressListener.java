/*
 * Forwards each integer code unchanged to the activity's view model as the current step.
 */
package com.jalsanor.ui.check.ing;

import app.callback.IntCallback;

class IschemiaProgressListener implements IntCallback {
    final CheckingIschemiaActivity activity;

    IschemiaProgressListener(CheckingIschemiaActivity checkingIschemiaActivity) {
        this.activity = checkingIschemiaActivity;
    }

    @Override
    public void onCode(int i) {
        this.activity.viewModel.setCurrentStep(i);
    }
}
