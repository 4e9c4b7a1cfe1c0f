/*
 * Reads the device's real-time clock for a JalsaNorSTDF. It converts the six returned bytes into
 * epoch milliseconds and passes them to the TimeoutListener's onTimeout. Errors and short replies
 * go to onResult.
 */
package com.torvovik.device;

import com.torvovik.blecore.data.BleDevice;

import app.ble.callback.TimeoutListener;
import lib.ble.client.exception.BleCallback;
import app.sdk.res.exception.BleException;
import app.core.res.gatt.BaseGattCallback;

import java.util.Calendar;

class RtcTimeCallback extends BaseGattCallback {
    final JalsaNorSTDF owner;
    final BleDevice bleDevice;
    final TimeoutListener callback;

    RtcTimeCallback(JalsaNorSTDF owner, BleDevice bleDevice, TimeoutListener callback) {
        this.owner = owner;
        this.bleDevice = bleDevice;
        this.callback = callback;
    }

    @Override
    public void onError(BleCallback error) {
        callback.onResult(error);
    }

    @Override
    public void onStart() {
        // The read is issued with the caller's listener rather than this callback.
        owner.readRtcTime(bleDevice, callback);
    }

    @Override
    public void onData(byte[] data) {
        // A reply needs at least six bytes: year, month, day, hour, minute and second. Extra bytes
        // are ignored.
        if (data.length < 6) {
            callback.onResult(new BleException("GET RTC TIME FAILURE"));
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Bytes are signed, so a byte value above 127 reads as negative. The year is an offset
        // from 2000.
        int y = (int) data[0] + 2000;
        // The device sends months 1 to 12, while Calendar counts months from 0, so a month byte of
        // 1 becomes index 0.
        int M = (int) data[1] - 1;
        int d = (int) data[2];
        int h = (int) data[3];
        int m = (int) data[4];
        int s = (int) data[5];
        // The fields are interpreted in the default time zone of the Calendar instance.
        calendar.set(y, M, d, h, m, s);
        long time = calendar.getTimeInMillis();
        callback.onTimeout(time);
    }
}
