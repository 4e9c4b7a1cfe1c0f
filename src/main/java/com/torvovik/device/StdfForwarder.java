/*
 * Turns any notification, whatever its bytes, into a single onStart on the GattListener, and
 * forwards results unchanged. The JalsaNorSTDF reference is not used here.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

class StdfForwarder extends NotifyCallback {
    final GattListener listener;
    final JalsaNorSTDF stdf;

    StdfForwarder(JalsaNorSTDF stdf, GattListener listener) {
        this.stdf = stdf;
        this.listener = listener;
    }

    @Override
    public void onNotify(int service, int characteristic, byte[] rawData) {
        listener.onStart();
    }

    @Override
    public void onResult(BleCallback result) {
        listener.onResult(result);
    }
}
