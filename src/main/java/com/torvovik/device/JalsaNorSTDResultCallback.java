package com.torvovik.device;

import app.ble.callback.NotifyListener;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Passes both notifications and the final result of a JalsaNorSTDF operation straight to the
 * listener.
 */
class JalsaNorSTDResultCallback extends BaseBleCallback {
    final JalsaNorSTDF device;
    final NotifyListener callback;

    JalsaNorSTDResultCallback(JalsaNorSTDF jalsaNorSTDF, NotifyListener callback) {
        this.device = jalsaNorSTDF;
        this.callback = callback;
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
