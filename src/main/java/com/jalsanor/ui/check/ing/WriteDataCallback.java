package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.h_2;
import b.c.c.c.a_2;

/**
 * Write outcomes are only logged; neither branch changes the view model's state.
 */
class WriteDataCallback implements h_2 {

    final DeviceCheckViewModel viewModel;

    WriteDataCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void a(int result, int length, byte[] data) {
        Log.d("DeviceCheck", "写入成功了");
    }

    @Override
    public void a(a_2 error) {
        Log.d("DeviceCheck", "写入失败了");

    }
}
