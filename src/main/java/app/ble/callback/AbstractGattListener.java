package app.ble.callback;

/**
 * onStart reports a failure, so subclasses must override it to treat start as normal.
 */
public abstract class AbstractGattListener implements GattListener {
    @Override
    public void onStart() {
        // reports a failure without a message
        onFailure(null);
    }

    @Override
    public void onData(byte[] data) {
    }

    /**
     * Default handlers do nothing.
     */
    public void onFailure(String message) {
    }

    public void onWarning(String message) {
    }
}
