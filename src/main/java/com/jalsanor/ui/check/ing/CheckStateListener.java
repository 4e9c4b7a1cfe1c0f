/*
 * Passes state events to the same CheckViewModel. A result and a state change both schedule the
 * start of collection, and a state change first publishes its integer as the battery level.
 */
package com.jalsanor.ui.check.ing;

import app.ble.callback.StateListener;
import lib.ble.client.exception.BleCallback;

class CheckStateListener implements StateListener {

    final CheckViewModel viewModel;

    CheckStateListener(CheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(BleCallback callback) {
        viewModel.scheduleBeginCollection();
    }

    @Override
    public void onStateChanged(int state) {
        viewModel.batteryLevel.setValue(state);

        viewModel.scheduleBeginCollection();
    }

}
