/*
 * Drives a device-code read: onStart starts the device's code timer, onData cancels it, stores the
 * bytes as NO_WRAP Base64 in device.code and passes that string to onCode, and onResult hands the
 * error to onError.
 */
package com.torvovik.device;

import android.util.Base64;

import app.ble.callback.GattListener;
import app.sdk.res.exception.BleException;
import lib.ble.client.exception.BleCallback;

class TorvovikDeviceStringCallback implements GattListener {
    final TorvovikDevice device;
    final TorvovikDevice.DeviceCodeCallback callback;

    TorvovikDeviceStringCallback(TorvovikDevice torvovikDevice,TorvovikDevice.DeviceCodeCallback callback) {
        this.device = torvovikDevice;
        this.callback = callback;
    }

    @Override
    public void onProgress(float f) {

    }

    @Override
    public void onResult(BleCallback error) {
       // Errors on this path are BleExceptions: the core's own, or a model's NotSupportedException.
       callback.onError((BleException) error);
    }

    @Override
    public void onStart() {
     device.startCodeTimer();
    }

    @Override
    public void onData(byte[] bs) {
       if(device.mTimer!=null){
            // The timer is cancelled before the code is stored and reported.
            device.mTimer.cancel();
        }
        // Flag 2 is Base64.NO_WRAP, giving a single-line string.
        device.code = Base64.encodeToString(bs, 2);
        callback.onCode(device.code);
    }
}
