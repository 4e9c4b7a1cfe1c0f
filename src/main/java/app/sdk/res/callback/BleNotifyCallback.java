package app.sdk.res.callback;

import app.sdk.res.exception.BleException;

import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Write callback that takes a failure as a BleException.
 */
public abstract class BleNotifyCallback extends BaseBleCallback {
    /**
     * A null error is passed on as null; an error that is not a BleException throws
     * ClassCastException here.
     */
    @Override
    public void onResult(BleCallback error) {
        // The core reports only BleException errors.
        onResult((BleException) error);
    }

    /**
     * Empty by default; a subclass overrides this overload to see the error.
     */
    public void onResult(BleException error) {
    }
}
