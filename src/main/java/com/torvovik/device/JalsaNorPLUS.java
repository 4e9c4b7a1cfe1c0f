/*
 * Describes a three-lead ECG recorder over BLE: its sampling, resolution, lead count,
 * characteristics and command frames. processBlockFiltered subscribes to ECG notifications and
 * hands them to JalsaNorPLUSNotifyCallback. subscribeMd5 subscribes to a second characteristic and
 * writes the part-1 command once that subscription starts. connect switches curPart to part 2 and
 * writes the part-2 command. parseFirstPart and parseSecondPart turn packets into per-lead sample
 * arrays. detectBeats feeds samples to QRSDetUtil and reports a moving-average heart rate through
 * dataListener. Only curPart, time, converter, active and index survive parceling.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.ble.callback.GattListener;
import app.res.BleCore;
import app.res.ResourceIds;
import app.util2.BleUuids;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.jni.util.MovingAverageFilter;
import com.torvovik.jni.util.QRSDetUtil;

/**
 * Three-lead recorder at 320 Hz. Lead I streams live as part 1; leads II and III are read back as
 * part 2 once connect asks for them. Commands are framed packets written to 0xFFF1.
 */
class JalsaNorPLUS extends SimpleTorvovikDevice {
    /**
     * Required by Parcelable, to rebuild the device from a Parcel.
     */
    public static final Parcelable.Creator<JalsaNorPLUS> CREATOR = new JalsaNorPLUSCreator();
    private final int SAMPLING = 320;     // 采样率
    private final int ADUNIT = 9333;      // 分辨力
    private final int PASSAGE_NUMBERS = 3;
    /**
     * Packets shorter than this are rejected by both parse methods.
     */
    private final int PACKET_SIZE = 20;
    /**
     * Service and characteristic pair for ECG notifications, subscribed in processBlockFiltered.
     */
    private final int ECG_SUUID = 0xFFD1;
    private final int ECG_CUUID = 0xFFD2;
    /**
     * Pair that command frames are written to.
     */
    private final int WRITE_SUUID = 0xFFF0;
    private final int WRITE_CUUID = 0xFFF1;
    /**
     * Pair subscribed in subscribeMd5.
     */
    private final int ECG_SUUID_MD5 = 0xFFA1;
    private final int ECG_CUUID_MD5 = 0xFFA2;

    /**
     * Header passed to packFrame before every command.
     */
    private final byte[] PACKAGE_HEADER = new byte[]{(byte) 0xAA, (byte) 0x55};
    private final int COMMAND_PART_ONE = 0x01;
    private final int COMMAND_PART_TWO = 0x02;

    float time;
    /**
     * The part the next packets belong to: 1 live lead I, 2 leads II and III read back.
     */
    int curPart;
    /**
     * Sample position of the last beat; 0 means no beat has been seen yet.
     */
    private int preOffsetPoint = 0;
    /**
     * Running count of samples fed to the detector, across all packets.
     */
    private int currentOffsetPoint = 0;
    private MovingAverageFilter heartRateCounter;

    /**
     * Three detectQrs calls with last argument 1, at 160, 200 and 320 Hz, come before any sample
     * is fed; detectBeats later passes 0.
     */
    JalsaNorPLUS() {
        converter = new JalsaNorPLUSConverter();
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(320, 0, 1);
        heartRateCounter = new MovingAverageFilter();
    }

    /**
     * Beat positions and the heart-rate filter are not parceled, so a restored device starts them
     * fresh, and the detector gets the same three calls as in the default constructor.
     */
    protected JalsaNorPLUS(Parcel in) {
        // Same order as writeToParcel: curPart, time, converter, active, index.
        curPart = in.readInt();
        time = in.readFloat();
        converter = in.readParcelable(IConverter.class.getClassLoader());
        // active and index are inherited fields that are parceled here.
        active = in.readByte() != 0;
        index = in.readInt();
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(320, 0, 1);
        heartRateCounter = new MovingAverageFilter();
    }

