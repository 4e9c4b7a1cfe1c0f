package app.core.res.gatt;

import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Connect or notify callback whose failure can also be taken through onError.
 */
public abstract class BaseGattCallback extends BaseBleCallback {
    /**
     * Every result that arrives here goes to onError.
     */
    @Override
    public void onResult(BleCallback error) {
        onError(error);
    }

    public void onError(BleCallback error) {
    }
}
