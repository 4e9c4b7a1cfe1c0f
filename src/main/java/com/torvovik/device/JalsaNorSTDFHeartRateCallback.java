/*
 * Notify callback for JalsaNorSTDF that hands each notification's command, state and payload, and
 * each result, unchanged to the NotifyListener it was given.
 */
package com.torvovik.device;

import app.ble.callback.NotifyListener;
import app.sdk.res.callback.BleNotifyCallback;
import app.sdk.res.exception.BleException;

class JalsaNorSTDFHeartRateCallback extends BleNotifyCallback {
    final JalsaNorSTDF stdf;
    final NotifyListener callback;

    JalsaNorSTDFHeartRateCallback(JalsaNorSTDF stdf, NotifyListener callback) {
        this.stdf = stdf;
        this.callback = callback;
    }

    @Override
    public void onNotify(int command, int state, byte[] data) {
        this.callback.onNotify(command, state, data);
    }

    @Override
    public void onResult(BleException result) {
        this.callback.onResult(result);
    }
}
