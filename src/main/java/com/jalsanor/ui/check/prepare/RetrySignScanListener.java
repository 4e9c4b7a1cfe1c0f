package com.jalsanor.ui.check.prepare;

import app.ble.callback.ScanCallback;

import com.torvovik.device.TorvovikDevice;

import java.util.List;

/**
 * Collects the devices found by the scan into the view model's list; loadingState carries whether
 * the scan is running.
 */
class RetrySignScanListener extends ScanCallback {
    final RetrySignViewModel viewModel;

    RetrySignScanListener(RetrySignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onScanChanged(boolean scanning) {
        // A new scan starts from an empty list, cleared in place since the adapter shares it.
        if (scanning) {
            viewModel.devices.getValue().clear();
        }
        viewModel.loadingState.postValue(scanning);
    }

    @Override
    public void onDeviceFound(TorvovikDevice device) {
        List<TorvovikDevice> list = viewModel.devices.getValue();
        // Each device is listed once.
        if (list.contains(device)) {
            return;
        }
        list.add(device);
        viewModel.devices.postValue(list);
    }

    @Override
    public void onDevicesFound(List<TorvovikDevice> devices) {
        viewModel.loadingState.postValue(false);
    }
}
