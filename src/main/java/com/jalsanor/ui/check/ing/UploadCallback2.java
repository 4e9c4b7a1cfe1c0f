/*
 * Saves one LocalRecord for upload when the device returns data. It encodes the bytes as NO_WRAP
 * Base64, stores them with setCallBackBase, clears the error flag, and hands the record to
 * RecordUploadManager.saveRecord. Saving happens only in onData; start, progress and result do
 * nothing.
 */
package com.jalsanor.ui.check.ing;

import android.util.Base64;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;
import app.api.RecordUploadManager;

import com.jalsanor.db.entity.LocalRecord;

class UploadCallback2 implements GattListener {
    final LocalRecord record;
    final CheckingViewModel2 owner;

    UploadCallback2(CheckingViewModel2 owner, LocalRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onData(byte[] data) {
        String encoded = Base64.encodeToString(data, 2);
        this.record.setCallBackBase(encoded);
        this.record.setErrorKey(false);
        RecordUploadManager.getInstance().saveRecord(this.record);
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onResult(BleCallback error) {
    }
}
