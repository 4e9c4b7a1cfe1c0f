/*
 * Runnable that calls sendConfig again for the stored device and callback when a Handler runs it,
 * so a connection attempt can be retried after a delay.
 */
package com.torvovik.device;

import com.torvovik.blecore.data.BleDevice;
import app.ble.callback.DeviceCallback;

class DelayedDeviceTask implements Runnable {
    final EightSimpleTorvovikDevice owner;
    final BleDevice device;
    final DeviceCallback callback;

    DelayedDeviceTask(EightSimpleTorvovikDevice owner, BleDevice device, DeviceCallback callback) {
        this.owner = owner;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.sendConfig(device, callback);
    }
}
