/*
 * Smaller GATT listener contract: start, raw data, progress and a final BleCallback result.
 */
package app.ble.callback;

import lib.ble.client.exception.BleCallback;

public interface GattListener {
    void onStart();
    void onData(byte[] data);
    void onProgress(float progress);
    void onResult(BleCallback callback);
}
