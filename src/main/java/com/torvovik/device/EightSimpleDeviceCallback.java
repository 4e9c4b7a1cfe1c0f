/*
 * Connection callback that forwards each BleCore connect event to the owning
 * EightSimpleTorvovikDevice's notify helpers, together with the caller's DeviceCallback. The
 * device's mIsActiveDisConnected flag is written on every connection change and read on every
 * connect, and it decides whether a new link is reported or dropped and retried.
 */
package com.torvovik.device;

import android.bluetooth.BluetoothGatt;

import com.torvovik.blecore.data.BleDevice;
import app.ble.callback.DeviceCallback;
import app.sdk.res.callback.BleConnectCallback;
import app.sdk.res.exception.BleException;

class EightSimpleDeviceCallback extends BleConnectCallback {
    final EightSimpleTorvovikDevice device;
    final DeviceCallback callback;

    EightSimpleDeviceCallback(EightSimpleTorvovikDevice device, DeviceCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        this.callback.onStart();
    }

    @Override
    public void onDevice(BleDevice bleDevice, BleException exception) {
        this.device.notifyResult(bleDevice, exception, this.callback);
    }

    @Override
    public void onConnected(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // After an active disconnect, the new link is closed and sendConfig is scheduled again
        // 2000 ms later, and the listener never sees this GATT.
        if (this.device.mIsActiveDisConnected) {
            this.device.disconnect(bleDevice);
            this.device.sendDelayed(bleDevice, this.callback, 2000L);
        } else {
            this.device.notifyGatt(bleDevice, gatt, status, this.callback);
        }
    }

    @Override
    public void onConnectionChanged(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        this.device.mIsActiveDisConnected = isActiveDisConnected;
        this.device.notifyGattWithFlag(isActiveDisConnected, bleDevice, gatt, status, this.callback);
    }
}
