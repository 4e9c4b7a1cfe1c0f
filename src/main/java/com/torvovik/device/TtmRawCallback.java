/*
 * Passes each notify event, with its error code, step and payload, and the final result unchanged
 * to the wrapped NotifyListener.
 */
package com.torvovik.device;

import app.ble.callback.NotifyListener;
import lib.app.res.callback.BaseNotifyCallback;
import lib.ble.client.exception.BleCallback;

class TtmRawCallback extends BaseNotifyCallback {
    final JalsaNorTTM ttm;
    final NotifyListener callback;

    TtmRawCallback(JalsaNorTTM ttm, NotifyListener callback) {
        this.ttm = ttm;
        this.callback = callback;
    }

    @Override
    public void onNotify(int error, int step, byte[] data) {
        callback.onNotify(error, step, data);
    }

    @Override
    public void onResult(BleCallback callback2) {
        callback.onResult(callback2);
    }
}
