/*
 * Turns a JalsaNorLTS notification into a start signal, and forwards results to
 * GattListener.onResult.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorLTSStateListener extends NotifyCallback {
   final JalsaNorLTS cardio;
   final GattListener listener;

   JalsaNorLTSStateListener(JalsaNorLTS cardio, GattListener listener) {
      this.cardio = cardio;
      this.listener = listener;
   }

   @Override
   public void onNotify(int first, int second, byte[] data) {
      // The arguments and payload are not inspected, so every notification triggers another
      // onStart.
      this.listener.onStart();
   }

   @Override
   public void onResult(BleCallback error) {
      this.listener.onResult(error);
   }
}
