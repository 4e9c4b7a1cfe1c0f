/*
 * Partial GattListener with onData as a no-op, so subclasses supply only start, progress and
 * result.
 */
package app.ble.callback;

public abstract class SimpleDataListener implements GattListener {
    @Override
    public void onData(byte[] data) {
    }
}
