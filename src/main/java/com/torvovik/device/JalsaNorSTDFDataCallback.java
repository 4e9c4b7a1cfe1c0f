/*
 * Keeps the session, device and GattListener given at construction and passes them to
 * JalsaNorSTDF.startReceiving. Results reach the same listener unchanged.
 */
package com.torvovik.device;

import com.torvovik.blecore.data.BleDevice;
import app.ble.callback.GattListener;
import app.sdk.res.callback.BleNotifyCallback;
import app.sdk.res.exception.BleException;

/**
 * Any notification, whatever its command or state, starts data reception for JalsaNorSTDF.
 */
class JalsaNorSTDFDataCallback extends BleNotifyCallback {
    final GattListener callback;
    final BleDevice device;
    final DeviceDataHub session;
    final JalsaNorSTDF stdf;

    JalsaNorSTDFDataCallback(JalsaNorSTDF stdf, GattListener callback, DeviceDataHub session, BleDevice device) {
        this.stdf = stdf;
        this.callback = callback;
        this.session = session;
        this.device = device;
    }

    @Override
    public void onNotify(int command, int state, byte[] data) {
        // The listener's onStart is called before startReceiving is asked to begin.
        this.callback.onStart();
        this.stdf.startReceiving(this.session, this.device, this.callback);
    }

    @Override
    public void onResult(BleException result) {
        this.callback.onResult(result);
    }
}
