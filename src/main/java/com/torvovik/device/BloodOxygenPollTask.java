/*
 * Timer task that sends CMD_POLL to the BloodOxygenKS device, reading the device through the
 * notify callback's owner when the task runs.
 */
package com.torvovik.device;

import java.util.TimerTask;

class BloodOxygenPollTask extends TimerTask {
    BloodOxygenPollTask(BloodOxygenNotifyCallback blood) {
        owner = blood;
    }

    private final BloodOxygenNotifyCallback owner;

    @Override
    public void run() {
        owner.owner.sendCommand(owner.owner.device, BloodOxygenIdleTask.CMD_POLL);
    }
}
