package com.jalsanor.ui.check.ing;

import android.bluetooth.BluetoothGatt;

import app.ble.callback.DeviceCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.device.TorvovikDevice;

/**
 * Each event writes a distinct connectStatus value (1–4), which the UI uses as a connection status
 * code.
 */
class DeviceStateCallback3 extends DeviceCallback {

    final DeviceCheckViewModel viewModel;

    DeviceStateCallback3(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        viewModel.connectStatus.set(1);
        viewModel.progressVisible.postValue(false);
    }

    /**
     * On a connection failure it retries with no reset, but only while the view model is still
     * active.
     */
    @Override
    public void onDevice(TorvovikDevice device, BleCallback error) {
        viewModel.connectStatus.set(2);
        if(viewModel.active) {
            viewModel.startDevice(false);
        }
    }

    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int status) {
        viewModel.connectStatus.set(3);
        viewModel.scheduleRead();
    }

    /**
     * A disconnect triggers a reconnect while the view model is active.
     */
    @Override
    public void onConnectionChanged(boolean connected, TorvovikDevice device, BluetoothGatt gatt, int status) {
        viewModel.connectStatus.set(4);
        viewModel.progressVisible.postValue(false);
        if(!connected && viewModel.active) {
            viewModel.startDevice(false);
        }
    }
}
