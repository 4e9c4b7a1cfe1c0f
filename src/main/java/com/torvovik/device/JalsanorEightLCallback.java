/*
 * Data callback for JalsanorEightL that passes start, data and result events straight to the
 * GattListener, with no conversion of bytes into a session as the JalsaNorSTDF callbacks do.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import app.sdk.res.callback.BleDataCallback;
import app.sdk.res.exception.BleException;

class JalsanorEightLCallback extends BleDataCallback {
    final GattListener callback;
    final JalsanorEightL eightL;

    JalsanorEightLCallback(JalsanorEightL eightL, GattListener callback) {
        this.eightL = eightL;
        this.callback = callback;
    }

    @Override
    public void onResult(BleException result) {
        this.callback.onResult(result);
    }

    @Override
    public void onStart() {
        this.callback.onStart();
    }

    @Override
    public void onData(byte[] data) {
        this.callback.onData(data);
    }
}
