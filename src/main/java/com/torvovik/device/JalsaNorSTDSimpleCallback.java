/*
 * Forwards only the final result of a JalsaNorSTDF operation to a TimeoutListener.
 */
package com.torvovik.device;

import app.ble.callback.TimeoutListener;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorSTDSimpleCallback extends BaseBleCallback {
    final TimeoutListener callback;
    final JalsaNorSTDF device;

    JalsaNorSTDSimpleCallback(JalsaNorSTDF jalsaNorSTDF, TimeoutListener timeoutCallback) {
        this.device = jalsaNorSTDF;
        this.callback = timeoutCallback;
    }

    @Override
    public void onResult(BleCallback error) {
       callback.onResult(error);
    }

    /**
     * Notifications are discarded, so the listener hears only onResult.
     */
    @Override
    public void onNotify(int i, int j, byte[] bs) {
    }
}
