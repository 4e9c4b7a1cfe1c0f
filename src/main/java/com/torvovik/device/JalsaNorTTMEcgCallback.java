/*
 * Subscription callback for a JalsaNorTTM data stream. Once subscribed, it asks the device to
 * start measuring. After that, each notification advances the shared ttm.time clock, reports
 * progress, and hands the bytes to the device's converter and then to the listener. Errors go to
 * onResult.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import app.ble.core.callback.DataCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.blecore.data.BleDevice;

class JalsaNorTTMEcgCallback extends DataCallback {
    final JalsaNorTTM ttm;
    final boolean resetTime;
    final BleDevice device;
    final GattListener callback;
    final DeviceDataHub buffer;

    JalsaNorTTMEcgCallback(JalsaNorTTM ttm, boolean resetTime, BleDevice device, GattListener callback, DeviceDataHub buffer) {
        this.ttm = ttm;
        this.resetTime = resetTime;
        this.device = device;
        this.callback = callback;
        this.buffer = buffer;
    }

    @Override
    public void onError(BleCallback error) {
        callback.onResult(error);
    }

    @Override
    public void onSubscribed() {
        // When resetTime is false, the clock restarts at zero. When it is true, time continues
        // from the earlier value.
        if (!resetTime) ttm.time = 0;
        ttm.requestMeasure(device, callback);
    }

    @Override
    public void onData(byte[] data) {
        // Each notification counts as 0.05, so 20 notifications advance the clock by 1.
        ttm.time = ttm.time + 0.05f;
        callback.onProgress(ttm.time);
        // The final flag is true only once time exceeds ttm.index while ttm.active is set.
        ttm.converter.convertBytes(buffer, data, 1, ttm.time > ttm.index && ttm.active);
        callback.onData(data);
    }
}
