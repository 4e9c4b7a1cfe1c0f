/*
 * GATT listener for a retried signing step in RetrySignViewModel. Start arms a 7 second
 * RetryTimerTask stored on the view model; a result cancels it and retries the record's upload,
 * while data cancels it, stores the bytes Base64-encoded on one line in the record's base-only
 * field, clears the error flag and submits.
 */
package com.jalsanor.ui.check.prepare;

import android.util.Base64;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;

import java.util.Timer;

class RetrySignBaseCallback implements GattListener {

    final RetrySignViewModel viewModel;

    RetrySignBaseCallback(RetrySignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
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
        viewModel.record.setCallBackBaseOnly(base64String);
        viewModel.record.setErrorKey(false);
        //提交
        viewModel.submitRecord();
    }

    @Override
    public void onProgress(float p) {

    }
}
