/*
 * Handles notifications for a JalsaNorTTM stream: each packet goes through the device's converter
 * as channel 2 with the device's current active flag, then to the listener. On start it hands
 * control to ttm.onNotifyOpened with the stored hub, device and listener instead of calling the
 * listener's onStart.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.blecore.data.BleDevice;

class TtmDataCallback extends BaseBleCallback {
    final JalsaNorTTM ttm;
    final DeviceDataHub data;
    final BleDevice device;
    final GattListener callback;

    TtmDataCallback(JalsaNorTTM ttm, DeviceDataHub data, BleDevice device, GattListener callback) {
        this.ttm = ttm;
        this.data = data;
        this.device = device;
        this.callback = callback;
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
        ttm.onNotifyOpened(data, device, callback);
    }
}
