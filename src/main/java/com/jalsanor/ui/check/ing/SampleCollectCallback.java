/*
 * Collects data blocks for CheckingViewModel3. onStart sets statusCode 7 and marks data ready,
 * onResult sets 6 and clears the ready flag, and progress values go to updatePressure. While the
 * owner is collecting, each payload is appended to the list for the current blockIndex, and that
 * list is created the first time the index is used.
 */
package com.jalsanor.ui.check.ing;

import app.ble.callback.GattListener;
import lib.ble.client.exception.BleCallback;

import java.util.ArrayList;
import java.util.List;

class SampleCollectCallback implements GattListener {
    final CheckingViewModel3 owner;

    SampleCollectCallback(CheckingViewModel3 checkingViewModel) {
        this.owner = checkingViewModel;
    }

    @Override
    public void onStart() {
        this.owner.statusCode.set(7);
        this.owner.dataReady.setValue(true);
        // awaitingBaseline is set only when the current block is 1 and collecting has not started
        // yet.
        if (((Integer) this.owner.blockIndex.getValue()).intValue() == 1
                && !this.owner.collecting) {
            this.owner.awaitingBaseline = true;
        }
    }

    @Override
    public void onResult(BleCallback bleCallback) {
        this.owner.statusCode.set(6);
        this.owner.dataReady.setValue(false);
    }

    @Override
    public void onProgress(float progress) {
        this.owner.updatePressure(progress);
    }

    @Override
    public void onData(byte[] data) {
        // While connected is true, the owner is released on every payload, before the payload is
        // stored.
        if (this.owner.connected) {
            this.owner.release();
        }
        if (this.owner.collecting) {
            List list = (List) this.owner.blocks.get(((Integer) this.owner.blockIndex.getValue()).intValue());
            if (list == null) {
                list = new ArrayList();
                this.owner.blocks.append(((Integer) this.owner.blockIndex.getValue()).intValue(), list);
            }
            list.add(data);
        }
    }
}
