/*
 * Drives a single-lead ECG recorder over BLE and turns its 20-byte notifications into sample
 * blocks. processBlockFiltered subscribes to setting and ECG notifications, then writes a clock
 * frame and a start frame. handlePacket decodes one ECG packet with bytesToInts and uses the 3-bit
 * packet number to fill gaps with zero blocks. It then hands 24-byte blocks to the hub and the
 * listener. mLastNum and mBatCache carry the last packet number and battery level from one packet
 * to the next. detectBeats counts samples across calls in preOffsetPoint and currentOffsetPoint,
 * so beat spacing survives packet boundaries.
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

import java.util.Calendar;

/**
 * Single-lead recorder with a thermometer. Every ECG notification is 20 bytes: byte 0 holds a
 * 3-bit packet number in bits 4..6, byte 1 the battery level, bytes 2..19 twelve 12-bit samples
 * packed two to three bytes; 320 Hz.
 */
class JalsaNorX3 extends SimpleTorvovikDevice {
    public static final Parcelable.Creator<JalsaNorX3> CREATOR = new JalsaNorX3Creator();
    /**
     * Returned by getSampling, getAdUnit and getPassageNumbers; 320 samples per second at 12 per
     * packet is about 26.7 packets a second.
     */
    private final int SAMPLING = 320;     // 采样率
    private final int ADUNIT = 800;       // 分辨力
    private final int PASSAGE_NUMBERS = 1;
    /**
     * Every decoded block stores each of these samples in two bytes, so a block is always 24
     * bytes.
     */
    private final int POINTS_EACH_RECEIVED = 12;
    /**
     * bytesToInts rejects anything shorter; bytes 2..19 are 18 bytes, 144 bits, exactly twelve
     * 12-bit samples.
     */
    private final int PACKET_SIZE = 20;
    /**
     * 16-bit ids widened by BleUuids.uuid16; in subscribe and write each *_SUUID is passed before
     * a *_CUUID, and both commands are written to WRITE_CUUID.
     */
    private final int ECG_SUUID = 0xFFB1;
    private final int ECG_CUUID = 0xFFB2;
    private final int SETTING_SUUID = 0xFFF0;
    private final int WRITE_CUUID = 0xFFF1;
    private final int SETTING_CUUID = 0xFFF2;
    private final int TEMP_SUUID = 0xFFC1;
    private final int TEMP_CUUID = 0xFFC2;

    /**
     * Passed to packFrame ahead of every command code.
     */
    private final byte[] PACKAGE_HEADER = new byte[]{(byte) 0xAA, (byte) 0x55};
    private final int COMMAND_START_ECG = 0x01;
    private final int COMMAND_SET_TIME = 0x02;
    /**
     * The clock frame sends the year as an offset from this, so it fits in one byte.
     */
    private final int OFFSET_YEAR = 2000;

    /**
     * Set to 0 when a stream starts with resetTime false; with true it keeps its value, and the
     * Parcel carries it across.
     */
    float time;
    /**
     * Battery level and packet number of the last packet; null until a packet arrives.
     */
    int[] mBatCache;
    /**
     * -1 means no packet seen in this stream, so the first packet is taken without gap filling.
     */
    private int mLastNum = -1;
    /**
     * Sample position of the previous beat; 0 means none yet, which holds because
     * currentOffsetPoint is incremented before a beat is checked, so a real beat is at 1 or later.
     */
    private int preOffsetPoint = 0;
    private int currentOffsetPoint = 0;
    /**
     * Not written to the Parcel, so a restored object starts with an empty average.
     */
    private MovingAverageFilter heartRateCounter;

    JalsaNorX3() {
        converter = new JalsaNorX3Converter();
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(320, 0, 1);
        heartRateCounter = new MovingAverageFilter();
    }

    protected JalsaNorX3(Parcel in) {
        // Same order as writeToParcel: time, converter, active, index.
        time = in.readFloat();
        converter = in.readParcelable(IConverter.class.getClassLoader());
        active = in.readByte() != 0;
        index = in.readInt();
        // Fields not in the Parcel, namely mLastNum, the beat offsets and the filter, start over
        // as in a new object.
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(320, 0, 1);
        heartRateCounter = new MovingAverageFilter();
    }

    @Override
    public String getName() {
        return "JalsaNor X3";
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
        return ResourceIds.DrawableIds.ic_device_jalsanor_x3;
    }

    @Override
    public void sendPayload(BleDevice device, String payload, GattListener callback) {
    }

