/*
 * Maps BLE connection events to state codes 1 to 4 on the blood sugar view model and keeps the
 * device connected. After a device is found, or when a connection drops, it calls connect again
 * while the model is still active. Once connected, it schedules the start of a measurement.
 */
package com.jalsanor.ui.check.bloodsugar;

import android.bluetooth.BluetoothGatt;

import lib.ble.client.exception.BleCallback;
import app.ble.callback.DeviceCallback;

import com.torvovik.device.TorvovikDevice;

class BloodSugarConnectionCallback extends DeviceCallback {
    final BloodSugarViewModel viewModel;

    BloodSugarConnectionCallback(BloodSugarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        viewModel.state.set(1);
    }

    @Override
    public void onDevice(TorvovikDevice device, BleCallback result) {
        viewModel.state.set(2);
        if (viewModel.active) {
            viewModel.connect();
        }
    }

    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int status) {
        viewModel.state.set(3);
        viewModel.scheduleStart();
    }

    @Override
    public void onConnectionChanged(boolean connected, TorvovikDevice device, BluetoothGatt gatt, int status) {
        viewModel.state.set(4);
        // A disconnect triggers a reconnect straight away, while the view model is still in use.
        if (!connected && viewModel.active) {
            viewModel.connect();
        }
    }
}
