package com.jalsanor.ui.check.prepare;

import android.util.Log;

import app.ble.callback.NotifyListener;
import lib.ble.client.exception.BleCallback;

/**
 * The outcome of writing the server address is only logged, so a failure does not stop the flow.
 */
class CheckPrepareWriteListener implements NotifyListener {
    final CheckPrepareActivity activity;

    CheckPrepareWriteListener(CheckPrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotify(int type, int result, byte[] data) {
        // Only the result code is logged.
        Log.d("Kestrel", "server address written: " + result);
    }

    @Override
    public void onResult(BleCallback callback) {
        Log.d("Kestrel", "server address not written: " + callback);
    }
}
