package app.ble.callback;

import app.device.res.error.BleCallback;

/**
 * Receives connection state changes and the final result.
 */
public interface StateListener {
    void onStateChanged(int newState);
    void onResult(BleCallback callback);
}
