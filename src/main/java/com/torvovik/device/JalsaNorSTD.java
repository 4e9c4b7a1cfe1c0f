/*
 * Streams single-lead ECG from one notify characteristic and turns it into samples and an averaged
 * heart rate. processBlockFiltered subscribes on 0xFFB1/0xFFB2 and hands this object, the hub and
 * the listener to JalsaNorSTDNotifyCallback. bytesToInts splits each payload into samples, and
 * detectBeats feeds them one at a time to the QRS detector and reports averaged rates through
 * dataListener. The two offset counters and heartRateCounter carry beat state across calls, so
 * samples must be fed in order and from one stream. Only time, count, converter, active and index
 * are parcelled, so beat state starts fresh after a restore.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.ble.callback.GattListener;
import app.ble.callback.StateListener;
import app.res.BleCore;
import app.res.ResourceIds;
import app.util2.BleUuids;
import app.util2.ByteUtils;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.jni.util.MovingAverageFilter;
import com.torvovik.jni.util.QRSDetUtil;

/**
 * Single-lead ECG recorder: 200 Hz, ten unsigned 16-bit little-endian samples per notification,
 * streaming as soon as notifications are on.
 */
class JalsaNorSTD extends SimpleTorvovikDevice {
    /**
     * Android looks up a Parcelable's public static CREATOR field by this name to rebuild
     * instances.
     */
    public static final Parcelable.Creator<JalsaNorSTD> CREATOR = new JalsaNorSTDCreator();
    private final int SAMPLING = 200;     // 采样率
    private final int ADUNIT = 840;       // 分辨力
    private final int PASSAGE_NUMBERS = 1;
    private final int ECG_SUUID = 0xFFB1;
    private final int ECG_CUUID = 0xFFB2;
    private final int BATTERY_SUUID = 0x180F;
    private final int BATTERY_CUUID = 0x2A19;

    float time;
    /**
     * Notifications received since the device was made.
     */
    int count;
    /**
     * Sample index of the last beat. 0 means no beat yet; this works because currentOffsetPoint is
     * raised before any beat is checked, so a real beat is always at index 1 or more.
     */
    private int preOffsetPoint = 0;
    /**
     * Samples fed to the detector since construction or unparceling. It only grows, so at 200 Hz
     * it passes Integer.MAX_VALUE after about 124 days of samples.
     */
    private int currentOffsetPoint = 0;
    private MovingAverageFilter heartRateCounter;

    JalsaNorSTD() {
        converter = new JalsaNorSTDConverter();
        // Three calls with last argument 1, at 160, 200 and 320, run before any sample;
        // detectBeats always passes 0 as that argument.
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(320, 0, 1);
        heartRateCounter = new MovingAverageFilter();
    }

    protected JalsaNorSTD(Parcel in) {
        // Same order as writeToParcel: time, count, converter, active, index.
        time = in.readFloat();
        count = in.readInt();
        converter = in.readParcelable(IConverter.class.getClassLoader());
        active = in.readByte() != 0;
        index = in.readInt();
        // Beat state is not parcelled: these lines repeat the no-argument constructor, and both
        // offsets start again at 0.
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(320, 0, 1);
        heartRateCounter = new MovingAverageFilter();
    }

    @Override
    public String getName() {
        return "JalsaNor STD";
    }

    @Override
    public int getSampling() {
        return SAMPLING;
    }

    @Override
    public int getAdUnit() {
        return ADUNIT;
    }

    @Override
    public int getPassageNumbers() {
        return PASSAGE_NUMBERS;
    }

    @Override
    @DrawableRes
    public int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_device_jalsanor_un;
    }

    @Override
    public void sendPayload(BleDevice device, String payload, GattListener callback) {
    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub hub, BleDevice device, GattListener callback, boolean resetTime) {
        // Each notification on 0xFFB1/0xFFB2 goes to JalsaNorSTDNotifyCallback, which receives
        // this device, resetTime, the listener and the hub.
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(ECG_SUUID).toString(), BleUuids.uuid16(ECG_CUUID).toString(),
                new JalsaNorSTDNotifyCallback(this, resetTime, callback, hub));
    }

    @Override
    public void requestInfo(BleDevice device, StateListener callback) {
        // The standard battery level characteristic, one byte from 0 to 100.
        BleCore.getInstance().read(device, BleUuids.uuid16(BATTERY_SUUID).toString(), BleUuids.uuid16(BATTERY_CUUID).toString(),
                new JalsaNorSTDBatteryCallback(this, callback));
    }

    int[] bytesToInts(byte[] data) {
        // Integer division drops an odd trailing byte: 20 bytes give 10 samples, and 21 bytes also
        // give 10.
        int[] samples = new int[data.length / 2];
        for (int i = 0; i < samples.length; i++) {
            // Sample i combines bytes 2i and 2i+1.
            samples[i] = ByteUtils.bytesToUnsignedShortLE(data[i * 2], data[i * 2 + 1]);
        }
        return samples;
    }

    /**
     * The first beat only sets the reference point; each later beat reports the averaged rate.
     */
    void detectBeats(int[] samples) {
        for (int i = 0; i < samples.length; i++) {
            // Every sample is passed with last argument 0; a non-zero result marks a beat at this
            // sample.
            int beat = QRSDetUtil.detectQrs(SAMPLING, samples[i], 0);
            // The index rises after the detector call, so a beat found on the very first sample is
            // at index 1.
            currentOffsetPoint++;
            if (beat != 0) {
                if (preOffsetPoint != 0) {
                    // Worked case: beats at indices 150 and 350 pass a 200-sample gap, which is
                    // one second at 200 Hz.
                    float hr = QRSDetUtil.heartRateBetween(SAMPLING, preOffsetPoint, currentOffsetPoint);
                    // The rate is truncated toward zero before averaging, so 72.9 counts as 72.
                    heartRateCounter.add((int) hr);
                    int average = heartRateCounter.average();
                    // With no listener the filter still takes the rate; only the report is
                    // skipped.
                    if (dataListener != null) {
                        dataListener.onCode(average);
                    }
                }
                // Set on every beat, including the first, so the next gap is measured from here.
                preOffsetPoint = currentOffsetPoint;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(time);
        dest.writeInt(count);
        dest.writeParcelable(converter, flags);
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeInt(index);
    }
}
