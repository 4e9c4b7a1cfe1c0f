/*
 * Callback that hands a single int value to its receiver.
 */
package app.callback;

public interface IntCallback {

    void onCode(int flag);
}