    /**
     * Listens for setting replies and for the ECG, sets the clock, then starts the stream.
     */
    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub hub, BleDevice device, GattListener callback, boolean resetTime) {
        // mLastNum is reset whatever resetTime is, so a jump in packet numbers between two streams
        // is never counted as loss.
        if (!resetTime) time = 0;
        mLastNum = -1;
        // Both listeners are subscribed before the two commands are written, and the clock frame
        // goes before the start frame, which carries no payload.
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(SETTING_SUUID).toString(), BleUuids.uuid16(SETTING_CUUID).toString(),
                new JalsaNorX3SettingCallback(this));
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(ECG_SUUID).toString(), BleUuids.uuid16(ECG_CUUID).toString(),
                new JalsaNorX3NotifyCallback(this, callback, hub));
        BleCore.getInstance().write(device, BleUuids.uuid16(SETTING_SUUID).toString(), BleUuids.uuid16(WRITE_CUUID).toString(),
                packFrame(PACKAGE_HEADER, COMMAND_SET_TIME, encodeDateTime(System.currentTimeMillis())), new JalsaNorX3WriteLogCallback(this));
        BleCore.getInstance().write(device, BleUuids.uuid16(SETTING_SUUID).toString(), BleUuids.uuid16(WRITE_CUUID).toString(),
                packFrame(PACKAGE_HEADER, COMMAND_START_ECG, null), new JalsaNorX3WriteCallback(this));
    }

    /**
     * Temperature notifications go to the listener as they come: two bytes, an unsigned
     * big-endian value in tenths of a degree Celsius.
     */
    @Override
    public void subscribeNotify(BleDevice device, GattListener callback) {
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(TEMP_SUUID).toString(), BleUuids.uuid16(TEMP_CUUID).toString(),
                new JalsaNorX3TempCallback(this, callback));
    }

    @Override
    public void requestInfo(BleDevice device, StateListener callback) {
        // The level comes with every ECG packet; it is reported 500 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new JalsaNorX3BatteryTask(this, callback), 500);
    }

    /**
     * Decodes one packet into a 24-byte block of twelve little-endian samples, stores it in the
     * hub and hands it to the listener. Packets lost by number are filled with zero blocks first.
     */
    byte[] handlePacket(DeviceDataHub hub, byte[] data, GattListener callback) {
        int[] samples = bytesToInts(data);
        // A short packet leaves mBatCache and mLastNum as they were, so it counts neither as a
        // number seen nor as a loss.
        if (samples == null) {
            return null;
        }
        // byte 0 is sign-extended when promoted; after the shift the mask keeps only its bits
        // 4..6, giving 0..7.
        int num = (data[0] >> 4) & 7;
        // & 0xFF reads the battery byte unsigned, 0..255.
        mBatCache = new int[]{data[1] & 0xFF, num};
        // Numbers wrap, so after 7 the expected next number is 0.
        if (mLastNum != -1 && num != (mLastNum + 1) % 8) {
            // Example: last 6 and now 1 means 7 and 0 were lost.
            int lost = (num - mLastNum - 1 + 8) % 8;
            // Each missing packet becomes one 24-byte zero block, so the timeline keeps its
            // length: losing 7 and 0 puts 24 zero samples before this packet's twelve.
            for (int i = 0; i < lost; i++) {
                byte[] zero = new byte[POINTS_EACH_RECEIVED * 2];
                hub.addByteSample(zero, 1);
                callback.onData(zero);
            }
        }
        mLastNum = num;
        // Little-endian, low byte first: a sample of 0xABC becomes 0xBC, 0x0A.
        byte[] block = new byte[POINTS_EACH_RECEIVED * 2];
        for (int i = 0; i < samples.length; i++) {
            block[i * 2] = (byte) (samples[i] & 0xFF);
            block[i * 2 + 1] = (byte) ((samples[i] >> 8) & 0xFF);
        }
        hub.addByteSample(block, 1);
        callback.onData(block);
        // The returned array is the same one handed to the hub and the listener.
        return block;
    }

    /**
     * The twelve samples of a packet; each 3-byte group holds the low byte of the first sample,
     * the high nibbles of both, and the low byte of the second. Short packets give null.
     */
    int[] bytesToInts(byte[] data) {
        if (data == null || data.length < PACKET_SIZE) {
            return null;
        }
        int[] samples = new int[POINTS_EACH_RECEIVED];
        // Six 3-byte groups from byte 2, group 0 at bytes 2..4 and group 5 at 17..19. Example:
        // 0x34, 0x12, 0x78 give 0x134 and 0x278.
        for (int group = 0; group < POINTS_EACH_RECEIVED / 2; group++) {
            int offset = 2 + group * 3;
            int middle = data[offset + 1] & 0xFF;
            samples[group * 2] = (data[offset] & 0xFF) | ((middle >> 4) << 8);
            samples[group * 2 + 1] = (data[offset + 2] & 0xFF) | ((middle & 0x0F) << 8);
        }
        return samples;
    }

    /**
     * Feeds each sample to the QRS detector at 320 Hz. After every beat but the first, it turns
     * the distance from the previous beat into a rate, adds it to the moving average and reports
     * the average through dataListener.onCode. The first beat only sets the reference point.
     */
    void detectBeats(int[] samples) {
        for (int i = 0; i < samples.length; i++) {
            int beat = QRSDetUtil.detectQrs(SAMPLING, samples[i], 0);
            currentOffsetPoint++;
            if (beat != 0) {
                if (preOffsetPoint != 0) {
                    // The cast truncates before averaging, so 71.9 counts as 71.
                    float hr = QRSDetUtil.heartRateBetween(SAMPLING, preOffsetPoint, currentOffsetPoint);
                    heartRateCounter.add((int) hr);
                    int average = heartRateCounter.average();
                    if (dataListener != null) {
                        dataListener.onCode(average);
                    }
                }
                preOffsetPoint = currentOffsetPoint;
            }
        }
    }

    /**
     * Six bytes in Calendar's default time zone: year minus 2000, month, day, hour 0..23, minute,
     * second. Calendar months start at 0, hence the + 1.
     */
    private byte[] encodeDateTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return new byte[]{
                (byte) (calendar.get(Calendar.YEAR) - OFFSET_YEAR),
                (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) calendar.get(Calendar.DAY_OF_MONTH),
                (byte) calendar.get(Calendar.HOUR_OF_DAY),
                (byte) calendar.get(Calendar.MINUTE),
                (byte) calendar.get(Calendar.SECOND)
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the order the Parcel constructor reads.
        dest.writeFloat(time);
        dest.writeParcelable(converter, flags);
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeInt(index);
    }
}
