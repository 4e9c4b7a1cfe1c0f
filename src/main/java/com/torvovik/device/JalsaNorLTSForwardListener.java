/*
 * Adapts a NotifyListener to the NotifyCallback type. Every notification is passed on with its two
 * int arguments and payload unchanged, and every result, errors included, goes to the listener's
 * onResult.
 */
package com.torvovik.device;

import app.ble.callback.NotifyListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorLTSForwardListener extends NotifyCallback {
   final JalsaNorLTS cardio;
   final NotifyListener listener;

   JalsaNorLTSForwardListener(JalsaNorLTS cardio, NotifyListener listener) {
      this.cardio = cardio;
      this.listener = listener;
   }

   @Override
   public void onNotify(int first, int second, byte[] data) {
      this.listener.onNotify(first, second, data);
   }

   @Override
   public void onResult(BleCallback error) {
      this.listener.onResult(error);
   }
}
