package app.core.res.base;

import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Notify callback that takes the start as onReady and a failure as onFailure.
 */
public abstract class RtcBaseCallback extends BaseBleCallback {
    /**
     * Start and failure go to onReady and onFailure; subclasses override those.
     */
    @Override
    public void onStart() {
        onReady();
    }

    @Override
    public void onResult(BleCallback error) {
        onFailure(error);
    }

    public void onReady() {
    }

    public void onFailure(BleCallback error) {
    }
}
