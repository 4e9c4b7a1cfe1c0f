/*
 * Timer task that, when it fires, sends command 65521 to the device held by the BloodOxygenKS that
 * owns the parent callback.
 */
package com.torvovik.device;

import java.util.TimerTask;

class BloodOxygenKSResetTask extends TimerTask {
   final BloodOxygenNotifyCallback parent;

   BloodOxygenKSResetTask(BloodOxygenNotifyCallback parent) {
      this.parent = parent;
   }

   public void run() {
      BloodOxygenKS oxygen = this.parent.owner;
      oxygen.sendCommand(oxygen.device, 65521);
   }
}
