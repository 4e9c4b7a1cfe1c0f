package app.exception;

import app.sdk.res.exception.BleException;

/**
 * A connection could not be made or the device cannot serve it.
 */
public class BleConnectException extends BleException {
    /**
     * The description is handed to BleException as given.
     */
    public BleConnectException(String description) {
        super(description);
    }
}
