/*
 * Receives notifications as a type, a result and raw bytes, plus a final BleCallback result.
 */
package app.ble.callback;

import lib.ble.client.exception.BleCallback;

public interface NotifyListener {
    void onNotify(int type, int result, byte[] data);
    void onResult(BleCallback callback);
}
