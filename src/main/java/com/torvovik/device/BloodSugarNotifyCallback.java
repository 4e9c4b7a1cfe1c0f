/*
 * Bridges blood-sugar notifications to a GattListener. Start and failure are forwarded unchanged.
 * Each data packet is first decoded into the DeviceDataHub by the converter of the BloodSugar, and
 * then passed on raw.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

class BloodSugarNotifyCallback extends NotifyCallback {
    BloodSugarNotifyCallback(BloodSugar bloodSugar, GattListener callback, DeviceDataHub target) {
        this.sugar = bloodSugar;
        this.callback = callback;
        this.target = target;
    }

    private final BloodSugar sugar;
    private final GattListener callback;
    private final DeviceDataHub target;

    @Override
    public void onFailure(BleCallback result) {
        callback.onResult(result);
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onData(byte[] data) {
        // The offset is 0. sugar.active is read for each packet, so a change to it takes effect on
        // the next notification.
        sugar.converter.convertBytes(target, data, 0, sugar.active);
        callback.onData(data);
    }
}
