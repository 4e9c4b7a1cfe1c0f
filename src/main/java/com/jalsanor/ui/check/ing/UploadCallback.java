/*
 * Turns write callbacks into values on the "checking_receiver_Base64" event: start posts
 * "writeSuccess", which arms the ischemia screen's 5 s timeout; a result posts null, which leads
 * to a resend or failure; data posts the reply as unwrapped Base64 after storing it on the record.
 */
package com.jalsanor.ui.check.ing;

import android.util.Base64;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;
import app.api.EventBus;

import com.jalsanor.db.entity.LocalRecord;

class UploadCallback implements GattListener {
    final CheckViewModel owner;
    final LocalRecord record;

    UploadCallback(CheckViewModel owner, LocalRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onStart() {
        EventBus.getInstance().getEvent("checking_receiver_Base64",String.class).postValue("writeSuccess");
    }

    @Override
    public void onResult(BleCallback callback) {
        EventBus.getInstance().getEvent("checking_receiver_Base64",String.class).postValue(null);
    }

    @Override
    public void onData(byte[] data) {
        String result = Base64.encodeToString(data, Base64.NO_WRAP);
        // The reply is stored on the record before it is posted, so observers see a record that
        // already holds it.
        record.setCallBackBase(result);
        EventBus.getInstance().getEvent("checking_receiver_Base64",String.class).postValue(result);
    }

    @Override
    public void onProgress(float progress) {

    }
}
