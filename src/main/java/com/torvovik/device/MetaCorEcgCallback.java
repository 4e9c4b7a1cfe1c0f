/*
 * Subscription callback that turns MetaCor notifications into samples, heart rates and progress.
 * An ECG frame is parsed, re-encoded as 2-byte little-endian samples, and run through beat
 * detection and the converter before being forwarded to the listener. Any other frame goes to
 * dispatchResponse, which is how battery replies reach parseBattery. On subscribe it resets
 * metaCor.time unless compensate is set, then signals onStart.
 */
package com.torvovik.device;

import android.util.Log;

import app.ble.callback.GattListener;
import app.ble.core.callback.DataCallback;
import lib.ble.client.exception.BleCallback;

class MetaCorEcgCallback extends DataCallback {
    final MetaCor metaCor;
    final  boolean compensate;
    final  GattListener callback;
    final  DeviceDataHub record;

     MetaCorEcgCallback(MetaCor metaCor, boolean compensate, GattListener callback, DeviceDataHub record) {
        this.metaCor = metaCor;
        this.compensate = compensate;
        this.callback = callback;
        this.record = record;
    }

    @Override
    public void onError(BleCallback error) {

        Log.d("MetaCor", "监听心电失败: "+error);
        callback.onResult(error);
    }

    @Override
    public void onSubscribed() {
        Log.d("MetaCor", "监听心电成功");
        if (!compensate) metaCor.time = 0;
        callback.onStart();
    }

    @Override
    public void onData(byte[] data) {
         // Every notification, ECG or not, adds 0.1 to the shared clock before progress is
         // reported.
         metaCor.time = metaCor.time + 0.1f;
        callback.onProgress(metaCor.time);
        if (metaCor.isEcgPacket(data)) {
            int[] rawDatas = metaCor.parseSamples(data);
            byte[] responseData = metaCor.encodeSamples(rawDatas);
            if (rawDatas != null) {
                metaCor.detectBeats(rawDatas);
            }
            if (responseData != null) {
                // Samples count as final only once the clock passes metaCor.index while the device
                // is active.
                metaCor.converter.convertBytes(record, responseData, 1, metaCor.time > metaCor.index && metaCor.active);
                callback.onData(responseData);
            }
        } else {
            metaCor.dispatchResponse(data);
        }
    }
}
