/*
 * Reads the device's real-time clock. Once the base callback reports ready, it asks the owning
 * device to read the clock. It then turns the six returned date bytes into epoch milliseconds for
 * the listener, or hands any failure or short reply to the same listener.
 */
package com.torvovik.device;

import app.ble.callback.TimeoutListener;
import app.core.res.base.RtcBaseCallback;
import lib.ble.client.exception.BleCallback;
import app.core.res.callback.BleError;

import com.torvovik.blecore.data.BleDevice;

import java.util.Calendar;

class RtcTimeCallback2 extends RtcBaseCallback {
    final JalsaNorTTM owner;
    final BleDevice device;
    final TimeoutListener callback;

    RtcTimeCallback2(JalsaNorTTM ttm, BleDevice device, TimeoutListener timeoutListener) {
        super();
        this.owner = ttm;
        this.device = device;
        this.callback = timeoutListener;
    }

    @Override
    public void onFailure(BleCallback callback) {
        this.callback.onResult(callback);
    }

    @Override
    public void onReady() {
        this.owner.readRtcTime(this.device, this.callback);
    }

    @Override
    public void onData(byte[] bytes) {
        if (bytes.length < 6) {
            this.callback.onResult(new BleError("GET RTC TIME FAILURE"));
            return;
        }
        Calendar instance = Calendar.getInstance();
        // Byte 0 is years after 2000 and byte 1 a one-based month, so bytes 24, 3, 5, 10, 30, 0
        // give 2024, Calendar month 2 (March), day 5, 10:30:00.
        instance.set(bytes[0] + 2000, bytes[1] - 1, bytes[2], bytes[3], bytes[4], bytes[5]);
        this.callback.onTimeout(instance.getTimeInMillis());
    }
}
