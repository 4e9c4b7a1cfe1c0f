/*
 * Forwards device state callbacks to the owning CheckViewModel: a result calls
 * scheduleRegisterState, and every state change is written to its batteryLevel value.
 */
package com.jalsanor.ui.check.ing;

import app.ble.callback.StateListener;
import lib.ble.client.exception.BleCallback;

class CheckCallbackAdapter implements StateListener {

    final CheckViewModel owner;

    CheckCallbackAdapter(CheckViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(BleCallback callback) {
        owner.scheduleRegisterState();
    }

    @Override
    public void onStateChanged(int state) {
        owner.batteryLevel.setValue(state);
    }

}
