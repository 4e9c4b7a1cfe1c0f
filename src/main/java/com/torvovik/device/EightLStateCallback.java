/*
 * Relays start and result events unchanged and filters data for a JalsanorEightL. Null is ignored,
 * a status packet becomes onProgress with its byte 4, a frame with a valid header goes to onData,
 * and anything else is dropped.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import app.ble.core.callback.DataCallback;
import lib.ble.client.exception.BleCallback;

class EightLStateCallback extends DataCallback {
    final GattListener listener;
    final JalsanorEightL eightL;

    EightLStateCallback(JalsanorEightL eightL, GattListener listener) {
        this.eightL = eightL;
        this.listener = listener;
    }

    @Override
    public void onResult(BleCallback result) {
        listener.onResult(result);
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    @Override
    public void onData(byte[] data) {
        if (data == null) return;
        if (eightL.isStatusPacket(data)) listener.onProgress(data[4]);
        else if (eightL.isValidHeader(data)) listener.onData(data);
    }
}
