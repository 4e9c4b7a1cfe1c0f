package app.ble.callback;

/**
 * A start is normal and, like a data chunk, needs no handling unless a subclass overrides it.
 */
public abstract class AbstractGattListener implements GattListener {
    @Override
    public void onStart() {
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
