/*
 * Timer task that, when it fires, passes the stored device and command code to the BloodOxygenKS
 * owner's sendCommand.
 */
package com.torvovik.device;

import com.torvovik.blecore.data.BleDevice;

import java.util.TimerTask;

class BloodOxygenDelayTask extends TimerTask {
    BloodOxygenDelayTask(BloodOxygenKS ks, BleDevice device, int command) {
        owner = ks;
        bleDevice = device;
        index = command;
    }

    private final BloodOxygenKS owner;
    private final BleDevice bleDevice;
    private final int index;

    @Override
    public void run() {
        owner.sendCommand(bleDevice, index);
    }
}
