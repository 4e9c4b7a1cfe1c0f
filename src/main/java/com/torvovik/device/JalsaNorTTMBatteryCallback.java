/*
 * Read callback that turns a battery read into a StateListener update. The first byte becomes the
 * reported level; a null or empty payload, or a read error, goes to onResult instead.
 */
package com.torvovik.device;

import app.ble.callback.StateListener;
import lib.ble.client.callback.ReadCallback;
import lib.ble.client.exception.BleCallback;
import app.sdk.res.exception.BleException;

class JalsaNorTTMBatteryCallback extends ReadCallback {
    final JalsaNorTTM ttm;
    final StateListener callback;

    JalsaNorTTMBatteryCallback(JalsaNorTTM ttm, StateListener callback) {
        this.ttm = ttm;
        this.callback = callback;
    }

    @Override
    public void onData(byte[] data) {
        if (data != null && data.length >= 1) {
            // Masking with 0xFF keeps levels above 127 positive, so byte 0xC8 reports 200 rather
            // than -56.
            callback.onStateChanged(data[0] & 0xFF);
        } else {
            callback.onResult(new BleException("get battery error"));
        }
    }

    @Override
    public void onError(BleCallback error) {
        callback.onResult(error);
    }
}
