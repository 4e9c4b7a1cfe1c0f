/*
 * Reads a battery level for JalsaNorLTS. The first byte of the reply is reported through
 * StateListener.onStateChanged, while an empty or null reply and any transport error are reported
 * through onResult.
 */
package com.torvovik.device;

import app.ble.callback.StateListener;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;
import app.ble.core.exception.CallbackException;

class JalsaNorLTSBatteryCallback extends BaseBleCallback {
   final JalsaNorLTS cardio;
   final StateListener callback;

   JalsaNorLTSBatteryCallback(JalsaNorLTS cardio, StateListener callback) {
      this.cardio = cardio;
      this.callback = callback;
   }

   @Override
   public void onData(byte[] data) {
      if(data != null && data.length >= 1) {
         // Masks to unsigned, so a byte 0xFF yields 255 instead of -1; bytes after the first are
         // ignored.
         int level = data[0] & 255;
         this.callback.onStateChanged(level);
      } else {
         this.callback.onResult(new CallbackException("get battery error"));
      }

   }

   @Override
   public void onResult(BleCallback error) {
      this.callback.onResult(error);
   }
}
