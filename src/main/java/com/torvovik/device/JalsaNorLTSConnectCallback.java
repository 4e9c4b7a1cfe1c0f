/*
 * Streams a JalsaNorLTS data transfer into the DeviceDataHub and the GattListener. It tracks
 * elapsed time while the device is in part 1 and parses samples from those packets. It reads and
 * writes the cardio's curPart, prePart and time fields.
 */
package com.torvovik.device;

import com.torvovik.blecore.data.BleDevice;
import app.ble.callback.GattListener;
import app.ble.core.callback.CommandCallback;
import lib.ble.client.exception.BleCallback;

/**
 * Handles the JalsaNorLTS stream; on completion it moves on to part one of the ECG request.
 */
class JalsaNorLTSConnectCallback extends CommandCallback {
   final JalsaNorLTS cardio;
   final boolean keepTime;
   final BleDevice device;
   final GattListener listener;
   final DeviceDataHub session;

   JalsaNorLTSConnectCallback(JalsaNorLTS cardio, boolean keepTime, BleDevice device, GattListener listener, DeviceDataHub session) {
      this.cardio = cardio;
      this.keepTime = keepTime;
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
      // Unless keepTime was requested, the elapsed time restarts at zero before the next request.
      if(!this.keepTime) {
         this.cardio.time = 0.0F;
      }

      this.cardio.requestEcgPartOne(this.device, this.listener);
   }

   @Override
   public void onData(byte[] data) {
      if(this.cardio.curPart == 1) {
         // Each part-1 packet adds 0.01875 to time, so 80 packets report 1.5.
         this.cardio.time += 0.01875F;
         this.listener.onProgress(this.cardio.time);
      }

      IConverter converter = this.cardio.converter;
      int part = this.cardio.curPart;
      float time = this.cardio.time;
      JalsaNorLTS cardio = this.cardio;
      // The last flag is true only once time has passed cardio.index and the device is active. For
      // example, with index 1.0 and time starting at 0, the 54th part-1 packet (time 1.0125) is
      // the first to set it.
      converter.convertBytes(this.session, data, part, time > cardio.index && cardio.active);
      int[] samples = this.cardio.parseSamples(data);
      if(samples != null && this.cardio.curPart == 1) {
         this.cardio.processSamples(samples);
      }

      cardio = this.cardio;
      // prePart is updated only after conversion and sample handling, so it holds the previous
      // packet's part until then.
      cardio.prePart = cardio.curPart;
      this.listener.onData(data);
   }
}
