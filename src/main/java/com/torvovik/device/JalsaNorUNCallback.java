/*
 * Command callback for JalsaNorUN that forwards everything to a GattListener: errors to onResult,
 * raw data unchanged to onData, and completion as onStart. No conversion or time tracking happens
 * here, unlike the read callbacks.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import app.ble.core.callback.CommandCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorUNCallback extends CommandCallback {
   final JalsaNorUN cardio;
   final GattListener listener;

   JalsaNorUNCallback(JalsaNorUN cardio, GattListener listener) {
      this.cardio = cardio;
      this.listener = listener;
   }

   @Override
   public void onResult(BleCallback error) {
      this.listener.onResult(error);
   }

   @Override
   public void onComplete() {
      this.listener.onStart();
   }

   @Override
   public void onData(byte[] data) {
      this.listener.onData(data);
   }
}
