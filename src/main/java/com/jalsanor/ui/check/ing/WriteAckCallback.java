package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.h_2;
import b.c.c.c.a_2;

/**
 * Only logs the acknowledgement write; the result, length and data values are not used.
 */
class WriteAckCallback implements h_2 {

    final DeviceCheckViewModel viewModel;

    WriteAckCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void a(int result, int length, byte[] data) {
        Log.d("DeviceCheck", "回调onWriteSuccess");
    }

    @Override
    public void a(a_2 error) {
        Log.d("DeviceCheck", "onWriteFailure");

    }
}
