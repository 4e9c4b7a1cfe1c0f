/*
 * Passes every notification and the final result of a JalsanorEightL operation directly to the
 * given NotifyListener, leaving the arguments untouched and the order unchanged.
 */
package com.torvovik.device;

import app.ble.callback.NotifyListener;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

class JalsanorEightLStreamListener extends BaseBleCallback {
    final JalsanorEightL device;
    final NotifyListener callback;

    JalsanorEightLStreamListener(JalsanorEightL jalsanorEightL, NotifyListener dataCallback) {
        this.device = jalsanorEightL;
        this.callback = dataCallback;
    }

    @Override
    public void onNotify(int i, int j, byte[] bs) {
        callback.onNotify(i,j,bs);
    }

    @Override
    public void onResult(BleCallback error) {
        callback.onResult(error);
    }
}
