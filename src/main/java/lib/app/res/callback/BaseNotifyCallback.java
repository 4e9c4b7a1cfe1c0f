package lib.app.res.callback;

import lib.ble.client.exception.BleCallback;

/**
 * Write callback whose failure can also be taken through onError.
 */
public abstract class BaseNotifyCallback extends BaseBleCallback {
    @Override
    public void onResult(BleCallback error) {
        // Failures are forwarded, so a subclass may override onError instead of onResult.
        onError(error);
    }

    public void onError(BleCallback error) {
    }
}
