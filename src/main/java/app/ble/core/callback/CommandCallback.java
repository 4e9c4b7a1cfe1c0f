package app.ble.core.callback;

import lib.app.res.callback.BaseBleCallback;

/**
 * Notify callback that takes the start, once notifications are on, as onComplete.
 */
public abstract class CommandCallback extends BaseBleCallback {
    /**
     * Completion is reported as soon as the start arrives; no separate completion event comes.
     */
    @Override
    public void onStart() {
        onComplete();
    }

    public void onComplete() {
    }
}
