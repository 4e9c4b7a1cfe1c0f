package lib.ble.core.exception;

import app.sdk.res.exception.BleException;

/**
 * Error result built by a device callback from a reply it cannot use.
 */
public class BleErrorResult extends BleException {
    /**
     * The description is passed on unchanged as the exception's message.
     */
    public BleErrorResult(String description) {
        super(description);
    }
}
