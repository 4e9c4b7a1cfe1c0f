/*
 * Write callback that only logs. A successful write logs the bytes just written, a failed write
 * logs a fixed message, and no listener is told in either case.
 */
package com.torvovik.device;

import android.util.Log;

import lib.ble.client.callback.WriteCallback;
import lib.ble.client.exception.BleCallback;

import java.util.Arrays;

class JalsaNorX3WriteCallback extends WriteCallback {
    JalsaNorX3WriteCallback(JalsaNorX3 device) {
        this.device = device;
    }

    private final JalsaNorX3 device;

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.d("Tiger", "写入命令成功: " + Arrays.toString(justWrite));
    }

    @Override
    public void onWriteFailure(BleCallback exception) {
        Log.d("Tiger", "写入命令失败 ");
    }
}
