package com.jalsanor.ui.check.ing;

import android.util.Base64;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;
import app.api.RecordUploadManager;

import com.jalsanor.db.entity.LocalRecord;

/**
 * Stores the device's reply to a record write: onData encodes the bytes as unwrapped Base64, puts
 * them on the record, clears its error flag and saves it through RecordUploadManager; the other
 * callbacks do nothing.
 */
class RecordWriteCallback implements GattListener {
    final CheckViewModel owner;
    final LocalRecord record;

    RecordWriteCallback(CheckViewModel owner, LocalRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onData(byte[] data) {
        String result = Base64.encodeToString(data, Base64.NO_WRAP);
        record.setCallBackBase(result);
        record.setErrorKey(false);
        RecordUploadManager.getInstance().saveRecord(record);
    }

    @Override
    public void onResult(BleCallback callback) {

    }

    @Override
    public void onProgress(float progress) {

    }
}
