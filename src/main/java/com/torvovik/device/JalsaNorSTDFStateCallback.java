package com.torvovik.device;

import app.ble.callback.GattListener;
import app.sdk.res.callback.BleDataCallback;
import app.sdk.res.exception.BleException;

/**
 * Converts the data stream for JalsaNorSTDF into the session; onStart is left empty on purpose, so
 * the listener gets no start event.
 */
class JalsaNorSTDFStateCallback extends BleDataCallback {
    final JalsaNorSTDF stdf;
    final GattListener callback;
    final DeviceDataHub session;

    JalsaNorSTDFStateCallback(JalsaNorSTDF stdf, GattListener callback, DeviceDataHub session) {
        this.stdf = stdf;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public void onResult(BleException result) {
        this.callback.onResult(result);
    }

    @Override
    public void onData(byte[] data) {
        this.stdf.converter.convertBytes(this.session, data, 2, this.stdf.active);
        this.callback.onData(data);
    }

    @Override
    public void onStart() {

    }
}
