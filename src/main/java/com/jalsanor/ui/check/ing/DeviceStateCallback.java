/*
 * Writes connection events into the owner's connectStatus (1 on start, 3 on connect, 4 on change,
 * 2 on device error) and asks for a new connection while the owner is active.
 */
package com.jalsanor.ui.check.ing;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import app.ble.callback.DeviceCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.device.TorvovikDevice;

class DeviceStateCallback extends DeviceCallback {

    final CheckingViewModel owner;

    DeviceStateCallback(CheckingViewModel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.connectStatus.set(1);
    }

    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int status) {
        owner.connectStatus.set(3);
        // A connection change always leaves hasPendingRecord true, so the first connection after
        // it is dropped and rescheduled once. Only a connection without the flag goes on to the
        // device and settings queries.
        if (owner.hasPendingRecord) {
            Log.d("CheckLog", "需要断开");
            device.disconnectDevice();
            owner.scheduleReconnect();
            owner.hasPendingRecord = false;
            return;
        }
        owner.scheduleDeviceQueries();
        owner.scheduleDeviceSettingsQuery();
    }

    @Override
    public void onConnectionChanged(boolean connected, TorvovikDevice device, BluetoothGatt gatt, int status) {
        owner.connectStatus.set(4);
        // Set on every change, whether connected or not, which sends the next onConnected down the
        // disconnect path.
        owner.hasPendingRecord = true;
        if (!connected && owner.active) {
            owner.connect(false);
        }
    }

    @Override
    public void onDevice(TorvovikDevice device, BleCallback error) {
        owner.connectStatus.set(2);
        if (owner.active) {
            owner.connect(false);
        }
    }
}
