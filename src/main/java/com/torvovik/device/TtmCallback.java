/*
 * Notify callback for a JalsaNorTTM request that only reports failures. Errors go to the
 * TimeoutListener's onResult, and notifications are accepted and dropped.
 */
package com.torvovik.device;

import app.ble.callback.TimeoutListener;
import lib.ble.client.exception.BleCallback;
import lib.app.res.callback.BaseNotifyCallback;

class TtmCallback extends BaseNotifyCallback {
    final JalsaNorTTM device;
    final TimeoutListener callback;

    TtmCallback(JalsaNorTTM device, TimeoutListener callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onNotify(int eventCode, int eventParam, byte[] data) {
    }

    @Override
    public void onError(BleCallback error) {
        callback.onResult(error);
    }
}
