package app.ble.core.exception;

import app.sdk.res.exception.BleException;

/**
 * A device answered, but the answer could not be used (e.g. an empty battery reply).
 */
public class CallbackException extends BleException {
    /**
     * The description is passed to BleException unchanged.
     */
    public CallbackException(String description) {
        super(description);
    }
}
