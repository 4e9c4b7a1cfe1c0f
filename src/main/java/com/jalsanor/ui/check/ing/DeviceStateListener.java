/*
 * Maps GATT events onto CheckingViewModel2. Start sets progress step 7 with ready true, stops
 * tickTask and loads monitor projects. A result sets step 6 with ready false and also stops
 * tickTask. Progress goes to updateProgress.
 */
package com.jalsanor.ui.check.ing;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;

class DeviceStateListener implements GattListener {
    final CheckingViewModel2 owner;

    DeviceStateListener(CheckingViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        this.owner.progressState.set(7);
        this.owner.readyLiveData.postValue(true);
        this.owner.uiHandler.removeCallbacks(this.owner.tickTask);
        this.owner.getMonitorProjects();
    }

    @Override
    public void onResult(BleCallback error) {
        this.owner.progressState.set(6);
        this.owner.readyLiveData.postValue(false);
        this.owner.uiHandler.removeCallbacks(this.owner.tickTask);
    }

    @Override
    public void onData(byte[] data) {
        // While recording, incoming data releases the owner first, but the chunk is still emitted
        // to dataSubject afterwards.
        if (this.owner.recording) {
            this.owner.release();
        }

        this.owner.dataSubject.onNext(data);
    }

    @Override
    public void onProgress(float progress) {
        this.owner.updateProgress(progress);
    }
}
