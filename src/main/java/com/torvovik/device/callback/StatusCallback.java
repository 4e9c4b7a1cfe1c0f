package com.torvovik.device.callback;

/**
 * Reports a start event, a boolean success result and float values.
 */
public interface StatusCallback {
    void onStart();

    void onResult(boolean success);

    void onValue(float value);
}
