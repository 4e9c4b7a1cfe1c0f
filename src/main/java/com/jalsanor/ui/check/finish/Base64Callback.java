/*
 * Handles the outcome of a device transfer that the view model started. Each result asks the view
 * model whether to retry, and either resends with the same string it was built with or
 * disconnects. Received bytes are Base64-encoded on one line, the device is disconnected, and the
 * text is published on the "receiver_Base64" event.
 */
package com.jalsanor.ui.check.finish;

import android.util.Base64;
import android.util.Log;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;
import app.api.EventBus;

class Base64Callback implements GattListener {
    final CheckFinishViewModel viewModel;
    final String filePath;

    Base64Callback(CheckFinishViewModel viewModel, String filePath) {
        this.viewModel = viewModel;
        this.filePath = filePath;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void onResult(BleCallback callback) {
        // shouldRetry increments a shared counter before comparing it with a limit of 3, so the
        // first two results resend and the third disconnects.
        if (viewModel.shouldRetry()) {
            viewModel.transferFile(filePath);
        } else {
            viewModel.disconnectDevice();
        }
    }

    @Override
    public void onData(byte[] data) {
        String base64String = Base64.encodeToString(data, Base64.NO_WRAP);
        Log.d("JalsaNorUNPlus","base64String: "+base64String);
        viewModel.disconnectDevice();
        EventBus.getInstance().getEvent("receiver_Base64",
                String.class).setValue(base64String);
    }
}
