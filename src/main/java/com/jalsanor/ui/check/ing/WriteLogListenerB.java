/*
 * For each notification it logs "onWriteSuccess" under "CheckLog", and for any result
 * "onWriteFailure"; the notification's group, mode and payload and the result's content are
 * dropped.
 */
package com.jalsanor.ui.check.ing;

import android.util.Log;

import app.ble.callback.NotifyListener;
import lib.ble.client.exception.BleCallback;

class WriteLogListenerB implements NotifyListener {
    final CheckingViewModel owner;

    WriteLogListenerB(CheckingViewModel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onNotify(int group, int mode, byte[] payload) {
        Log.d("CheckLog", "onWriteSuccess");
    }

    @Override
    public void onResult(BleCallback error) {
        Log.d("CheckLog", "onWriteFailure");
    }
}
