/*
 * Ignores both the notifications and the result it receives, so a write it is attached to leaves
 * no trace in the owner or the log.
 */
package com.jalsanor.ui.check.ing;

import app.ble.callback.NotifyListener;
import lib.ble.client.exception.BleCallback;

class SilentWriteListenerB implements NotifyListener {
    final CheckingViewModel owner;

    SilentWriteListenerB(CheckingViewModel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onNotify(int group, int mode, byte[] payload) {
    }

    @Override
    public void onResult(BleCallback callback) {
    }
}
