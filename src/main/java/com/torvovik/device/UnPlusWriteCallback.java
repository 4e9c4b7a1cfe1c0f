/*
 * After a write to the JalsaNorUNPlus succeeds, calls subscribeMd5 on the same BleDevice with the
 * same GattListener, so the write leads into the subscription. A failed write goes to onResult.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.WriteCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.blecore.data.BleDevice;

class UnPlusWriteCallback extends WriteCallback {
    UnPlusWriteCallback(JalsaNorUNPlus device, BleDevice bleDevice, GattListener callback) {
        this.device = device;
        this.bleDevice = bleDevice;
        this.callback = callback;
    }

    private final JalsaNorUNPlus device;
    private final BleDevice bleDevice;
    private final GattListener callback;

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        device.subscribeMd5(bleDevice, callback);
    }

    @Override
    public void onWriteFailure(BleCallback exception) {
        callback.onResult(exception);
    }
}
