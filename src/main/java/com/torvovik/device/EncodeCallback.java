/*
 * Tracks one payload sent by TorvovikRecorder. A send that starts arms a 3-second timeout. An
 * error or the timeout spends a retry. A reply stops the timer, resets the retry budget and stores
 * the reply.
 */
package com.torvovik.device;

import android.util.Base64;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;

import java.util.Timer;

class EncodeCallback implements GattListener {
    final TorvovikRecorder owner;
    final String payload;

    EncodeCallback(TorvovikRecorder owner, String p) {
        this.owner = owner;
        payload = p;
    }

    @Override
    public void onStart() {
        owner.timer = new Timer();
        // Unless onData cancels this timer first, RetryTask calls scheduleRetry after 3 seconds,
        // the same path as an error.
        owner.timer.schedule(owner.new RetryTask(payload), 3000);
    }

    @Override
    public void onResult(BleCallback error) {
        owner.scheduleRetry(payload);
    }

    @Override
    public void onData(byte[] data) {
        // The timer is null until a send has started.
        if (owner.timer != null) {
            owner.timer.cancel();
        }
        owner.retryCount = 0;
        String encoded = Base64.encodeToString(data, Base64.NO_WRAP);
        // Stored as a Base64 string with no line breaks; getLastPayload returns it in that text
        // form.
        owner.lastPayload = encoded;
    }

    @Override
    public void onProgress(float progress) {
    }
}
