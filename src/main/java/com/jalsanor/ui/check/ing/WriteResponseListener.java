/*
 * Logs a write response under "CheckLog": its start, each returned packet as array text, and its
 * result. Progress is ignored, and unlike ServiceListener the packets are not passed to the owner.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;

import java.util.Arrays;

class WriteResponseListener implements GattListener {

    final CheckingViewModel owner;

    WriteResponseListener(CheckingViewModel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onStart() {
        Log.d("CheckLog", "写入响应成功");
    }

    @Override
    public void onData(byte[] data) {
        Log.d("CheckLog", "写入响应回调数据:  " + Arrays.toString(data));
    }

    @Override
    public void onProgress(float v) {

    }

    @Override
    public void onResult(BleCallback bleCallback) {
        Log.d("CheckLog", "写入响应失败");
    }
}
