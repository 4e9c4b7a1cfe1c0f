/*
 * Reads a JalsaNorSTDF battery reply: the first byte, taken unsigned, goes to
 * StateListener.onStateChanged, while null or empty data is reported as a BleErrorResult through
 * onResult.
 */
package com.torvovik.device;

import app.ble.callback.StateListener;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;
import lib.ble.core.exception.BleErrorResult;

class JalsaNorSTDBatteryCallback2 extends BaseBleCallback {
    final JalsaNorSTDF device;
    final StateListener callback;

    JalsaNorSTDBatteryCallback2(JalsaNorSTDF jalsaNorSTDF, StateListener stateListener) {
        this.device = jalsaNorSTDF;
        this.callback = stateListener;
    }

    @Override
    public void onData(byte[] bs) {
        if(bs !=null && bs.length >=1) {
            // Masking keeps values 128 to 255 positive; a raw byte of -100 (0x9C) becomes 156.
            int i = bs[0] &0xFF;
            callback.onStateChanged(i);
        }else{
            BleErrorResult errorResult = new BleErrorResult("get battery error");
            callback.onResult(errorResult);
        }

    }

    @Override
    public void onResult(BleCallback error) {
        callback.onResult(error);
    }
}
