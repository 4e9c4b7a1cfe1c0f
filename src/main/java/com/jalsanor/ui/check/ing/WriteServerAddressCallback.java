package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.h_2;
import b.c.c.c.a_2;

/**
 * The outcome of the server address write is only logged, so a failure does not stop the flow.
 */
class WriteServerAddressCallback implements h_2 {

    final DeviceCheckViewModel viewModel;

    WriteServerAddressCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void a(int result, int length, byte[] data) {
        Log.d("DeviceCheck", "写入服务器地址成功");
    }

    @Override
    public void a(a_2 error) {
        Log.d("DeviceCheck", "写入服务器地址失败");

    }
}
