package lib.ble.client.exception;

/**
 * Result of a BLE operation that did not succeed: a description of what went wrong. The
 * operation callbacks hand it to onResult. It is also the handler given to the TCP server and its
 * socket connections, which report an error through onError.
 */
public class BleCallback {
    /**
     * Null when made with the no-argument constructor, which is how the TCP server makes its
     * handlers.
     */
    private String description;

    /**
     * The TCP server makes one handler per client address through this constructor.
     */
    public BleCallback() {
    }

    public BleCallback(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Receives an error of an operation that was handed this object; does nothing unless a
     * subclass overrides it.
     */
    public void onError(BleCallback error) {
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a subclass shows its own name; a null description prints
        // as null.
        return getClass().getSimpleName() + "{description='" + description + "'}";
    }
}
