package lib.ble.client.callback;

import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Write callback: each packet written goes to onWriteSuccess and onSuccess, a failure to
 * onWriteFailure and onError; a subclass overrides the pair it uses.
 */
public abstract class WriteCallback extends BaseBleCallback {
    @Override
    public void onNotify(int current, int total, byte[] justWrite) {
        // Both hooks run for every packet, onWriteSuccess first, so a subclass that overrides both
        // sees each packet twice.
        onWriteSuccess(current, total, justWrite);
        onSuccess(current, total, justWrite);
    }

    @Override
    public void onResult(BleCallback error) {
        // Failures go to both hooks as well, onWriteFailure first, then onError.
        onWriteFailure(error);
        onError(error);
    }

    public void onWriteSuccess(int current, int total, byte[] justWrite) {
    }

    public void onSuccess(int current, int total, byte[] justWrite) {
    }

    public void onWriteFailure(BleCallback error) {
    }

    public void onError(BleCallback error) {
    }
}
