package app.core.res.callback;

import app.sdk.res.exception.BleException;

/**
 * Error raised by a device's own processing of the data it received.
 */
public class BleError extends BleException {
    /**
     * The description is passed to BleException unchanged.
     */
    public BleError(String description) {
        super(description);
    }
}
