/*
 * Turns a battery read from a JalsaNorSTD into a StateListener update. The first byte, read
 * unsigned, is the level. A null or empty reply, or a read failure, becomes an error result.
 */
package com.torvovik.device;

import app.ble.callback.StateListener;
import lib.ble.client.callback.ReadCallback;
import lib.ble.client.exception.BleCallback;
import app.sdk.res.exception.BleException;

class JalsaNorSTDBatteryCallback extends ReadCallback {
    JalsaNorSTDBatteryCallback(JalsaNorSTD device, StateListener callback) {
        this.device = device;
        this.callback = callback;
    }

    private final JalsaNorSTD device;
    private final StateListener callback;

    @Override
    public void onData(byte[] data) {
        if (data == null || data.length < 1) {
            callback.onResult(new BleException("get battery error"));
        } else {
            // The mask gives 0 to 255, so a byte of -1 becomes 255.
            callback.onStateChanged(data[0] & 0xff);
        }
    }

    @Override
    public void onFailure(BleCallback result) {
        callback.onResult(result);
    }
}
