/*
 * Timer task scheduled 4000 ms after a BloodOxygenKS notification; it reads the device field when
 * it runs, not when scheduled, and restarts the session there.
 */
package com.torvovik.device;

import java.util.TimerTask;

class BloodOxygenKSTimeoutTask extends TimerTask {
   final BloodOxygenKSListener parent;

   BloodOxygenKSTimeoutTask(BloodOxygenKSListener parent) {
      this.parent = parent;
   }

   public void run() {
      BloodOxygenKS oxygen = this.parent.oxygen;
      oxygen.restartSession(oxygen.device);
   }
}
