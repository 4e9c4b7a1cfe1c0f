package com.jalsanor.ui.check.prepare;

import androidx.lifecycle.MutableLiveData;

import app.ble.callback.ScanCallback;

import com.torvovik.device.TorvovikDevice;

import java.util.List;

/**
 * Collects the devices found by the scan into the view model's list; connected carries whether
 * the scan is running.
 */
class CheckPrepareScanListener extends ScanCallback {
    private final MutableLiveData<List<TorvovikDevice>> devices;
    private final MutableLiveData<Boolean> scanning;

    CheckPrepareScanListener(CheckPrepareViewModel viewModel) {
        // On the prepare screen the connected live value is the one that carries the scan state.
        this(viewModel.devices, viewModel.connected);
    }

    CheckPrepareScanListener(MutableLiveData<List<TorvovikDevice>> devices, MutableLiveData<Boolean> scanning) {
        this.devices = devices;
        this.scanning = scanning;
    }

    @Override
    public void onScanChanged(boolean scanning) {
        // A new scan starts from an empty list, cleared in place since the adapter shares it.
        if (scanning) {
            // The list live value must already hold a list when a scan starts; a null value would
            // throw here.
            devices.getValue().clear();
        }
        // postValue lets scan callbacks arrive on any thread.
        this.scanning.postValue(scanning);
    }

    @Override
    public void onDeviceFound(TorvovikDevice device) {
        List<TorvovikDevice> list = devices.getValue();
        // Each device is listed once.
        if (list.contains(device)) {
            return;
        }
        list.add(device);
        // The same list instance is posted again so its observers see the addition.
        devices.postValue(list);
    }

    @Override
    public void onDevicesFound(List<TorvovikDevice> devices) {
        // Only the end of the scan is taken from here; the list kept is the one built device by
        // device.
        scanning.postValue(false);
    }
}
