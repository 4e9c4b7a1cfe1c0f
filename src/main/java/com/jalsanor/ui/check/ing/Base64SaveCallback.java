/*
 * Saves each payload the device sends onto a LocalRecord. The bytes are Base64-encoded with flag 2
 * (NO_WRAP, so there are no line breaks) and stored as the record's callback data, the error flag
 * is cleared, and the record is saved through RecordUploadManager.
 */
package com.jalsanor.ui.check.ing;

import android.util.Base64;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;
import app.api.RecordUploadManager;

import com.jalsanor.db.entity.LocalRecord;

class Base64SaveCallback implements GattListener {
    final CheckingViewModel3 owner;
    final LocalRecord record;

    Base64SaveCallback(CheckingViewModel3 checkingViewModel, LocalRecord localRecord) {
        this.owner = checkingViewModel;
        this.record = localRecord;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(BleCallback bleCallback) {
    }

    @Override
    public void onData(byte[] data) {
        String encodeToString = Base64.encodeToString(data, 2);
        this.record.setCallBackBase(encodeToString);
        this.record.setErrorKey(false);
        // The save runs on every onData call, so a later payload replaces the stored text and
        // saves the record again.
        RecordUploadManager.getInstance().saveRecord(this.record);
    }

    @Override
    public void onProgress(float progress) {
    }
}
