/*
 * Records a JalsaNorUN data stream tied to a name. Each chunk goes through processPacket and QRS
 * detection. Each completed packet is queued on the TorvovikRecorder, counted toward elapsed time
 * and converted into the DeviceDataHub. An error reports onResult and deletes the file at that
 * name, while completion hands the name to the callback's onFailure.
 */
package com.torvovik.device;

import app.ble.callback.AbstractGattListener;
import app.ble.core.callback.CommandCallback;
import lib.ble.client.exception.BleCallback;
import app.ble.util.FileUtils;

class JalsaNorUNNamedCallback extends CommandCallback {
   final JalsaNorUN cardio;
   final boolean keepTime;
   final AbstractGattListener stringCallback;
   final String name;
   final DeviceDataHub session;

   JalsaNorUNNamedCallback(JalsaNorUN cardio, boolean keepTime, AbstractGattListener stringCallback, String name, DeviceDataHub session) {
      this.cardio = cardio;
      this.keepTime = keepTime;
      this.stringCallback = stringCallback;
      this.name = name;
      this.session = session;
   }

   @Override
   public void onResult(BleCallback error) {
      this.stringCallback.onResult(error);
      // Deletion follows the error report, so the listener sees the error before the file is
      // removed.
      FileUtils.deleteFile(this.name);
   }

   @Override
   public void onComplete() {
      if(!this.keepTime) {
         this.cardio.time = 0.0F;
      }

      this.stringCallback.onFailure(this.name);
   }

   @Override
   public void onData(byte[] data) {
      // packet stays null until processPacket yields one, but the raw chunk is still used for
      // samples either way.
      byte[] packet = this.cardio.processPacket(this.session, data, this.stringCallback);
      int[] samples = this.cardio.toIntArray(data);
      if(samples != null) {
         this.cardio.detectQrs(samples);
      }

      if(packet != null) {
         TorvovikRecorder.getInstance().enqueue(packet);
         JalsaNorUN cardio = this.cardio;
         // Each packet adds 0.0375, twice the LTS step, so 40 packets report 1.5.
         cardio.time += 0.0375F;
         this.stringCallback.onProgress(this.cardio.time);
         // The flag is always false here, whatever time or active hold, unlike the read callback.
         this.cardio.converter.convertBytes(this.session, packet, 1, false);
      }

   }
}
