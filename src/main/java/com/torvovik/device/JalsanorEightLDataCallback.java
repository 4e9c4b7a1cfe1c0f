/*
 * Turns raw JalsanorEightL packets into progress and samples: receivePacket yields a frame, each
 * frame advances the device clock and reports progress, parseDataPacket yields sample rows, the
 * first row feeds beat detection, and the rows are packed into bytes for the listener and
 * converted into the DeviceDataHub.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

class JalsanorEightLDataCallback extends BaseBleCallback {
    final JalsanorEightL device;
    final GattListener callback;
    final DeviceDataHub deviceDataHub;
    final boolean smoothing;

    JalsanorEightLDataCallback(JalsanorEightL jalsanorEightL, GattListener deviceCallback, DeviceDataHub deviceDataHub, boolean bl) {
        this.device = jalsanorEightL;
        this.callback = deviceCallback;
        this.deviceDataHub = deviceDataHub;
        this.smoothing = bl;
    }

    @Override
    public void onResult(BleCallback error) {
        callback.onResult(error);
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onData(byte[] bs) {
        byte[] key = null;
        try {
            key = device.receivePacket(bs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null frame, including one left null by an exception, ends the call before time or
        // progress change.
        if (key == null) return;
        // Each frame adds 1/64 (0.015625); 64 frames add 1.0 to device.time.
        device.time += 0.015625f;
        callback.onProgress(device.time);
        int[][] ex = null;
        try {
            ex = device.parseDataPacket(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ex != null) {
            device.detectBeats(ex[0]);
        }
        if (ex != null) {
            // key is reused, so the listener gets packSamples output rather than the raw bs; the
            // converter gets the unpacked rows, the constant 1 and the smoothing flag.
            key = device.packSamples(ex);
            device.converter.convertMatrix(deviceDataHub,ex,1,smoothing);
            callback.onData(key);
        }
    }

}
