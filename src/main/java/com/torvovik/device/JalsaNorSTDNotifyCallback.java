/*
 * Consumes the JalsaNorSTD data stream. On start, it may clear the elapsed time and then forwards
 * start. For every packet, it increments the packet count, advances the time and reports progress.
 * It then decodes the bytes as part 1, runs beat detection on the converted samples and forwards
 * the raw bytes.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorSTDNotifyCallback extends NotifyCallback {
    JalsaNorSTDNotifyCallback(JalsaNorSTD device, boolean reset, GattListener callback, DeviceDataHub target) {
        this.device = device;
        this.resetTime = reset;
        this.callback = callback;
        this.target = target;
    }

    private final JalsaNorSTD device;
    private final boolean resetTime;
    private final GattListener callback;
    private final DeviceDataHub target;

    @Override
    public void onFailure(BleCallback result) {
        callback.onResult(result);
    }

    @Override
    public void onStart() {
        if (!resetTime) device.time = 0.0f;
        callback.onStart();
    }

    @Override
    public void onData(byte[] data) {
        device.count++;
        // The time grows by 0.05 per packet, so 20 packets reach 1.0.
        device.time += 0.05f;
        callback.onProgress(device.time);
        device.converter.convertBytes(target, data, 1, device.time > device.index && device.active);
        int[] rawData = device.bytesToInts(data);
        if (rawData != null) {
            device.detectBeats(rawData);
        }
        callback.onData(data);
    }
}
