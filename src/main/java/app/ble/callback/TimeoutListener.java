package app.ble.callback;

import app.device.res.error.BleCallback;

/**
 * Receives the timeout in effect and the final result.
 */
public interface TimeoutListener {
    void onTimeout(long timeout);
    void onResult(BleCallback callback);
}
