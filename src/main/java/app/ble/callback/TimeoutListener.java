/*
 * Reports a timeout with its long value, plus a final BleCallback result.
 */
package app.ble.callback;

import lib.ble.client.exception.BleCallback;

public interface TimeoutListener {
    void onTimeout(long timeout);
    void onResult(BleCallback callback);
}
