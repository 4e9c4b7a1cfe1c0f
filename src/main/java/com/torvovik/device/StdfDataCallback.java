/*
 * Counts streamed chunks as elapsed time on the shared JalsaNorSTDF. Each chunk is then handed to
 * the device, to its converter and to the listener, in that order.
 */
package com.torvovik.device;

import com.torvovik.blecore.data.BleDevice;

import app.ble.callback.GattListener;
import app.ble.core.callback.DataCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Bridges a streaming data subscription for a JalsaNorSTDF to the caller's listener and the shared
 * data hub.
 */
class StdfDataCallback extends DataCallback {
    final GattListener listener;
    final JalsaNorSTDF stdf;
    final boolean resetOnStart;
    final DeviceDataHub dataHub;
    final BleDevice device;

    StdfDataCallback(JalsaNorSTDF stdf,
                     boolean resetOnStart,
                     BleDevice device, GattListener listener, DeviceDataHub dataHub) {
        this.stdf = stdf;
        this.resetOnStart = resetOnStart;
        this.device = device;
        this.listener = listener;
        this.dataHub = dataHub;
    }

    @Override
    public void onResult(BleCallback result) {
        listener.onResult(result);
    }

    @Override
    public void onStart() {
        // The counter is zeroed only when resetOnStart is false; the notification subscription is
        // opened in both cases.
        if (!resetOnStart)
            stdf.time = 0;
        stdf.subscribeNotify(device, listener);
    }

    @Override
    public void onData(byte[] data) {
        stdf.time += .05f;
        listener.onProgress(stdf.time);
        int[] samples = stdf.extractSamples(data);
        if (samples != null) {
            stdf.processSamples(samples);
        }
        // Flag 1 is passed every time, and storing is enabled only once time exceeds stdf.index
        // and the device is active. Example: with index 2, storing starts after roughly 40 chunks.
        stdf.converter.convertBytes(dataHub, data, 1, stdf.time > stdf.index && stdf.active);
        listener.onData(data);
    }
}
