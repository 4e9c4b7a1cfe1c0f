/*
 * Relays each stream notification (index, code, payload) and the final result from a
 * JalsanorEightL unchanged to a NotifyListener, adding no filtering or conversion.
 */
package com.torvovik.device;

import app.ble.callback.NotifyListener;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

class JalsanorEightLStreamCallback extends BaseBleCallback {
    final JalsanorEightL device;
    final NotifyListener callback;

    JalsanorEightLStreamCallback(JalsanorEightL jalsanorEightL, NotifyListener callback) {
        this.device = jalsanorEightL;
        this.callback = callback;
    }

    @Override
    public void onNotify(int index, int code, byte[] data) {
        callback.onNotify(index,code,data);
    }

    @Override
    public void onResult(BleCallback error) {
        callback.onResult(error);
    }
}
