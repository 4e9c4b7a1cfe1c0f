/*
 * Same timeout and retry handling as RetrySignBaseCallback, except that data goes into the
 * record's full callback field and the record is saved through RecordUploadManager before it is
 * submitted.
 */
package com.jalsanor.ui.check.prepare;

import android.util.Base64;
import android.util.Log;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;
import app.api.RecordUploadManager;

import java.util.Timer;

class RetrySignCallback implements GattListener {

    final RetrySignViewModel viewModel;

    RetrySignCallback(RetrySignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        // The 7000 ms RetryTimerTask runs unless onResult or onData cancels the timer first; each
        // start replaces the view model's timer.
        viewModel.timer = new Timer();
        viewModel.timer.schedule(viewModel.new RetryTimerTask(), 7000);
    }

    @Override
    public void onResult(BleCallback c) {
        viewModel.cancelTimer(viewModel.timer);
        viewModel.retryUpload(viewModel.record);
    }

    @Override
    public void onData(byte[] data) {
        viewModel.cancelTimer(viewModel.timer);
        String base64String = Base64.encodeToString(data, Base64.NO_WRAP);
        // NO_WRAP keeps the encoded string on a single line.
        viewModel.record.setCallBackBase(base64String);
        viewModel.record.setErrorKey(false);
        //保存
        RecordUploadManager.getInstance().saveRecord(viewModel.record);
        //提交
        viewModel.submitRecord();
        Log.d("Kestrel", "base64String:   " + base64String);
    }

    @Override
    public void onProgress(float p) {

    }
}
