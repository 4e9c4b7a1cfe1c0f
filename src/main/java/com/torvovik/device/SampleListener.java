/*
 * Callback that receives each sample, delivered as a BleCallback object.
 */
package com.torvovik.device;

import lib.ble.client.exception.BleCallback;

public interface SampleListener {
    void onSample(BleCallback sample);
}
