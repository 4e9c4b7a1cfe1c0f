/*
 * Base for models that connect through BleCore with an EightSimpleDeviceCallback. It adds a
 * delayed reconnect and package-visible bridges so that callback can reach the inherited notify
 * handlers. The flag that the callback reads and writes across connection events is held here.
 */
package com.torvovik.device;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;

import com.torvovik.blecore.data.BleDevice;
import app.ble.callback.DeviceCallback;
import app.res.BleCore;
import app.sdk.res.exception.BleException;

abstract class EightSimpleTorvovikDevice extends SimpleTorvovikDevice {
    /**
     * Written by onConnectionChanged; when true, the next onConnected disconnects and schedules a
     * reconnect instead of reporting.
     */
    boolean mIsActiveDisConnected = false;
    private final long DELAY_MILLIS = 2000;

    @Override
    public void sendConfig(BleDevice paramBleDevice, DeviceCallback listener) {
        BleCore.getInstance().connect(paramBleDevice, new EightSimpleDeviceCallback(this, listener));
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this needs a Looper thread;
     * after delay ms the task calls sendConfig again.
     */
    void sendDelayed(BleDevice bleDevice, DeviceCallback deviceCallback, long delay) {
        Handler handler = new Handler();
        handler.postDelayed(new DelayedDeviceTask(this, bleDevice, deviceCallback), delay);
    }

    // Lets the connect callback reach the inherited handlers
    void notifyResult(BleDevice bleDevice, BleException exception, DeviceCallback callback) {
        super.notifyResult(bleDevice, exception, callback);
    }

    void notifyGatt(BleDevice bleDevice, BluetoothGatt gatt, int status, DeviceCallback callback) {
        super.notifyGatt(bleDevice, gatt, status, callback);
    }

    void notifyGattWithFlag(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status,
            DeviceCallback callback) {
        super.notifyGattWithFlag(isActiveDisConnected, bleDevice, gatt, status, callback);
    }
}
