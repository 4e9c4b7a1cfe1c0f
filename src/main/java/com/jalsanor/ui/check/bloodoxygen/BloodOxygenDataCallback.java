package com.jalsanor.ui.check.bloodoxygen;

import app.ble.common.callback.BleCallback;
import app.ble.callback.SimpleDataListener;

import d.a.C;

import java.util.concurrent.TimeUnit;

/**
 * Maps data request results onto viewModel.state and starts the measuring countdown on success.
 */
class BloodOxygenDataCallback extends SimpleDataListener {
    final BloodOxygenViewModel viewModel;

    BloodOxygenDataCallback(BloodOxygenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        // get data success
        viewModel.state.set(7);
        // Ticks once per second and posts each tick to countdown; the subscription is kept in
        // timerDisposable so a disconnect can stop it, and in disposables so onCleared does too.
        viewModel.disposables.b(C.e(1, TimeUnit.SECONDS)
                .g(aLong -> viewModel.timerDisposable = aLong)
                .j(viewModel.countdown::postValue));
    }

    @Override
    public void onFailure(BleCallback callback) {
        // get data failed
        viewModel.state.set(6);
    }

    @Override
    public void onProgress(float percent) {

    }
}
