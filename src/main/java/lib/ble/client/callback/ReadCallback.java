package lib.ble.client.callback;

import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Read callback: the value comes to onData, a failure to onFailure and onError; a subclass
 * overrides the one it uses.
 */
public abstract class ReadCallback extends BaseBleCallback {
    @Override
    public void onResult(BleCallback error) {
        // Both hooks get every failure, onFailure first, so a subclass that overrides both handles
        // each failure twice.
        onFailure(error);
        onError(error);
    }

    public void onFailure(BleCallback error) {
    }

    public void onError(BleCallback error) {
    }
}
