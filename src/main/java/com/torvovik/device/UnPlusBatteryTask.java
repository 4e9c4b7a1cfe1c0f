/*
 * Runnable that reports the cached battery level of a JalsaNorUNPlus. The first element of
 * mBatCache goes to onStateChanged, and a null cache gives an error result instead.
 */
package com.torvovik.device;

import app.ble.callback.StateListener;
import app.sdk.res.exception.BleException;

class UnPlusBatteryTask implements Runnable {
    UnPlusBatteryTask(JalsaNorUNPlus device, StateListener callback) {
        this.device = device;
        this.callback = callback;
    }

    private final JalsaNorUNPlus device;
    private final StateListener callback;

    @Override
    public void run() {
        if (device.mBatCache == null) {
            callback.onResult(new BleException("not receive battery!!!"));
        } else {
            // This assumes the cache has at least one element.
            int battery = device.mBatCache[0];
            callback.onStateChanged(battery);
        }
    }
}
