package com.jalsanor.ui.check.prepare;

import app.dialog.RetrySignDialog;

/**
 * The dialog's button closes the screen, once the re-sign has ended or to give it up; onDestroy
 * releases the device.
 */
class RetrySignExitListener implements RetrySignDialog.RetrySignListener {
    final RetrySignActivity activity;

    RetrySignExitListener(RetrySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(RetrySignDialog dialog, boolean done) {
        dialog.dismiss();
        activity.finish();
    }
}
