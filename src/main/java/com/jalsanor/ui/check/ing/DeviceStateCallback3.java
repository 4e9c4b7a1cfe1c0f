package com.jalsanor.ui.check.ing;

import android.bluetooth.BluetoothGatt;

import app.ble.callback.d_2;
import b.c.c.c.a_2;

import com.torvovik.device.TorvovikDevice;

/**
 * Each event writes a distinct retryCount value (1–4), which the UI uses as a connection status
 * code.
 */
class DeviceStateCallback3 extends d_2 {

    final DeviceCheckViewModel viewModel;

    DeviceStateCallback3(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a() {
        viewModel.retryCount.set(1);
        viewModel.progressVisible.postValue(false);
    }

    /**
     * On a connection failure it retries with no reset, but only while the view model is still
     * active.
     */
    @Override
    public void a(TorvovikDevice device, a_2 error) {
        viewModel.retryCount.set(2);
        if(viewModel.active) {
            viewModel.startDevice(false);
        }
    }

    @Override
    public void a(TorvovikDevice device, BluetoothGatt gatt, int status) {
        viewModel.retryCount.set(3);
        viewModel.scheduleRead();
    }

    /**
     * A disconnect triggers a reconnect, regardless of whether the view model is active.
     */
    @Override
    public void a(boolean connected, TorvovikDevice device, BluetoothGatt gatt, int status) {
        viewModel.retryCount.set(4);
        viewModel.progressVisible.postValue(false);
        if(!connected) {
            viewModel.startDevice(false);
        }
    }
}
