/*
 * Logs each JalsaNorX3 write outcome and does nothing more. A success logs the written bytes as a
 * list, and a failure logs a fixed message without the exception details.
 */
package com.torvovik.device;

import android.util.Log;

import lib.ble.client.callback.WriteCallback;
import lib.ble.client.exception.BleCallback;

import java.util.Arrays;

class JalsaNorX3WriteLogCallback extends WriteCallback {
    JalsaNorX3WriteLogCallback(JalsaNorX3 device) {
        this.device = device;
    }

    private final JalsaNorX3 device;

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.d("Tiger", "onWriteSuccess: " + Arrays.toString(justWrite));
    }

    @Override
    public void onWriteFailure(BleCallback exception) {
        Log.d("Tiger", "onWriteFailure");
    }
}
