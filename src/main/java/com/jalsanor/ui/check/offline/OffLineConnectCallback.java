/*
 * Tracks the offline session connection for OffLineEcgViewModel: onStart raises the connecting
 * flag and each later callback lowers it. A completed connection moves straight on to asking for
 * the record count, while the other two outcomes also clear busy.
 */
package com.jalsanor.ui.check.offline;

import android.bluetooth.BluetoothGatt;

import app.ble.callback.DeviceCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.device.TorvovikDevice;

class OffLineConnectCallback extends DeviceCallback {
    final OffLineEcgViewModel viewModel;

    OffLineConnectCallback(OffLineEcgViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        viewModel.connecting.set(true);
    }

    @Override
    public void onDevice(TorvovikDevice device, BleCallback callback) {
        viewModel.connecting.set(false);
        // Busy is cleared as well, so the screen does not stay in a working state after this
        // outcome.
        viewModel.busy.set(false);
    }

    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int stateCode) {
        viewModel.connecting.set(false);
        viewModel.requestRecordCount();
    }

    @Override
    public void onConnectionChanged(boolean connecting, TorvovikDevice device, BluetoothGatt gatt, int status) {
        viewModel.connecting.set(false);
        viewModel.busy.set(false);
    }
}
