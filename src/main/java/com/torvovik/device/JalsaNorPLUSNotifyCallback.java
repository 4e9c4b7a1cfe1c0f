/*
 * Consumes the JalsaNorPLUS data stream. When notifications start, it may clear the elapsed time
 * of the device, then calls subscribeMd5 with the same listener. Each packet advances the time
 * while the device is in part 1 and is decoded by the converter for the current part. The packet
 * is then parsed into samples for beat detection and forwarded raw.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.blecore.data.BleDevice;

class JalsaNorPLUSNotifyCallback extends NotifyCallback {
    JalsaNorPLUSNotifyCallback(JalsaNorPLUS device, boolean reset, BleDevice bleDevice, GattListener callback, DeviceDataHub target) {
        this.device = device;
        this.resetTime = reset;
        this.bleDevice = bleDevice;
        this.callback = callback;
        this.target = target;
    }

    private final JalsaNorPLUS device;
    private final boolean resetTime;
    private final BleDevice bleDevice;
    private final GattListener callback;
    private final DeviceDataHub target;

    @Override
    public void onFailure(BleCallback result) {
        callback.onResult(result);
    }

    @Override
    public void onStart() {
        if (!resetTime) {
            // When reset is true, the earlier time is kept and keeps growing from there.
            device.time = 0.0f;
        }
        device.subscribeMd5(bleDevice, callback);
    }

    @Override
    public void onData(byte[] data) {
        if (device.curPart == 1) {
            // Only part-1 packets advance the time, by 0.01875 per packet, so 80 packets give 1.5.
            device.time += 0.01875f;
            callback.onProgress(device.time);
        }
        // The recording flag is true only once the time exceeds device.index and active is set.
        device.converter.convertBytes(target, data, device.curPart, device.time > device.index && device.active);

        int[][] decRawData = null;
        if (device.curPart == 1) {
            // Parts other than 1 and 2 skip beat detection. Only the first row of the parsed
            // result is used for it.
            decRawData = device.parseFirstPart(data);
        } else if (device.curPart == 2) {
            decRawData = device.parseSecondPart(data);
        }
        if (decRawData != null) {
            device.detectBeats(decRawData[0]);
        }
        callback.onData(data);
    }
}
