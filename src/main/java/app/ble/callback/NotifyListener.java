package app.ble.callback;

import app.device.res.error.BleCallback;

/**
 * Notification data with type and result codes, plus the final result.
 */
public interface NotifyListener {
    void onNotify(int type, int result, byte[] data);
    void onResult(BleCallback callback);
}
