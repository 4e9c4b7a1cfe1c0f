/*
 * Feeds each notification through the JalsaNorTTM converter as channel 2, using the device's
 * active flag at that moment, before passing the bytes to the listener. Results are forwarded,
 * while the start event is dropped, so the listener's onStart is never called from here.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

class TtmSendCallback extends BaseBleCallback {
    final JalsaNorTTM ttm;
    final GattListener callback;
    final DeviceDataHub data;

    TtmSendCallback(JalsaNorTTM ttm, GattListener callback, DeviceDataHub data) {
        this.ttm = ttm;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onData(byte[] data2) {
        ttm.converter.convertBytes(data, data2, 2, ttm.active);
        this.callback.onData(data2);
    }

    @Override
    public void onResult(BleCallback callback2) {
        callback.onResult(callback2);
    }

    @Override
    public void onStart() {
    }
}
