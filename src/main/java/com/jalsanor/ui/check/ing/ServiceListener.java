/*
 * Logs the state of a service subscription and passes each received packet to the owner's
 * dispatchPacket after logging it as array text. A progress event sets connectStatus to 8 and
 * posts the value on the "dialog_progress" event. Start and result events are only logged.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.api.EventBus;
import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;

import java.util.Arrays;

class ServiceListener implements GattListener {

    final CheckingViewModel owner;

    ServiceListener(CheckingViewModel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onStart() {
        Log.d("CheckLog", "监听服务成功");
    }

    @Override
    public void onData(byte[] data) {
        Log.d("CheckLog", "监听数据:  " + Arrays.toString(data));
        owner.dispatchPacket(data);
    }

    @Override
    public void onProgress(float value) {
        Log.d("CheckLog", "回传 格式化进度更新界面");
        owner.connectStatus.set(8);
        EventBus.getInstance().getEvent("dialog_progress", Float.class).postValue(value);
    }

    @Override
    public void onResult(BleCallback error) {
        Log.d("CheckLog", "监听服务失败exception: " + error);
    }
}
