/*
 * Reports the stages of one GATT exchange through the "checking_receiver_Base64" event. It posts
 * "writeSuccess" when the exchange starts, the Base64 text of each payload as it arrives, and null
 * when the result comes in.
 */
package com.jalsanor.ui.check.ing;

import android.util.Base64;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;
import app.api.EventBus;

import com.jalsanor.db.entity.LocalRecord;

class Base64WriteCallback implements GattListener {
    final CheckingViewModel3 owner;
    final LocalRecord record;

    Base64WriteCallback(CheckingViewModel3 checkingViewModel, LocalRecord localRecord) {
        this.owner = checkingViewModel;
        this.record = localRecord;
    }

    @Override
    public void onStart() {
        EventBus.getInstance().getEvent("checking_receiver_Base64", String.class).postValue("writeSuccess");
    }

    @Override
    public void onResult(BleCallback bleCallback) {
        // Null is posted here, so observers of this event must handle a null value as well as
        // payload text.
        EventBus.getInstance().getEvent("checking_receiver_Base64", String.class).postValue(null);
    }

    @Override
    public void onData(byte[] data) {
        // Flag 2 is NO_WRAP. The record is updated in memory but not saved here, unlike
        // Base64SaveCallback.
        String encodeToString = Base64.encodeToString(data, 2);
        this.record.setCallBackBase(encodeToString);
        EventBus.getInstance().getEvent("checking_receiver_Base64", String.class).postValue(encodeToString);
    }

    @Override
    public void onProgress(float progress) {
    }
}
