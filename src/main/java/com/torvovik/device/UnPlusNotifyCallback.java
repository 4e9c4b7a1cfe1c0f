/*
 * Consumes the JalsaNorUNPlus data stream. On start, it may clear the elapsed time and then
 * forwards start. handlePacket unpacks each packet, and the raw bytes of each packet go through
 * beat detection. Only a packet that yields a decoded block advances the time, reports progress
 * and reaches the converter.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

class UnPlusNotifyCallback extends NotifyCallback {
    UnPlusNotifyCallback(JalsaNorUNPlus device, boolean reset, GattListener callback, DeviceDataHub target) {
        this.device = device;
        this.resetTime = reset;
        this.callback = callback;
        this.target = target;
    }

    private final JalsaNorUNPlus device;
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
        byte[] decRawData = device.handlePacket(target, data, callback);
        int[] rawData = device.bytesToInts(data);
        if (rawData != null) {
            device.detectBeats(rawData);
        }
        if (decRawData != null) {
            // The time counts blocks, not packets: 0.0375 per block, so 40 blocks give 1.5.
            device.time += 0.03750f;
            callback.onProgress(device.time);
            device.converter.convertBytes(target, decRawData, 1, device.time > device.index && device.active);
        }
    }
}
