package lib.ble.client.callback;

import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Notify or write callback whose failure can also be taken through onFailure.
 */
public abstract class NotifyCallback extends BaseBleCallback {
    @Override
    public void onResult(BleCallback error) {
        // Every failure reaches onFailure unless a subclass overrides onResult itself.
        onFailure(error);
    }

    public void onFailure(BleCallback error) {
    }
}
