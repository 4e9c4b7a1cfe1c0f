/*
 * Moves a JalsaNorTTM exchange on once a notify arrives: whatever code, id or payload it carries,
 * the listener first gets onStart and then ttm.onCommandWritten runs with the stored hub and
 * device. Results go straight to the listener.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.app.res.callback.BaseNotifyCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.blecore.data.BleDevice;

class TtmRetryCallback extends BaseNotifyCallback {
    final JalsaNorTTM ttm;
    final GattListener callback;
    final DeviceDataHub data;
    final BleDevice device;

    TtmRetryCallback(JalsaNorTTM ttm, GattListener callback, DeviceDataHub data, BleDevice device) {
        this.ttm = ttm;
        this.callback = callback;
        this.data = data;
        this.device = device;
    }

    @Override
    public void onNotify(int code, int id, byte[] data2) {
        callback.onStart();
        ttm.onCommandWritten(data, device, callback);
    }

    @Override
    public void onResult(BleCallback callback2) {
        callback.onResult(callback2);
    }
}
