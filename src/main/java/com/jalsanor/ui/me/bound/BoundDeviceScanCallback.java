package com.jalsanor.ui.me.bound;

import app.ble.callback.ScanCallback;

import com.torvovik.device.TorvovikDevice;

import java.util.List;

class BoundDeviceScanCallback extends ScanCallback {
    final BoundDeviceViewModel viewModel;

    BoundDeviceScanCallback(BoundDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onScanChanged(boolean state) {
        // A new scan clears the shared list in place and posts it, so observers see the empty list;
        // results stay when a scan ends.
        if (state) {
            List<TorvovikDevice> list = viewModel.scannedDevices.getValue();
            list.clear();
            viewModel.scannedDevices.postValue(list);
        }
        viewModel.scanState.postValue(state);
    }

    @Override
    public void onDeviceFound(TorvovikDevice device) {
        List<TorvovikDevice> list = viewModel.scannedDevices.getValue();
        // Duplicates are skipped by equality, so each device is listed once.
        if (list.contains(device)) {
            return;
        }
        list.add(device);
        // Posts the same list instance, so this works from background threads.
        viewModel.scannedDevices.postValue(list);
    }

    @Override
    public void onDevicesFound(List<TorvovikDevice> devices) {
        viewModel.scanState.postValue(false);
    }
}
