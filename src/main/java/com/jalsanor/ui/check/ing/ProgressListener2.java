/*
 * Writes each state change into the owner's lastResult LiveData, and asks the owner to schedule
 * stopping collection when the final result arrives.
 */
package com.jalsanor.ui.check.ing;

import app.ble.callback.StateListener;
import lib.ble.client.exception.BleCallback;

class ProgressListener2 implements StateListener {
    final CheckingViewModel3 owner;

    ProgressListener2(CheckingViewModel3 checkingViewModel) {
        this.owner = checkingViewModel;
    }

    @Override
    public void onResult(BleCallback bleCallback) {
        this.owner.scheduleStopCollecting();
    }

    @Override
    public void onStateChanged(int i) {
        // LiveData.setValue requires the main thread, so these callbacks must be delivered there.
        this.owner.lastResult.setValue(Integer.valueOf(i));
    }
}
