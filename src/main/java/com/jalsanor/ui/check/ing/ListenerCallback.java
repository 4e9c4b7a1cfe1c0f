package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.b_2;
import b.c.c.c.a_2;

import java.util.Arrays;

/**
 * Only logs; acknowledging the listener setup has no effect on the view model's state.
 */
class ListenerCallback implements b_2 {

    final DeviceCheckViewModel viewModel;

    ListenerCallback(DeviceCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a() {
        Log.d("DeviceCheck", "设置监听onDataSuccess");
    }

    @Override
    public void a(a_2 error) {

        Log.d("DeviceCheck", "设置监听onDataFailure");
    }


    @Override
    public void a(float progress) {

    }

    @Override
    public void a(byte[] data) {
        Log.d("DeviceCheck", "设置监听回调: " + Arrays.toString(data));
    }


}
