/*
 * Adapts a BaseBleCallback to a GattListener by passing each data, result and start event
 * unchanged to the stored listener.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

class NewlandScanCallback extends BaseBleCallback {
    final NewlandScan scan;
    final GattListener callback;

    NewlandScanCallback(NewlandScan scan, GattListener callback) {
        this.scan = scan;
        this.callback = callback;
    }

    @Override
    public void onData(byte[] data) {
        callback.onData(data);
    }

    @Override
    public void onResult(BleCallback callback2) {
        callback.onResult(callback2);
    }

    @Override
    public void onStart() {
        callback.onStart();
    }
}
