package app.sdk.res.exception;

/**
 * An operation got no answer within its time limit.
 */
public class TimeoutException extends BleException {
    /**
     * Every instance carries the same text "timeout", so tell it apart by its type.
     */
    public TimeoutException() {
        super("timeout");
    }
}
