/*
 * Notification callback for BloodOxygenKS that clears the scheduled flag on every notification or
 * result, and after a notification arms a one-shot restart of the session.
 */
package com.torvovik.device;

import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;
import java.util.Timer;

class BloodOxygenKSListener extends NotifyCallback {
   final BloodOxygenKS oxygen;

   BloodOxygenKSListener(BloodOxygenKS oxygen) {
      this.oxygen = oxygen;
   }

   @Override
   public void onNotify(int first, int second, byte[] data) {
      BloodOxygenKS oxygen = this.oxygen;
      oxygen.scheduled = false;
      Timer timer = oxygen.retryTimer;
      if(timer != null && oxygen.device != null) {
         // BloodOxygenKSTimeoutTask fires once after 4000 ms and calls restartSession; this is
         // skipped when no timer or no device is set.
         timer.schedule(new BloodOxygenKSTimeoutTask(this), 4000L);
      }

   }

   @Override
   public void onResult(BleCallback error) {
      this.oxygen.scheduled = false;
   }
}
