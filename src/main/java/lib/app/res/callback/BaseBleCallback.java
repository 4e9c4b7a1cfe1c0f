package lib.app.res.callback;

import android.bluetooth.BluetoothGatt;

import lib.ble.client.exception.BleCallback;

import com.torvovik.blecore.data.BleDevice;

/**
 * Callback of every BLE core operation; each hook does nothing until a subclass overrides it.
 * The core calls them on the main thread:
 * connect: onStart, then onConnected or onResult(device, error), later onConnectionChanged;
 * notify: onStart once notifications are on, then onData for each notification;
 * write: onNotify(current, total, justWrite) for each packet written;
 * read: onData with the value read;
 * any operation that fails: onResult(error).
 */
public abstract class BaseBleCallback {
    public void onStart() {
    }

    /**
     * Receives both a notification's payload and a value read.
     */
    public void onData(byte[] data) {
    }

    /**
     * A packet was written: current counts from 1 up to total packets.
     */
    public void onNotify(int current, int total, byte[] justWrite) {
    }

    /**
     * Failure of any operation except connect, which goes to the two-argument overload.
     */
    public void onResult(BleCallback error) {
    }

    /**
     * Called once the connection is made; a failed connect goes to onResult(device, error)
     * instead.
     */
    public void onConnected(BleDevice device, BluetoothGatt gatt, int status) {
    }

    /**
     * The connection ended; active is true when it was ended through the core's disconnect.
     */
    public void onConnectionChanged(boolean active, BleDevice device, BluetoothGatt gatt, int status) {
    }

    /**
     * The connection could not be made.
     */
    public void onResult(BleDevice device, BleCallback error) {
    }
}