    @Override
    public String getName() {
        return "JalsaNor PLUS";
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

    /**
     * Asks for part 2, leads II and III of the whole measurement.
     */
    @Override
    public void connect(BleDevice device) {
        // curPart changes before the write, so packets that follow the command are treated as part
        // 2.
        curPart = JalsaNorPLUSConverter.PART_TWO;
        write(device, COMMAND_PART_TWO, new JalsaNorPLUSEmptyCallback(this));
    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub hub, BleDevice device, GattListener callback, boolean resetTime) {
        // Each notification goes to the callback together with this device, resetTime, device,
        // callback and hub.
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(ECG_SUUID).toString(), BleUuids.uuid16(ECG_CUUID).toString(),
                new JalsaNorPLUSNotifyCallback(this, resetTime, device, callback, hub));
    }

    /**
     * Listens on the code characteristic; once it is on, part 1 is asked for.
     */
    void subscribeMd5(final BleDevice device, final GattListener callback) {
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(ECG_SUUID_MD5).toString(), BleUuids.uuid16(ECG_CUUID_MD5).toString(),
                new NotifyCallback() {
                    @Override
                    public void onStart() {
                        // Writing only after the subscription has started means the reply on that
                        // characteristic is not missed. Write results go to the caller's callback.
                        write(device, COMMAND_PART_ONE, new JalsaNorPLUSWriteCallback(JalsaNorPLUS.this, callback));
                    }

                    @Override
                    public void onFailure(BleCallback result) {
                        // A failed subscription is reported straight away, and no command is
                        // written.
                        callback.onResult(result);
                    }
                });
    }

    private void write(BleDevice device, int command, BaseBleCallback callback) {
        // Command frames carry no payload: header and command only.
        BleCore.getInstance().write(device, BleUuids.uuid16(WRITE_SUUID).toString(), BleUuids.uuid16(WRITE_CUUID).toString(),
                packFrame(PACKAGE_HEADER, command, null), callback);
    }

    /**
     * Lead I of a part-1 packet.
     */
    int[][] parseFirstPart(byte[] packet) {
        // Null means the packet is ignored, so callers must check for it.
        if (packet == null || packet.length < PACKET_SIZE) {
            return null;
        }
        // The result has a single row: lead I.
        return new int[][]{JalsaNorPLUSConverter.decodeSamples(packet)};
    }

    /**
     * Leads II and III of a part-2 packet; the end packet gives null.
     */
    int[][] parseSecondPart(byte[] packet) {
        // Short packets and the end packet give null, which tells the caller there are no samples.
        if (packet == null || packet.length < PACKET_SIZE || JalsaNorPLUSConverter.isEndPacket(packet)) {
            return null;
        }
        int[] samples = JalsaNorPLUSConverter.decodeSamples(packet);
        // Samples alternate II, III, II, III. For six samples a to f, lead II gets a, c, e and
        // lead III gets b, d, f, and an odd last sample is dropped.
        int[][] leads = new int[2][samples.length / 2];
        for (int i = 0; i < samples.length / 2; i++) {
            leads[0][i] = samples[i * 2];
            leads[1][i] = samples[i * 2 + 1];
        }
        return leads;
    }

    void detectBeats(int[] samples) {
        for (int i = 0; i < samples.length; i++) {
            // The detector gets one sample at a time, at 320 Hz, and a non-zero return marks a
            // beat.
            int beat = QRSDetUtil.detectQrs(SAMPLING, samples[i], 0);
            currentOffsetPoint++;
            if (beat != 0) {
                // The first beat only records its position, since a rate needs two beats.
                if (preOffsetPoint != 0) {
                    // The rate comes from the two beats' sample positions, which can lie in
                    // different packets.
                    float hr = QRSDetUtil.heartRateBetween(SAMPLING, preOffsetPoint, currentOffsetPoint);
                    // Each rate is truncated to int, and what is reported is the filter's average,
                    // not the latest beat.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: curPart, time, converter, active, index.
        dest.writeInt(curPart);
        dest.writeFloat(time);
        dest.writeParcelable(converter, flags);
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeInt(index);
    }
}
