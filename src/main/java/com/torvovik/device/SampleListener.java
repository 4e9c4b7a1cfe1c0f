package com.torvovik.device;

import app.core.signal.model.Sample;

/**
 * Gets one Sample at a time as the device produces them.
 */
public interface SampleListener {
    void onSample(Sample sample);
}
