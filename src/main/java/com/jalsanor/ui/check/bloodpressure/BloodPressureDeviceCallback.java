/*
 * Turns connection events into BloodPressureViewModel state codes 1 to 4 and keeps retrying. A
 * failed connection or a disconnect calls startDeviceCheck again while the view model is active,
 * and a successful connection calls scheduleConnect.
 */
package com.jalsanor.ui.check.bloodpressure;

import android.bluetooth.BluetoothGatt;

import lib.ble.client.exception.BleCallback;
import app.ble.callback.DeviceCallback;

import com.torvovik.device.TorvovikDevice;

class BloodPressureDeviceCallback extends DeviceCallback {
    final BloodPressureViewModel viewModel;

    BloodPressureDeviceCallback(BloodPressureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        // connect start
        viewModel.state.set(1);
    }

    @Override
    public void onDevice(TorvovikDevice device, BleCallback callback) {
        // connect failed
        viewModel.state.set(2);
        if (viewModel.active) {
            viewModel.startDeviceCheck();
        }
    }


    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int state) {
        // connect success
        viewModel.state.set(3);
        // start to check
        viewModel.scheduleConnect();
    }

    @Override
    public void onConnectionChanged(boolean connected, TorvovikDevice device, BluetoothGatt gatt, int state) {
        // disconnected
        viewModel.state.set(4);
        // Only a real disconnect restarts the check; a change that reports connected still sets
        // state 4 but does not retry.
        if (!connected && viewModel.active) {
            viewModel.startDeviceCheck();
        }
    }
}
