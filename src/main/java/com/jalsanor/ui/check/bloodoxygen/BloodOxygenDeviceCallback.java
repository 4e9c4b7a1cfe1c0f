/*
 * Turns connection events from the blood-oxygen device into BloodOxygenViewModel state codes 1 to
 * 4. On a successful connection it hands off to startMeasuring, which later requests data with a
 * BloodOxygenDataCallback.
 */
package com.jalsanor.ui.check.bloodoxygen;

import android.bluetooth.BluetoothGatt;

import lib.ble.client.exception.BleCallback;
import app.ble.callback.DeviceCallback;

import com.torvovik.device.TorvovikDevice;

class BloodOxygenDeviceCallback extends DeviceCallback {
    final BloodOxygenViewModel viewModel;

    BloodOxygenDeviceCallback(BloodOxygenViewModel viewModel) {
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
    }


    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int state) {
        // connect success
        viewModel.state.set(3);
        // start to check
        viewModel.startMeasuring();
    }

    @Override
    public void onConnectionChanged(boolean connected, TorvovikDevice device, BluetoothGatt gatt, int state) {
        // disconnected
        viewModel.state.set(4);
        // Stays null until BloodOxygenDataCallback.onStart subscribes its timer, so a disconnect
        // before data starts has nothing to stop. State 4 is set whatever the connected flag says.
        if (viewModel.timerDisposable != null) {
            viewModel.timerDisposable.dispose();
        }
    }
}
