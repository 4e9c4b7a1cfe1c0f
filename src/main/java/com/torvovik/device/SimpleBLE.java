/*
 * Models a single-channel device sampled at 200 per second that streams over the 0xFFB1/0xFFB2
 * characteristic. Each notification is decoded into unsigned little-endian 16-bit samples for the
 * QRS detector, whose beats feed a moving average reported through dataListener; the same raw
 * bytes go to the converter as channel 1 and then to the caller's listener. time grows by 0.05 per
 * packet and is reported as progress. The Parcel form holds time, converter and the active flag,
 * in that order.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.ble.callback.GattListener;
import app.callback.IntCallback;
import app.res.BleCore;
import app.res.ResourceIds;
import app.util2.BleUuids;
import app.util2.ByteUtils;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.jni.util.MovingAverageFilter;
import com.torvovik.jni.util.QRSDetUtil;

class SimpleBLE extends SimpleTorvovikDevice {
    private final int SAMPLING = 200; // 采样率
    private final int ADUNIT = 840;   // 分辨力
    private final int PASSAGE_NUMBERS = 1;    // 通道数量
    private final int ECG_SUUID = 0xFFB1;     // ECG评估服务uuid
    private final int ECG_CUUID = 0xFFB2;     // ECG评估特征uuid

    /**
     * PART_ONE is the third argument to detectQrs in both constructors, while detectBeats passes 0
     * there.
     */
    private final int PART_ONE = 1,
            POINTS_EACH_RECEIVED = 10;

    public static final Parcelable.Creator<SimpleBLE> CREATOR = new SimpleBleCreator();
    /**
     * currentOffsetPoint counts every sample fed to detectBeats since this object was built;
     * preOffsetPoint holds that count at the last beat, and 0 means no beat yet.
     */
    private int preOffsetPoint = 0, currentOffsetPoint = 0;
    float time;
    MovingAverageFilter heartRateCounter;

    SimpleBLE() {
        converter = new JalsaNorSTDConverter();
        // 算法库初始化
        QRSDetUtil.detectQrs(160, 0, PART_ONE);
        QRSDetUtil.detectQrs(200, 0, PART_ONE);
        QRSDetUtil.detectQrs(320, 0, PART_ONE);
        heartRateCounter = new MovingAverageFilter();
    }

    /**
     * A nonzero detectQrs result marks a beat at the current sample count; the first beat only
     * records its position, and each later one turns the gap since the previous beat into a rate,
     * adds it to heartRateCounter and reports the running average.
     */
    public void detectBeats(int[] data) {
        if (data != null) {
            int singlePoint;
            for (int i = 0; i < data.length; i++) {
                singlePoint = QRSDetUtil.detectQrs(SAMPLING, data[i], 0);
                currentOffsetPoint++;
                if (singlePoint != 0) {
                    if (preOffsetPoint != 0) {
                        float hr = QRSDetUtil.heartRateBetween(SAMPLING, ((float) preOffsetPoint), ((float) currentOffsetPoint));
                        heartRateCounter.add((int) hr);
                        int average = heartRateCounter.average();
                        // Reading the field once into a local makes the null check and the call
                        // use the same listener.
                        IntCallback callback = dataListener;
                        if (callback != null) {
                            callback.onCode(average);
                        }
                    }
                    // Recorded after the rate is computed, so the next beat measures its gap from
                    // this one.
                    preOffsetPoint = currentOffsetPoint;
                }
            }
        }
    }

    @Override
    public int getPassageNumbers() {
        return PASSAGE_NUMBERS;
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
    public void sendPayload(final BleDevice device, String command, final GattListener callback) {
    }

    @Override
    public void processBlockFiltered(final @NonNull DeviceDataHub data, final BleDevice device, final GattListener callback, final boolean resetTime) {
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(ECG_SUUID).toString(), BleUuids.uuid16(ECG_CUUID).toString(),
                new BaseBleCallback() {
                    @Override
                    public void onData(byte[] data2) {
                        int[] samples = toSamples(data2);
                        if (samples != null) {
                            detectBeats(samples);
                        }
                        // The converter gets the raw bytes, not the decoded samples, as channel 1
                        // with the current active flag.
                        converter.convertBytes(data, data2, 1, active);
                        callback.onData(data2);

                        // Advances by a fixed 0.05 per notification whatever its length: 20
                        // packets report 1.0.
                        time += 0.05f;
                        callback.onProgress(time);
                    }

                    @Override
                    public void onResult(BleCallback callback2) {
                        callback.onResult(callback2);
                    }

                    @Override
                    public void onStart() {
                        // processBlock and processBlockRange in the base class both pass false, so
                        // those paths reset the timer on every start.
                        if (!resetTime) {
                            time = 0;
                        }
                        callback.onStart();
                    }
                });
    }

    private int[] toSamples(byte[] data2) {
        // An odd trailing byte is dropped: 21 bytes give 10 samples.
        int[] samples = new int[data2.length / 2];

        for (int i = 0; i < data2.length / 2; i++) {
            byte a = data2[i * 2];
            byte b = data2[i * 2 + 1];
            samples[i] = ByteUtils.bytesToUnsignedShortLE(a, b);
        }
        return samples;
    }

    @Override
    public String getName() {
        return "SimpleBLE";
    }

    @Override
    @DrawableRes
    public int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_device_jalsanor_un;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(time);
        dest.writeParcelable(this.converter, flags);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
    }

    protected SimpleBLE(Parcel in) {
        this.time = in.readFloat();
        // Read back in the order writeToParcel wrote them: time, converter, then the flag byte.
        this.converter = in.readParcelable(IConverter.class.getClassLoader());
        this.active = in.readByte() != 0;
        // 算法库初始化
        QRSDetUtil.detectQrs(160, 0, PART_ONE);
        QRSDetUtil.detectQrs(200, 0, PART_ONE);
        QRSDetUtil.detectQrs(200, 0, PART_ONE);
        heartRateCounter = new MovingAverageFilter();
    }
}
