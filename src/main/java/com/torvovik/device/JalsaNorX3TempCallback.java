/*
 * Forwards a JalsaNorX3 notification stream straight to a GattListener and also logs start and
 * failure. Packets are passed on raw, with no decoding and no change to device state.
 */
package com.torvovik.device;

import android.util.Log;

import app.ble.callback.GattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorX3TempCallback extends NotifyCallback {
    JalsaNorX3TempCallback(JalsaNorX3 device, GattListener callback) {
        this.device = device;
        this.callback = callback;
    }

    private final JalsaNorX3 device;
    private final GattListener callback;

    @Override
    public void onFailure(BleCallback result) {
        Log.d("Tiger", "温度监听失败onNotifySuccess");
        callback.onResult(result);
    }

    @Override
    public void onStart() {
        Log.d("Tiger", "温度监听成功onNotifySuccess");
        callback.onStart();
    }

    @Override
    public void onData(byte[] data) {
        // No conversion or time tracking is done here, unlike in the main data callback.
        callback.onData(data);
    }
}
