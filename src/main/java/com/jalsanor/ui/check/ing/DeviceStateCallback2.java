/*
 * Maps device connection callbacks onto CheckingViewModel3. statusCode becomes 1 on start, when
 * dataReady is also cleared, then 2 when a device is reported and 3 once connected, after which
 * collecting is scheduled. Any connection change is passed to abortCheck with its state.
 */
package com.jalsanor.ui.check.ing;

import android.bluetooth.BluetoothGatt;

import app.ble.callback.DeviceCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.device.TorvovikDevice;

class DeviceStateCallback2 extends DeviceCallback {
    final CheckingViewModel3 owner;

    DeviceStateCallback2(CheckingViewModel3 checkingViewModel) {
        this.owner = checkingViewModel;
    }

    @Override
    public void onStart() {
        this.owner.statusCode.set(1);
        this.owner.dataReady.setValue(false);
    }

    @Override
    public void onDevice(TorvovikDevice device, BleCallback bleCallback) {
        this.owner.statusCode.set(2);
        // The owner connects only while it is active, and it passes false as the option.
        if (this.owner.active) {
            this.owner.connectDevice(false);
        }
    }

    @Override
    public void onConnected(TorvovikDevice torvovikDevice, BluetoothGatt bluetoothGatt, int status) {
        this.owner.statusCode.set(3);
        this.owner.scheduleStartCollecting();
    }

    @Override
    public void onConnectionChanged(boolean state, TorvovikDevice torvovikDevice, BluetoothGatt bluetoothGatt, int status) {
        this.owner.abortCheck(state);
    }
}
