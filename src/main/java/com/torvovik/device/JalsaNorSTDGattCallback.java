/*
 * Bridges a notify subscription back into JalsaNorSTDF's connection flow: a notification calls
 * whenGotOpen and a result calls whenGotError, each with the device, gatt, timeout and callback
 * captured at construction.
 */
package com.torvovik.device;

import android.bluetooth.BluetoothGatt;

import app.ble.callback.DeviceCallback;
import app.ble.callback.NotifyListener;
import lib.ble.client.exception.BleCallback;
import com.torvovik.blecore.data.BleDevice;

class JalsaNorSTDGattCallback implements NotifyListener {
    final JalsaNorSTDF device;
    final BleDevice simpleDevice;
    final BluetoothGatt gatt;
    final int timeout;
    final DeviceCallback callback;

    JalsaNorSTDGattCallback(JalsaNorSTDF jalsaNorSTDF, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int timeout, DeviceCallback deviceCallback) {
        this.device = jalsaNorSTDF;
        this.simpleDevice = bleDevice;
        this.gatt = bluetoothGatt;
        this.timeout = timeout;
        this.callback = deviceCallback;
    }

    @Override
    public void onNotify(int i, int j, byte[] bs) {
        // The indexes and payload are ignored; the arrival of any notification alone drives
        // whenGotOpen.
        device.whenGotOpen(simpleDevice,gatt, timeout,callback);
    }

    @Override
    public void onResult(BleCallback error) {
        // whenGotError is called for every result, whatever the error value.
        device.whenGotError(simpleDevice,gatt, timeout,callback);
    }
}
