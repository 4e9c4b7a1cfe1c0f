package lib.app.res.exception;

import app.sdk.res.exception.BleException;

/**
 * The device model does not support the requested operation.
 */
public class NotSupportedException extends BleException {
    public NotSupportedException(String description) {
        // As a BleException, it is caught by any handler of BleException.
        super(description);
    }
}
