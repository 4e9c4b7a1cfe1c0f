package com.torvovik.device;

import app.ble.core.callback.NotifyCallback;
import app.ble.core.exception.BleCallback;

/**
 * Notify callback that ignores both notifications and errors.
 */
class JalsaNorLTSEmptyListener extends NotifyCallback {
   final JalsaNorLTS cardio;

   JalsaNorLTSEmptyListener(JalsaNorLTS cardio) {
      this.cardio = cardio;
   }

   @Override
   public void onNotify(int first, int second, byte[] data) {
   }

   @Override
   public void onResult(BleCallback error) {
   }
}
