package app.sdk.res.exception;

import lib.ble.client.exception.BleCallback;

/**
 * Error of the BLE core; every failure the core reports is a BleException or a subclass.
 */
public class BleException extends BleCallback {
    /**
     * The description goes unchanged to BleCallback; subclasses pass their own or a fixed one.
     */
    public BleException(String description) {
        super(description);
    }
}
