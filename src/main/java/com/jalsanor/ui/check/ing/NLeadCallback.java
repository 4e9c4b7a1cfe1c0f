/*
 * Tracks a data session in the owner's connectStatus. Start sets 7, sends the current time with
 * code 1 and schedules the timeout. The result sets 6, and data and progress events are ignored.
 */
package com.jalsanor.ui.check.ing;

import app.ble.callback.SimpleDataListener;
import lib.ble.client.exception.BleCallback;

class NLeadCallback extends SimpleDataListener {
    final CheckingViewModel owner;

    NLeadCallback(CheckingViewModel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.connectStatus.set(7);
        owner.sendDateTime(1, System.currentTimeMillis());
        owner.scheduleTimeoutStart();
    }

    @Override
    public void onData(byte[] data) {
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onResult(BleCallback callback) {
        owner.connectStatus.set(6);
    }
}
