/*
 * Relays a JalsaNorLTS transfer step to a GattListener. Transport errors go straight to onResult,
 * and each data chunk is converted into the DeviceDataHub before being forwarded. Completion
 * chains into the next request instead of signalling onStart.
 */
package com.torvovik.device;

import com.torvovik.blecore.data.BleDevice;
import app.ble.callback.GattListener;
import app.ble.core.callback.CommandCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Converts JalsaNorLTS data as part 3; on completion it requests the offline count.
 */
class JalsaNorLTSDisconnectCallback extends CommandCallback {
   final JalsaNorLTS cardio;
   final BleDevice device;
   final GattListener listener;
   final DeviceDataHub session;

   JalsaNorLTSDisconnectCallback(JalsaNorLTS cardio, BleDevice device, GattListener listener, DeviceDataHub session) {
      this.cardio = cardio;
      this.device = device;
      this.listener = listener;
      this.session = session;
   }

   @Override
   public void onResult(BleCallback error) {
      this.listener.onResult(error);
   }

   @Override
   public void onComplete() {
      // Passes the same device and listener on, so one listener follows both steps.
      this.cardio.requestOfflineCount(this.device, this.listener);
   }

   @Override
   public void onData(byte[] data) {
      SimpleTorvovikDevice device = this.cardio;
      // Part is fixed at 3 and time is not checked, unlike the connect step that gates on index.
      device.converter.convertBytes(this.session, data, 3, device.active);
      this.listener.onData(data);
   }
}
