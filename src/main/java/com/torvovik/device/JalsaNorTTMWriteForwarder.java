/*
 * WriteCallback that relays a write outcome unchanged to a NotifyListener. The success arguments
 * (two ints and the bytes) go to onNotify and an error goes to onResult, so a write step can feed
 * a notify-style listener.
 */
package com.torvovik.device;

import app.ble.callback.NotifyListener;
import lib.ble.client.callback.WriteCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorTTMWriteForwarder extends WriteCallback {
    final JalsaNorTTM ttm;
    final NotifyListener callback;

    JalsaNorTTMWriteForwarder(JalsaNorTTM ttm, NotifyListener callback) {
        this.ttm = ttm;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, int i1, byte[] bytes) {
        callback.onNotify(i, i1, bytes);
    }

    @Override
    public void onError(BleCallback bleCallback) {
        callback.onResult(bleCallback);
    }
}
