/*
 * Each ScanCallback creates one of these for itself. The core calls its BleEventListener methods,
 * and each method wraps BleDevice data with TorvovikDevice.create or createAll and forwards it to
 * the owning callback.
 */
package app.ble.callback;

import app.device.res.listener.BleEventListener;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.device.TorvovikDevice;

import java.util.List;

/**
 * Bridges core scan events to ScanCallback, wrapping each BLE device as a TorvovikDevice.
 */
class ScanListenerAdapter extends BleEventListener {
    final ScanCallback owner;

    ScanListenerAdapter(ScanCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDevicesFound(List<BleDevice> devices) {
        List<TorvovikDevice> torvovikDevices = TorvovikDevice.createAll(devices);
        owner.onDevicesFound(torvovikDevices);
    }

    @Override
    public void onDeviceFound(BleDevice device) {
        TorvovikDevice torvovikDevice = TorvovikDevice.create(device);
        owner.onDeviceFound(torvovikDevice);
    }

    @Override
    public void onScanChanged(boolean scanning) {
        // A scan state change carries no device, so it is forwarded unchanged.
        owner.onScanChanged(scanning);
    }
}
