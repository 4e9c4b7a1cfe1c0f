package com.torvovik.device;

import com.torvovik.blecore.data.BleDevice;
import app.ble.callback.GattListener;
import app.sdk.res.callback.BleDataCallback;
import app.sdk.res.exception.BleException;

/**
 * Connect callback for JalsaNorSTDF: on start it sends the start command, and each data packet is
 * converted into the session before it reaches the listener.
 */
class JalsaNorSTDFConnectCallback extends BleDataCallback {
    final BleDevice device;
    final GattListener callback;
    final DeviceDataHub session;
    final JalsaNorSTDF stdf;

    JalsaNorSTDFConnectCallback(JalsaNorSTDF stdf, DeviceDataHub session, BleDevice device, GattListener callback) {
        this.stdf = stdf;
        this.session = session;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onResult(BleException result) {
        this.callback.onResult(result);
    }

    @Override
    public void onStart() {
        this.stdf.sendStartCommand(this.session, this.device, this.callback);
    }

    @Override
    public void onData(byte[] data) {
        // The conversion runs before the listener sees the bytes, so the session already holds
        // them when onData fires.
        this.stdf.converter.convertBytes(this.session, data, 2, this.stdf.active);
        this.callback.onData(data);
    }
}
