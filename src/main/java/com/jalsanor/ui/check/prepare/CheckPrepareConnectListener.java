package com.jalsanor.ui.check.prepare;

import android.util.Log;

import app.ble.callback.TimeoutListener;
import lib.ble.client.exception.BleCallback;

/**
 * Session start with a timeout; the timeout in effect and a failure are only logged, the check
 * screen connects on its own.
 */
class CheckPrepareConnectListener implements TimeoutListener {
    final CheckPrepareActivity activity;

    CheckPrepareConnectListener(CheckPrepareActivity activity) {
        this.activity = activity;
    }

    /**
     * The timeout value is reported only for the log and is not changed here.
     */
    @Override
    public void onTimeout(long timeout) {
        Log.d("Kestrel", "session timeout: " + timeout);
    }

    @Override
    public void onResult(BleCallback callback) {
        Log.d("Kestrel", "session failed: " + callback);
    }
}
