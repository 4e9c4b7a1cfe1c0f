/*
 * NotifyListener that routes the outcome of a notify step back into JalsaNorTTM. It carries the
 * device, GATT handle, command and DeviceCallback captured at construction. A notification calls
 * notifyGatt with them, and onResult calls notifyGattFailure with the same four values. The
 * notification ids and payload are not passed on.
 */
package com.torvovik.device;

import android.bluetooth.BluetoothGatt;

import app.ble.callback.DeviceCallback;
import app.ble.callback.NotifyListener;
import lib.ble.client.exception.BleCallback;

import com.torvovik.blecore.data.BleDevice;

class JalsaNorTTMGattCallback implements NotifyListener {
    final JalsaNorTTM ttm;
    final BleDevice device;
    final BluetoothGatt gatt;
    final int command;
    final DeviceCallback callback;

    JalsaNorTTMGattCallback(JalsaNorTTM ttm, BleDevice device, BluetoothGatt gatt, int command, DeviceCallback callback) {
        this.ttm = ttm;
        this.device = device;
        this.gatt = gatt;
        this.command = command;
        this.callback = callback;
    }

    @Override
    public void onNotify(int i, int i1, byte[] bytes) {
        ttm.notifyGatt(device, gatt, command, callback);
    }

    @Override
    public void onResult(BleCallback bleCallback) {
        ttm.notifyGattFailure(device, gatt, command, callback);
    }
}
