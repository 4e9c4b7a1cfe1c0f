/*
 * Feeds data callbacks into a CheckViewModel: start and result set stage and the finished value,
 * and progress updates drive the sample bar, the check bar and the success count until the check
 * ends.
 */
package com.jalsanor.ui.check.ing;

import app.ble.callback.SimpleDataListener;
import lib.ble.client.exception.BleCallback;
import app.api.EventBus;

/**
 * Splits the progress value into two phases: up to ecgPrepareDuration it drives sampleProgress from 0 to 1,
 * beyond it drives the check progress.
 */
class ProgressListener extends SimpleDataListener {
    final CheckViewModel owner;

    ProgressListener(CheckViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        // Stage 7 with finished true marks data flowing, and dataEnabled lets the view model
        // accept data.
        owner.stage.set(7);
        owner.finished.setValue(true);
        owner.dataEnabled = true;
    }

    @Override
    public void onResult(BleCallback callback) {
        // A result switches to stage 6 and clears finished.
        owner.stage.set(6);
        owner.finished.setValue(false);
    }

    @Override
    public void onData(byte[] data) {

    }

    @Override
    public void onProgress(float progress) {
        // With autoReconnect set, each progress update disposes the owner's pending work.
        if (owner.autoReconnect) {
            owner.dispose();
        }
        // After the end is posted, further progress is ignored, so "end_check" is posted once.
        if (owner.checkEnded) {
            return;
        }
        float threshold = owner.ecgPrepareDuration ;
        // Example: ecgPrepareDuration 10 and progress 5 set sampleProgress to 0.5.
        if (progress <= threshold) {
            owner.sampleProgress.set(progress / threshold);
        }else {
            owner.sampleProgress.set(0);
            // Example: ecgPrepareDuration 10, checkDuration 60 and progress 40 give base 30, progress 0.5
            // and successCount 30.
            float base = progress  - threshold;
            float value = base  / owner.checkDuration;
            owner.progress.set(value);
            owner.successCount.set((int) base);
            if (value >= 1) {
                owner.checkEnded = true;
                EventBus.getInstance().getEvent("end_check",Boolean.class).postValue(true);
            }

        }
    }

}
