/*
 * WriteCallback for MetaCor commands. It logs each outcome tagged with the command type passed
 * from readPassage, then forwards it: the success arguments go unchanged to
 * NotifyListener.onNotify and an error goes to onResult.
 */
package com.torvovik.device;

import android.util.Log;

import app.ble.callback.NotifyListener;
import lib.ble.client.callback.WriteCallback;
import lib.ble.client.exception.BleCallback;

import java.util.Arrays;

class MetaCorWriteCallback extends WriteCallback {
    final MetaCor metaCor;
    final int type;
    final NotifyListener callback;

     MetaCorWriteCallback(MetaCor metaCor, int type, NotifyListener callback) {
        this.metaCor = metaCor;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int ms, int frequency, byte[] data) {
        Log.d("MetaCor", type + "   MetaCor 写入成功:  " + Arrays.toString(data));
        callback.onNotify(ms, frequency, data);
    }

    @Override
    public void onError(BleCallback error) {
        Log.d("MetaCor", type + "   MetaCor 写入失败  " + error);
        callback.onResult(error);
    }
}
