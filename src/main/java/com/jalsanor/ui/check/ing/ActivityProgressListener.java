/*
 * Forwards each integer reported through IntCallback straight to the activity's
 * progressView.setProgress, so the view always shows the most recent value.
 */
package com.jalsanor.ui.check.ing;

import app.callback.IntCallback;

class ActivityProgressListener implements IntCallback {
    final CheckingHolterActivity activity;

    ActivityProgressListener(CheckingHolterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCode(int progress) {
        this.activity.progressView.setProgress(progress);
    }
}
