/*
 * A state change and a result both call finishMeasurementDelayed. On a state change, indexLiveData
 * gets the new state first, via setValue on the main thread.
 */
package com.jalsanor.ui.check.ing;

import app.ble.callback.StateListener;
import lib.ble.client.exception.BleCallback;

class StatusCallback implements StateListener {
    final CheckingViewModel2 owner;

    StatusCallback(CheckingViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(BleCallback error) {
        this.owner.finishMeasurementDelayed();
    }

    @Override
    public void onStateChanged(int state) {
        this.owner.indexLiveData.setValue(state);
        this.owner.finishMeasurementDelayed();
    }
}
