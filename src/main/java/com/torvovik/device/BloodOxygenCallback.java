/*
 * Command callback for a blood-oxygen read that relays results to a GattListener. An error goes to
 * onResult and completion is reported as onStart. Each data chunk is first converted into the
 * shared DeviceDataHub and then passed on raw.
 */
package com.torvovik.device;

import app.ble.callback.GattListener;
import app.ble.core.callback.CommandCallback;
import lib.ble.client.exception.BleCallback;

class BloodOxygenCallback extends CommandCallback {
   final BloodOxygen oxygen;
   final GattListener listener;
   final DeviceDataHub session;

   BloodOxygenCallback(BloodOxygen oxygen, GattListener listener, DeviceDataHub session) {
      this.oxygen = oxygen;
      this.listener = listener;
      this.session = session;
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
      SimpleTorvovikDevice device = this.oxygen;
      // Passes part 0 and the device's active flag, and converts before the listener sees the same
      // bytes.
      device.converter.convertBytes(this.session, data, 0, device.active);
      this.listener.onData(data);
   }
}
