/*
 * Fetches device data for one LocalRecord. Start replaces owner.timer with a new Timer that runs
 * RecordTimerTask after 5000 ms. Data cancels that timer, resets attemptCount, and stores the
 * Base64 text on the record before posting it on the "checking_receiver_Base64" event. A result
 * hands the record to retryRecord.
 */
package com.jalsanor.ui.check.ing;

import android.util.Base64;
import android.util.Log;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;
import app.api.EventBus;

import com.jalsanor.db.entity.LocalRecord;

import java.util.Timer;

class FetchCallback implements GattListener {
    final LocalRecord record;
    final CheckingViewModel2 owner;

    FetchCallback(CheckingViewModel2 owner, LocalRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onStart() {
        this.owner.timer = new Timer();
        this.owner.timer.schedule(this.owner.new RecordTimerTask(), 5000L);
    }

    @Override
    public void onResult(BleCallback error) {
        this.owner.retryRecord(this.record);
    }

    @Override
    public void onData(byte[] data) {
        if (this.owner.timer != null) {
            Log.d("CheckingLog", "取消超时");
            this.owner.timer.cancel();
        }

        this.owner.attemptCount = 0;
        // Flag 2 is Base64.NO_WRAP, so the stored string has no line breaks.
        String encoded = Base64.encodeToString(data, 2);
        Log.d("CheckingLog", "base64String:  " + encoded);
        this.record.setCallBackBase(encoded);
        EventBus.getInstance().getEvent("checking_receiver_Base64", String.class).postValue(encoded);
    }

    @Override
    public void onProgress(float progress) {
    }
}
