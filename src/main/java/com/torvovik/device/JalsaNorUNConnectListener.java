/*
 * Waits for a JalsaNorUN notification and then starts the ECG request on the stored device with
 * the same GattListener. A result from the notification setup is passed to that listener's
 * onResult.
 */
package com.torvovik.device;

import com.torvovik.blecore.data.BleDevice;
import app.ble.callback.GattListener;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorUNConnectListener extends NotifyCallback {
   final JalsaNorUN cardio;
   final BleDevice device;
   final GattListener listener;

   JalsaNorUNConnectListener(JalsaNorUN cardio, BleDevice device, GattListener listener) {
      this.cardio = cardio;
      this.device = device;
      this.listener = listener;
   }

   @Override
   public void onNotify(int first, int second, byte[] data) {
      // Every notification triggers requestEcg, so repeated notifications issue repeated requests.
      this.cardio.requestEcg(this.device, this.listener);
   }

   @Override
   public void onResult(BleCallback error) {
      this.listener.onResult(error);
   }
}
