package app.ble.core.callback;

import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Notify callback that can also take the start as onSubscribed and a failure as onError.
 */
public abstract class DataCallback extends BaseBleCallback {
    /**
     * The start is reported as onSubscribed and a failure as onError. Override these, not onStart
     * or onResult.
     */
    @Override
    public void onStart() {
        onSubscribed();
    }

    @Override
    public void onResult(BleCallback error) {
        onError(error);
    }

    public void onSubscribed() {
    }

    public void onError(BleCallback error) {
    }
}
