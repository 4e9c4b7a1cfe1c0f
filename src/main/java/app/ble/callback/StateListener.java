/*
 * Reports state changes as an int code, plus a final BleCallback result.
 */
package app.ble.callback;

import lib.ble.client.exception.BleCallback;

public interface StateListener {
    void onStateChanged(int newState);
    void onResult(BleCallback callback);
}
