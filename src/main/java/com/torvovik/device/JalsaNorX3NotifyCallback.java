/*
 * Consumes the JalsaNorX3 data stream and logs when notification starts or fails. Every packet
 * advances the time and reports progress before anything else. handlePacket then unpacks the
 * packet, and its raw bytes go through beat detection. The converter decodes a block only when
 * handlePacket returns one.
 */
package com.torvovik.device;

import android.util.Log;

import app.ble.callback.GattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorX3NotifyCallback extends NotifyCallback {
    JalsaNorX3NotifyCallback(JalsaNorX3 device, GattListener callback, DeviceDataHub target) {
        this.device = device;
        this.callback = callback;
        this.target = target;
    }

    private final JalsaNorX3 device;
    private final GattListener callback;
    private final DeviceDataHub target;

    @Override
    public void onFailure(BleCallback result) {
        callback.onResult(result);
        Log.d("Tiger", "心电数据监听失败 onNotifySuccess  ");
    }

    @Override
    public void onStart() {
        Log.d("Tiger", "心电数据监听成功 onNotifySuccess  ");
        callback.onStart();
    }

    @Override
    public void onData(byte[] data) {
        // The time grows even for packets that yield no block, by 0.0375 each, so 40 packets give
        // 1.5.
        device.time += 0.03750f;
        callback.onProgress(device.time);
        byte[] decRawData = device.handlePacket(target, data, callback);
        int[] rawData = device.bytesToInts(data);
        if (rawData != null) {
            device.detectBeats(rawData);
        }
        if (decRawData != null) {
            device.converter.convertBytes(target, decRawData, 1, device.time > device.index && device.active);
        }
    }
}
