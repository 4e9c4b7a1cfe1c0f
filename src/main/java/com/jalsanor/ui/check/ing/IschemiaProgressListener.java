package com.jalsanor.ui.check.ing;

import app.callback.IntCallback;

class IschemiaProgressListener implements IntCallback {
    final CheckingIschemiaActivity activity;

    IschemiaProgressListener(CheckingIschemiaActivity checkingIschemiaActivity) {
        this.activity = checkingIschemiaActivity;
    }

    @Override
    public void onCode(int i) {
        // The formatted result is discarded, so this callback has no visible effect.
        this.activity.viewModel.formatSeconds(i);
    }
}
