/*
 * Writes state changes into the owner's lastResult like ProgressListener2, but schedules the data
 * start both on the final result and after every state change, so scheduleBeginData can run
 * several times per exchange.
 */
package com.jalsanor.ui.check.ing;

import app.ble.callback.StateListener;
import lib.ble.client.exception.BleCallback;

class PulseResultListener implements StateListener {
    final CheckingViewModel3 owner;

    PulseResultListener(CheckingViewModel3 checkingViewModel) {
        this.owner = checkingViewModel;
    }

    @Override
    public void onResult(BleCallback bleCallback) {
        this.owner.scheduleBeginData();
    }

    @Override
    public void onStateChanged(int i) {
        this.owner.lastResult.setValue(Integer.valueOf(i));
        this.owner.scheduleBeginData();
    }
}
