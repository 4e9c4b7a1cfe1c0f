/*
 * Write callback that adapts a command write to a GattListener. A successful write signals onStart
 * without looking at the written bytes, and a failed write passes its error to onResult.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.WriteCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorTTMCommandCallback extends WriteCallback {
    final JalsaNorTTM ttm;
    final GattListener callback;

    JalsaNorTTMCommandCallback(JalsaNorTTM ttm, GattListener callback) {
        this.ttm = ttm;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, int i1, byte[] bytes) {
        callback.onStart();
    }

    @Override
    public void onError(BleCallback bleCallback) {
        callback.onResult(bleCallback);
    }
}
