/*
 * Both callbacks go straight to the NotifyListener with no null check, so the listener must be
 * non-null. The JalsanorEightL reference is stored but not read here.
 */
package com.torvovik.device;

import app.ble.callback.NotifyListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Forwards notifications and results for a JalsanorEightL unchanged to the caller's listener.
 */
class EightLForwarder extends NotifyCallback {
    final JalsanorEightL eightL;
    final NotifyListener listener;

    EightLForwarder(JalsanorEightL eightL, NotifyListener listener) {
        this.eightL = eightL;
        this.listener = listener;
    }

    @Override
    public void onNotify(int service, int characteristic, byte[] rawData) {
        listener.onNotify(service, characteristic, rawData);
    }

    @Override
    public void onResult(BleCallback result) {
        listener.onResult(result);
    }
}
