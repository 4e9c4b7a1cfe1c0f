/*
 * Handles each notified packet of a JalsaNorSixL data stream. It advances the sensor's elapsed
 * time and feeds the packet to the converter and to the sensor's own parsing. It then forwards
 * progress, data and errors to the caller's listener.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;
import app.core.res.gatt.BaseGattCallback;

class SixLDataCallback extends BaseGattCallback {
    final JalsaNorSixL owner;
    final boolean resetTime;
    final GattListener callback;
    final DeviceDataHub data;

    SixLDataCallback(JalsaNorSixL sensor, boolean resetTimestamp,
                     GattListener callback, DeviceDataHub hub) {
        owner = sensor;
        this.resetTime = resetTimestamp;
        this.callback = callback;
        data = hub;
    }

    @Override
    public void onError(BleCallback error) {
        callback.onResult(error);
    }

    @Override
    public void onStart() {
        // Elapsed time restarts at zero when resetTime is false; when it is true, the previous
        // stream's time carries on.
        if (!resetTime) {
            owner.time = 0.f;
        }
        callback.onStart();
    }

    @Override
    public void onData(byte[] v) {
        // Each received packet advances the elapsed time by 0.06
        owner.time += 0.06f;
        callback.onProgress(owner.time);
        // Data type 1 is passed. Calibration applies only once the elapsed time passes owner.index
        // and the sensor is active.
        owner.converter.convertBytes(data, v, 1,
                owner.time > owner.index && owner.active);
        // A null result from parseSamples means there is nothing to process for this packet.
        int[] parsed = owner.parseSamples(v);
        if (parsed != null) {
            owner.processSamples(parsed);
        }
        // The listener gets the raw packet only after conversion and sample processing.
        callback.onData(v);
    }
}
