/*
 * Turns device session events into BodyFatViewModel state codes and drives reconnects. A found
 * device leads to connect, a connection leads to scheduleStart, and a lost connection leads to
 * connect again while the model is still active.
 */
package com.jalsanor.ui.check.bodyfat;

import android.bluetooth.BluetoothGatt;

import app.ble.callback.DeviceCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.device.TorvovikDevice;

class BodyFatDeviceCallback extends DeviceCallback {
    final BodyFatViewModel viewModel;

    BodyFatDeviceCallback(BodyFatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        viewModel.state.set(1);
    }

    @Override
    public void onDevice(TorvovikDevice device, BleCallback callback) {
        viewModel.state.set(2);
        // Skipped once onCleared has run, so a late event does not open a new session on a cleared
        // model.
        if (viewModel.active) {
            viewModel.connect();
        }
    }

    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int status) {
        // 3 is the connected code. scheduleStart then moves the state to 5 and starts the sensor
        // step.
        viewModel.state.set(3);
        viewModel.scheduleStart();
    }

    @Override
    public void onConnectionChanged(boolean connected, TorvovikDevice device, BluetoothGatt gatt, int status) {
        viewModel.state.set(4);
        // A disconnect reconnects only while the view model is still in use.
        if (!connected && viewModel.active) {
            viewModel.connect();
        }
    }
}
