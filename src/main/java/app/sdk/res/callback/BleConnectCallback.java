package app.sdk.res.callback;

import app.sdk.res.exception.BleException;

import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.blecore.data.BleDevice;

/**
 * Connect callback that takes a failed connection as onDevice.
 */
public abstract class BleConnectCallback extends BaseBleCallback {
    /**
     * A null error reaches onDevice as null; an error of any other BleCallback type fails here
     * with a ClassCastException.
     */
    @Override
    public void onResult(BleDevice device, BleCallback error) {
        // The core reports only BleException errors.
        onDevice(device, (BleException) error);
    }

    /**
     * Empty by default, so a subclass overrides only the result it needs.
     */
    public void onDevice(BleDevice device, BleException exception) {
    }
}
