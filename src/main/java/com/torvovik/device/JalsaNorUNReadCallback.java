/*
 * Reads JalsaNorUN data into the DeviceDataHub. processPacket turns raw chunks into packets, and
 * the raw chunks also feed QRS detection. Only complete packets move time and reach the converter.
 * Errors are logged and passed to onResult, and completion optionally resets time before
 * signalling onStart.
 */
package com.torvovik.device;

import android.util.Log;
import app.ble.callback.GattListener;
import app.ble.core.callback.CommandCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Handles the JalsaNorUN read stream: each packet advances the time, reports progress and feeds
 * the converter.
 */
class JalsaNorUNReadCallback extends CommandCallback {
   final JalsaNorUN cardio;
   final boolean keepTime;
   final GattListener listener;
   final DeviceDataHub session;

   JalsaNorUNReadCallback(JalsaNorUN cardio, boolean keepTime, GattListener listener, DeviceDataHub session) {
      this.cardio = cardio;
      this.keepTime = keepTime;
      this.listener = listener;
      this.session = session;
   }

   @Override
   public void onResult(BleCallback error) {
      Log.d("Otter", "获取数据失败异常:  " + error);
      this.listener.onResult(error);
   }

   @Override
   public void onComplete() {
      if(!this.keepTime) {
         // Unless keepTime is set, the next transfer counts time from zero again.
         this.cardio.time = 0.0F;
      }

      this.listener.onStart();
   }

   @Override
   public void onData(byte[] data) {
      byte[] packet = this.cardio.processPacket(this.session, data, this.listener);
      // Samples come from the raw chunk, not the packet, so QRS detection runs even for chunks
      // that yield no packet.
      int[] samples = this.cardio.toIntArray(data);
      if(samples != null) {
         this.cardio.detectQrs(samples);
      }

      // With a null packet, time, progress and conversion are all skipped for this chunk.
      if(packet != null) {
         JalsaNorUN cardio = this.cardio;
         cardio.time += 0.0375F;
         this.listener.onProgress(this.cardio.time);
         IConverter converter = this.cardio.converter;
         DeviceDataHub session = this.session;
         float time = this.cardio.time;
         JalsaNorUN device = this.cardio;
         // Part is 1, and the flag is true only once time exceeds cardio.index while the device is
         // active. For example, with index 1.0 and time starting at 0, the 27th packet (time
         // 1.0125) is the first to set it.
         converter.convertBytes(session, packet, 1, time > device.index && device.active);
      }

   }
}
