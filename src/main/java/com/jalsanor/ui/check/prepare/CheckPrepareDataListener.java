/*
 * Implements GattListener by logging each notification payload and any failed result; start and
 * progress callbacks do nothing.
 */
package com.jalsanor.ui.check.prepare;

import android.util.Log;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;

import java.util.Arrays;

/**
 * Logs the raw notifications of the device; nothing on this screen reads them.
 */
class CheckPrepareDataListener implements GattListener {
    final CheckPrepareActivity activity;

    CheckPrepareDataListener(CheckPrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onData(byte[] data) {
        // Arrays.toString prints the payload as signed decimal bytes, e.g. "[1, -2, 3]".
        Log.d("Kestrel", "data: " + Arrays.toString(data));
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onResult(BleCallback callback) {
        Log.d("Kestrel", "notify failed: " + callback);
    }
}
