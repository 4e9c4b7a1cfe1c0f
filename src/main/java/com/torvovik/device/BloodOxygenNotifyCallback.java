/*
 * Handles each read reply from a BloodOxygenKS. It clears the owner's scheduled flag and passes
 * the bytes to the owner's converter and listener. It then queues the next step on the owner's
 * retryTimer, so replies keep chaining while a timer and device exist.
 */
package com.torvovik.device;

import lib.ble.client.callback.ReadCallback;
import lib.ble.client.exception.BleCallback;

import java.util.Timer;

class BloodOxygenNotifyCallback extends ReadCallback {
    BloodOxygenNotifyCallback(BloodOxygenKS ks) {
        owner = ks;
    }

    final BloodOxygenKS owner;

    @Override
    public void onData(byte[] data) {
        owner.scheduled = false;
        owner.converter.convertBytes(owner.dataHub, data, 0, owner.active);
        owner.listener.onData(data);
        // The reply needs at least two bytes. A second byte of 2 queues a reset after 800 ms; any
        // other value queues a poll after 80 ms.
        if (data[1] == 2) {
            Timer timer = owner.retryTimer;
            if (timer != null && owner.device != null) {
                timer.schedule(new BloodOxygenKSResetTask(this), 800);
            }
        } else {
            Timer timer = owner.retryTimer;
            if (timer != null && owner.device != null) {
                timer.schedule(new BloodOxygenPollTask(this), 80);
            }
        }
    }

    @Override
    public void onFailure(BleCallback result) {
        owner.scheduled = false;
    }
}
