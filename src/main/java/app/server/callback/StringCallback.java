/*
 * Callback that delivers one text message to its receiver.
 */
package app.server.callback;

public interface StringCallback {
    void onMessage(String message);
}
