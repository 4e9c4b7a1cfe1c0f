/*
 * Abstract callback for connection events that delivers TorvovikDevice objects. Subclasses
 * implement all four methods, covering state changes, start, successful connection and per-device
 * BleCallback results.
 */
package app.ble.callback;

import android.bluetooth.BluetoothGatt;

import lib.ble.client.exception.BleCallback;

import com.torvovik.device.TorvovikDevice;

/**
 * Device connection callback with TorvovikDevice integration
 */
public abstract class DeviceCallback {
    /**
     * Called when connection state changes
     */
    public abstract void onConnectionChanged(boolean connected, TorvovikDevice device, BluetoothGatt gatt, int status);

    public abstract void onDevice(TorvovikDevice currentDevice, BleCallback callback);

    public abstract void onStart();

    public abstract void onConnected(TorvovikDevice device, BluetoothGatt gatt, int status);
}
