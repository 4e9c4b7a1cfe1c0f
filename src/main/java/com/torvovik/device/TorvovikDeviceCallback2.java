/*
 * Finishes a device-code request tagged with id: received bytes are stored on the TorvovikDevice
 * as Base64 text, and either data or a result then calls onDeviceCodeSent with that id.
 */
package com.torvovik.device;

import android.util.Base64;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;

class TorvovikDeviceCallback2 implements GattListener {
    final TorvovikDevice device;
    final int id;
    TorvovikDeviceCallback2(TorvovikDevice torvovikDevice, int id){
        this.device = torvovikDevice;
        this.id = id;
    }

    @Override
    public void onResult(BleCallback error) {
        device.onDeviceCodeSent(id);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(float f) {

    }

    @Override
    public void onData(byte[] bs) {
        // Flag 2 is Base64.NO_WRAP, so the stored code has no line breaks.
        device.code = Base64.encodeToString(bs, 2);
        device.onDeviceCodeSent(id);
    }
}
