/*
 * Notification callback for JalsaNorLTS whose handlers both do nothing, so notifications and any
 * error result are dropped without reaching a listener.
 */
package com.torvovik.device;

import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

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
