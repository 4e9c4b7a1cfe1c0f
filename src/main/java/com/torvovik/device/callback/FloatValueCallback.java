package com.torvovik.device.callback;

/**
 * Reports a start event and float values.
 */
public interface FloatValueCallback {
    void onStart();

    void onValue(float value);
}
