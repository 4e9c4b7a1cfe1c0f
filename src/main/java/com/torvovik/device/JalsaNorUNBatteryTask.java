/*
 * Reports the cached JalsaNorUN battery reading when run, and posts an error to the StateListener
 * when nothing has been cached yet.
 */
package com.torvovik.device;

import app.ble.callback.StateListener;
import app.ble.core.exception.CallbackException;

class JalsaNorUNBatteryTask implements Runnable {
   final JalsaNorUN cardio;
   final StateListener callback;

   JalsaNorUNBatteryTask(JalsaNorUN cardio, StateListener callback) {
      this.cardio = cardio;
      this.callback = callback;
   }

   public void run() {
      if(this.cardio.mBatCache == null) {
         this.callback.onResult(new CallbackException("not receive battery!!!"));
      } else {
         // Only the first element is reported; later entries of the cache are ignored.
         int level = this.cardio.mBatCache[0];
         this.callback.onStateChanged(level);
      }

   }
}
