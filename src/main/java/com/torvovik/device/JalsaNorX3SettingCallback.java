/*
 * Notification callback that only logs. Start, failure and each received packet, shown as its byte
 * list, go to the debug log, and nothing reaches the device or any listener.
 */
package com.torvovik.device;

import android.util.Log;

import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

import java.util.Arrays;

class JalsaNorX3SettingCallback extends NotifyCallback {
    JalsaNorX3SettingCallback(JalsaNorX3 device) {
        this.device = device;
    }

    private final JalsaNorX3 device;

    @Override
    public void onFailure(BleCallback result) {
        Log.d("Tiger", "setting监听失败");
    }

    @Override
    public void onStart() {
        Log.d("Tiger", "setting监听成功");
    }

    @Override
    public void onData(byte[] data) {
        Log.d("Tiger", "setting 响应:  " + Arrays.toString(data));
    }
}
