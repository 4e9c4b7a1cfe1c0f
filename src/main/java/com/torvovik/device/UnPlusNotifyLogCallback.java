/*
 * Handles the JalsaNorUNPlus stream with an AbstractGattListener and a path string kept in the
 * address field. Every packet goes through handlePacket, and its raw bytes go through beat
 * detection. Only packets that yield a decoded block advance the elapsed time and reach the
 * converter.
 */
package com.torvovik.device;

import app.ble.callback.AbstractGattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;
import lib.ble.util.MessageUtil;

/**
 * Logging variant of the UN Plus stream callback: decoded blocks go to TorvovikRecorder and the
 * converter never flags them for recording.
 */
class UnPlusNotifyLogCallback extends NotifyCallback {
    UnPlusNotifyLogCallback(JalsaNorUNPlus device, boolean reset, AbstractGattListener callback, String path, DeviceDataHub target) {
        this.device = device;
        this.resetTime = reset;
        this.callback = callback;
        this.address = path;
        this.target = target;
    }

    private final JalsaNorUNPlus device;
    private final boolean resetTime;
    private final AbstractGattListener callback;
    private final String address;
    private final DeviceDataHub target;

    @Override
    public void onFailure(BleCallback result) {
        callback.onResult(result);
        // This runs after the listener has received the failure result.
        MessageUtil.show(address);
    }

    @Override
    public void onStart() {
        // With reset true, the earlier time is carried over.
        if (!resetTime) device.time = 0.0f;
        callback.onFailure(address);
    }

    @Override
    public void onData(byte[] data) {
        byte[] decRawData = device.handlePacket(target, data, callback);
        int[] rawData = device.bytesToInts(data);
        if (rawData != null) {
            device.detectBeats(rawData);
        }
        if (decRawData != null) {
            // The block is queued before the time update and conversion, so it is enqueued even if
            // a later step throws.
            TorvovikRecorder.getInstance().enqueue(decRawData);
            device.time += 0.03750f;
            callback.onProgress(device.time);
            device.converter.convertBytes(target, decRawData, 1, false);
        }
    }
}
