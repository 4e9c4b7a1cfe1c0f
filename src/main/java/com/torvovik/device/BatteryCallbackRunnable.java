/*
 * Runnable that MetaCor.requestInfo posts on the main looper after 500 ms; when it runs, it
 * reports state 0 to the stored StateListener.
 */
package com.torvovik.device;

import app.ble.callback.StateListener;

class BatteryCallbackRunnable implements java.lang.Runnable {
    final MetaCor metaCor;
    final StateListener callback;

     BatteryCallbackRunnable(MetaCor metaCor, StateListener callback) {
        this.metaCor = metaCor;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onStateChanged(0);
    }
}
