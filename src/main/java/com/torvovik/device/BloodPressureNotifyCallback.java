/*
 * Bridges blood-pressure notifications to a GattListener. Start and failure are forwarded
 * unchanged. Each data packet is first decoded into the DeviceDataHub by the converter of the
 * BloodPressure, and then passed on raw.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

class BloodPressureNotifyCallback extends NotifyCallback {
    BloodPressureNotifyCallback(BloodPressure bloodPressure, GattListener callback, DeviceDataHub target) {
        this.pressure = bloodPressure;
        this.callback = callback;
        this.target = target;
    }

    private final BloodPressure pressure;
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
        // The offset is 0. pressure.active is read for each packet, so a change to it takes effect
        // on the next notification.
        pressure.converter.convertBytes(target, data, 0, pressure.active);
        callback.onData(data);
    }
}
