/*
 * Reads a six-lead recorder whose notifications on 0xFFB1/0xFFB2 go to SixLDataCallback, together
 * with this object and the hub. parseSamples takes the first decoded array of each full packet for
 * beat detection. processSamples turns those samples into an averaged heart rate at 100 Hz,
 * reported through dataListener. requestInfo reads no characteristic; it defers to
 * ConverterRunnable on the main thread. Beat state is kept in two offset counters and
 * heartRateCounter and restarts after unparceling.
 */
package com.torvovik.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.ble.callback.GattListener;
import app.ble.callback.StateListener;
import app.res.BleCore;
import app.res.ResourceIds;
import app.util2.BleUuids;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.jni.util.MovingAverageFilter;
import com.torvovik.jni.util.QRSDetUtil;

/**
 * Six-lead recorder: every 20-byte notification holds a packet number, the battery level and six
 * time points of leads I and II at 100 Hz; the other four leads are derived by the converter.
 */
class JalsaNorSixL extends SimpleTorvovikDevice {
    public static final Parcelable.Creator<JalsaNorSixL> CREATOR = new JalsaNorSixLCreator();
    private final int SAMPLING = 100;     // 采样率
    private final int ADUNIT = 400;       // 分辨力
    private final int PASSAGE_NUMBERS = 6;
    /**
     * parseSamples rejects shorter packets before decodeLeads sees them.
     */
    private final int PACKET_SIZE = 20;
    private final int ECG_SUUID = 0xFFB1;
    private final int ECG_CUUID = 0xFFB2;

    float time;
    /**
     * Sample index of the last beat; 0 means no beat yet, since the first possible beat index is
     * 1.
     */
    private int preOffsetPoint = 0;
    private int currentOffsetPoint = 0;
    private MovingAverageFilter heartRateCounter;

    JalsaNorSixL() {
        converter = new JalsaNorSixLConverter();
        // Three calls with last argument 1 run before any sample; processSamples always passes 0
        // as that argument.
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(320, 0, 1);
        heartRateCounter = new MovingAverageFilter();
    }

    protected JalsaNorSixL(Parcel in) {
        // Same order as writeToParcel: time, converter, active, index.
        time = in.readFloat();
        converter = in.readParcelable(IConverter.class.getClassLoader());
        active = in.readByte() != 0;
        index = in.readInt();
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(320, 0, 1);
        // Beat state is not parcelled, so both offsets restart at 0 with a new filter.
        heartRateCounter = new MovingAverageFilter();
    }

    @Override
    public String getName() {
        return "JalsaNor 6L";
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
        // SixLDataCallback receives this device, resetTime, the listener and the hub for each
        // notification.
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(ECG_SUUID).toString(), BleUuids.uuid16(ECG_CUUID).toString(),
                new SixLDataCallback(this, resetTime, callback, hub));
    }

    @Override
    public void requestInfo(BleDevice device, StateListener callback) {
        // The converter keeps the level of the last packet; it is reported 500 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunnable(this, callback), 500);
    }

    /**
     * Lead I of a packet, for beat detection; short packets give null.
     */
    int[] parseSamples(byte[] packet) {
        // A null packet and a short packet both give null. Callers must check the result before
        // passing it to processSamples, which reads its length.
        if (packet == null || packet.length < PACKET_SIZE) {
            return null;
        }
        // Only the first array that decodeLeads returns feeds beat detection.
        return JalsaNorSixLConverter.decodeLeads(packet)[0];
    }

    void processSamples(int[] samples) {
        for (int i = 0; i < samples.length; i++) {
            // Rates use 100 Hz. For example, beats at indices 40 and 140 give a 100-sample gap,
            // which is one second here.
            int beat = QRSDetUtil.detectQrs(SAMPLING, samples[i], 0);
            // The index rises after the detector call, so the first beat is at index 1 or more.
            currentOffsetPoint++;
            if (beat != 0) {
                if (preOffsetPoint != 0) {
                    float hr = QRSDetUtil.heartRateBetween(SAMPLING, preOffsetPoint, currentOffsetPoint);
                    // The rate is truncated toward zero, so 59.8 counts as 59; without a listener
                    // it is still averaged.
                    heartRateCounter.add((int) hr);
                    int average = heartRateCounter.average();
                    if (dataListener != null) {
                        dataListener.onCode(average);
                    }
                }
                // Set on every beat, so the first beat only fixes the starting point for the next
                // gap.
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
        // The order must match the Parcel constructor: time, converter, active flag, index.
        dest.writeFloat(time);
        dest.writeParcelable(converter, flags);
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeInt(index);
    }
}
