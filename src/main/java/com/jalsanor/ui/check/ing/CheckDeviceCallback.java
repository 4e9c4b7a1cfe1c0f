/*
 * Passes device lifecycle events to a shared CheckViewModel and sets its stage to 1 on start, 2
 * when a device is reported and 3 on connection. A reported device calls connectDevice(false) only
 * while the view model is released. A connection schedules data registration, and every connection
 * change, up or down, goes to onCollectionDone.
 */
package com.jalsanor.ui.check.ing;

import android.bluetooth.BluetoothGatt;

import app.ble.callback.DeviceCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.device.TorvovikDevice;

class CheckDeviceCallback extends DeviceCallback {

    final CheckViewModel viewModel;

    CheckDeviceCallback(CheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        viewModel.stage.set(1);
        // Start also resets the finished flag to false, so a restarted session is not treated as
        // already done.
        viewModel.finished.setValue(false);
    }

    @Override
    public void onDevice(TorvovikDevice device, BleCallback callback) {
        viewModel.stage.set(2);
        if (viewModel.released)
            viewModel.connectDevice(false);
    }

    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int status) {
        viewModel.stage.set(3);
        viewModel.scheduleRegisterData();
    }

    @Override
    public void onConnectionChanged(boolean connected, TorvovikDevice device, BluetoothGatt gatt, int status) {
        viewModel.onCollectionDone(connected);
    }

}
