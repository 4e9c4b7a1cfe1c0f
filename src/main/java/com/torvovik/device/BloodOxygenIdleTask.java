/*
 * Timer task bound to a BloodOxygenKS; it also holds the CMD_POLL command code that
 * BloodOxygenPollTask sends.
 */
package com.torvovik.device;

import java.util.TimerTask;

class BloodOxygenIdleTask extends TimerTask {
    BloodOxygenIdleTask(BloodOxygenKS ks) {
        owner = ks;
    }

    private final BloodOxygenKS owner;
    static final int CMD_POLL = 0xFFF3;

    @Override
    public void run() {

    }
}
