/*
 * Reports each JalsaNorLTS write success to a NotifyListener, with its current and total counts
 * and the bytes written, and hands failures to onResult. Both cases are logged to the debug log
 * first.
 */
package com.torvovik.device;

import android.util.Log;

import app.ble.callback.NotifyListener;
import lib.ble.client.callback.WriteCallback;
import lib.ble.client.exception.BleCallback;

import java.util.Arrays;

class LtsWriteLogCallback extends WriteCallback {
    LtsWriteLogCallback(JalsaNorLTS device, NotifyListener callback) {
        this.device = device;
        this.callback = callback;
    }

    private final JalsaNorLTS device;
    private final NotifyListener callback;

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        // Logging runs before the listener, so the log line appears even if the listener throws.
        Log.d("Tiger", "JalsaNorLTS.justWrite:   " + Arrays.toString(justWrite));
        callback.onNotify(current, total, justWrite);
    }

    @Override
    public void onWriteFailure(BleCallback exception) {
        Log.d("Tiger", "JalsaNorLTS.onWriteFailure");
        callback.onResult(exception);
    }
}
