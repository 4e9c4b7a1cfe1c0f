package app.sdk.res.exception;

/**
 * Error that is not about the link itself, e.g. an invalid file path or an unsupported request.
 */
public class GeneralException extends BleException {
    /**
     * Being a BleException, it reaches the same onResult and onDevice methods; tell it apart with
     * instanceof.
     */
    public GeneralException(String description) {
        super(description);
    }
}
