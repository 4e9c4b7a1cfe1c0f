/*
 * Feeds each BLE packet from a BodyFatScale into the scale's converter, which writes into the
 * DeviceDataHub, then hands the unchanged bytes to the GattListener; start and result events pass
 * straight through.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

class BodyFatScaleDataCallback extends BaseBleCallback {
    final DeviceDataHub device;
    final GattListener callback;
    final BodyFatScale scale;

    BodyFatScaleDataCallback(BodyFatScale device, GattListener callback, DeviceDataHub deviceDataHub) {
        this.scale = device;
        this.callback = callback;
        this.device = deviceDataHub;
    }

    @Override
    public void onResult(BleCallback error) {
        callback.onResult(error);
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onData(byte[] bs) {
        // Conversion runs before the listener is told, so the hub already holds the new values
        // when onData fires.
        scale.converter.convertBytes(device,bs,0,scale.active);
        callback.onData(bs);
    }
}
