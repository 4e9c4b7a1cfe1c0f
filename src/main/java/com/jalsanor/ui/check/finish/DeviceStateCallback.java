/*
 * Turns device session callbacks into the view model's deviceState value: 1 when the session
 * starts, 2 when the device callback arrives and 3 on connection. Connection changes leave the
 * value as it is.
 */
package com.jalsanor.ui.check.finish;

import android.bluetooth.BluetoothGatt;

import app.ble.callback.DeviceCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.device.TorvovikDevice;

class DeviceStateCallback extends DeviceCallback {

    final CheckFinishViewModel viewModel;

    DeviceStateCallback(CheckFinishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        viewModel.deviceState.set(1);
    }

    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int connectStatus) {
        viewModel.deviceState.set(3);
    }

    @Override
    public void onConnectionChanged(boolean connected, TorvovikDevice device, BluetoothGatt gatt, int status) {

    }

    @Override
    public void onDevice(TorvovikDevice device, BleCallback callback) {
        viewModel.deviceState.set(2);
    }
}
