/*
 * Routes raw JalsanorEightL packets: status packets report byte 4 as progress, every other packet
 * goes to dispatchPacket then handleEventData, null data is ignored, and start and result pass
 * through.
 */
package com.torvovik.device;

import app.ble.callback.GattCallback;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

class JalsanorEightLRawCallback extends BaseBleCallback {
    final JalsanorEightL device;
    final GattCallback callback;

    JalsanorEightLRawCallback(JalsanorEightL jalsanorEightL, GattCallback deviceRawCallback) {
        this.device = jalsanorEightL;
        this.callback = deviceRawCallback;
    }

    @Override
    public void onData(byte[] bs) {
        if (bs == null) return;
        if (device.isStatusPacket(bs)) {
            // bs[4] is passed signed, without & 0xFF, so a byte of 0xFF arrives as -1.
            callback.onProgress(bs[4]);
        } else {
            device.dispatchPacket(bs);
            device.handleEventData(bs);
        }
    }


    @Override
    public void onResult(BleCallback error) {
        callback.onResult(error);
    }

    @Override
    public void onStart() {
        callback.onStart();
    }
}
