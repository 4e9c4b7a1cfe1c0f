/*
 * Writes each reported state into the owner's indexLiveData with setValue, so it must be called on
 * the main thread. A result asks the owner to schedule its ready check.
 */
package com.jalsanor.ui.check.ing;

import app.ble.callback.StateListener;
import lib.ble.client.exception.BleCallback;

class ProgressCallback implements StateListener {
    final CheckingViewModel2 owner;

    ProgressCallback(CheckingViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(BleCallback error) {
        this.owner.scheduleReadyCheck();
    }

    @Override
    public void onStateChanged(int state) {
        this.owner.indexLiveData.setValue(state);
    }
}
