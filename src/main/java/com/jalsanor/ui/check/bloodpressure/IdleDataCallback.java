/*
 * Listener passed to the device by toggleMeasure. Both callbacks are empty, so any result or
 * notification it receives is dropped.
 */
package com.jalsanor.ui.check.bloodpressure;

import lib.ble.client.exception.BleCallback;
import app.ble.callback.NotifyListener;

class IdleDataCallback implements NotifyListener {
    final BloodPressureViewModel viewModel;

    IdleDataCallback(BloodPressureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(BleCallback info) {
    }

    @Override
    public void onNotify(int cid, int sid, byte[] value) {
    }
}
