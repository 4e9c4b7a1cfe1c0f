/*
 * Turns data-stream events from the blood-oxygen device into BloodOxygenViewModel updates: a start
 * sets state 7 and begins the countdown, and a result sets state 6.
 */
package com.jalsanor.ui.check.bloodoxygen;

import lib.ble.client.exception.BleCallback;
import app.ble.callback.SimpleDataListener;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class BloodOxygenDataCallback extends SimpleDataListener {
    final BloodOxygenViewModel viewModel;

    BloodOxygenDataCallback(BloodOxygenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        // get data success
        viewModel.state.set(7);
        // Emits 0, 1, 2 and so on, once a second, into countdown. The Disposable goes to
        // timerDisposable so a disconnect can stop it, and into disposables so onCleared stops it
        // too.
        viewModel.disposables.add(Observable.interval(1, TimeUnit.SECONDS)
                .doOnSubscribe(aLong -> viewModel.timerDisposable = aLong)
                .subscribe(viewModel.countdown::postValue));
    }

    @Override
    public void onResult(BleCallback callback) {
        // get data failed
        viewModel.state.set(6);
    }

    @Override
    public void onProgress(float percent) {

    }
}
