/*
 * Drives one ECG recorder over BLE. Each request method either writes a padded command or
 * subscribes to a GATT characteristic through the BleCore singleton, and hands the reply to a
 * small callback class that receives this device. Incoming bytes are handled by the
 * JalsaNorLTSConverter set in the constructors. processSamples runs decoded samples through the
 * native QRS detector and a moving average to report heart rate. buildCommand splits configuration
 * strings into fixed-size packets, and the Parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.jni.util.MovingAverageFilter;
import com.torvovik.jni.util.QRSDetUtil;

import app.ble.callback.GattListener;
import app.ble.callback.NotifyListener;
import app.ble.callback.StateListener;
import app.res.BleCore;
import app.res.ResourceIds;
import app.util2.BleUuids;
import app.util2.ByteUtils;

import java.util.Map;

class JalsaNorLTS extends SimpleTorvovikDevice {
    int prePart;
    /**
     * Set to PART_TWO_TYPE by connect before the part-two command is queued; it is parcelled, so
     * it survives recreation from a Parcel.
     */
    int curPart;
    float time;

    /**
     * Every construction path resets the detector with flag 1 at three rates and starts a fresh
     * heart-rate average, so detection begins from the reset state.
     */
    JalsaNorLTS() {
        converter = new JalsaNorLTSConverter();
        QRSDetUtil.detectQrs(160, 0, 1); //reset
        QRSDetUtil.detectQrs(200, 0, 1); //reset
        QRSDetUtil.detectQrs(SAMPLING_RATE_WE_CARDIO_LTS, 0, 1); //reset
        heartRateCalculator = new MovingAverageFilter();
    }

    @Override
    public String getName() {
        return "JalsaNor LTS";
    }

    @Override
    public int getPassageNumbers() {
        return PASSAGE_NUMBERS;
    }

    @Override
    public int getSampling() {
        return SAMPLING_RATE_WE_CARDIO_LTS;
    }

    @Override
    public boolean isRecording() {
        return true;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    /**
     * Resets the detectors again so a new session starts from the reset state, and records part
     * two as current before the write is queued.
     */
    @Override
    public void connect(BleDevice bleDevice) {
        QRSDetUtil.detectQrs(160, 0, 1); //reset
        QRSDetUtil.detectQrs(200, 0, 1); //reset
        QRSDetUtil.detectQrs(SAMPLING_RATE_WE_CARDIO_LTS, 0, 1); //reset
        curPart = PART_TWO_TYPE;
        //send second part command
        BleCore.getInstance().write(bleDevice, BleUuids.uuid16(WRITE_SUUID).toString(), BleUuids.uuid16(WRITE_CUUID).toString(),
                ByteUtils.padBytes(PACKET_SIZE, GET_ECG_DATA_COMMOND_PART_TWO), new JalsaNorLTSEmptyListener(this));
    }

    /**
     * The forward listener is given both this device and the caller's listener.
     */
    @Override
    public void readAll(BleDevice bleDevice, NotifyListener notifyListener) {
        //request all records
        BleCore.getInstance().write(bleDevice, BleUuids.uuid16(WRITE_SUUID).toString(), BleUuids.uuid16(WRITE_CUUID).toString(),
                ByteUtils.padBytes(PACKET_SIZE, GET_OFFLINE_DATAS), new JalsaNorLTSForwardListener(this, notifyListener));

    }

    /**
     * Reads the standard Bluetooth Battery Service / Battery Level characteristic once and passes
     * the result through JalsaNorLTSBatteryCallback to listener.
     */
    @Override
    public void requestInfo(BleDevice bleDevice, StateListener listener) {
        BleCore.getInstance().read(bleDevice, BleUuids.uuid16(BATTERY_SUUID).toString(), BleUuids.uuid16(BATTERY_CUUID).toString(),
                new JalsaNorLTSBatteryCallback(this, listener));

    }

    @Override
    public void sendPayload(BleDevice bleDevice, String id, GattListener listener) {

    }

    /**
     * OFFLINE_SUUID and OFFLINE_CUUID hold the same values as the ECG pair, so this method and
     * processBlockFiltered listen on one characteristic and differ only in the callback that
     * receives the data.
     */
    @Override
    public void processBlockAsync(@NonNull DeviceDataHub hub, BleDevice bleDevice, GattListener listener) {
        //get data
        BleCore.getInstance().notify(bleDevice, BleUuids.uuid16(OFFLINE_SUUID).toString(), BleUuids.uuid16(OFFLINE_CUUID).toString(),
                new JalsaNorLTSDisconnectCallback(this, bleDevice, listener, hub));
    }

    /**
     * The filter flag travels to the connect callback together with the hub that collects the
     * samples.
     */
    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub hub, BleDevice bleDevice, GattListener listener, boolean filter) {
        BleCore.getInstance().notify(bleDevice, BleUuids.uuid16(ECG_SUUID).toString(), BleUuids.uuid16(ECG_CUUID).toString(),
                new JalsaNorLTSConnectCallback(this, filter, bleDevice, listener, hub));
    }

    /**
     * Builds all packets with buildCommand and writes them in one call; for an unknown command,
     * buildCommand returns null and that null is what gets passed to write.
     */
    @Override
    public void sendWithParams(BleDevice bleDevice, Map<String, String> params, int command, NotifyListener notifyListener) {
        /*
         * @param APN
         * @params params should contain:
         * ----"": APN name
         *
         * @param username
         * @params params should contain:
         * ----"username": username
         *
         *
         * @param password
         * @params params should contain:
         * ----"password": password
         *
         * @param address
         * @params params should contain:
         * ----"server_address": ServerAddress
         */
        BleCore.getInstance().write(bleDevice, BleUuids.uuid16(WRITE_SUUID).toString(), BleUuids.uuid16(WRITE_CUUID).toString(),
                buildCommand(command, params), new LtsWriteLogCallback(this, notifyListener));

    }

    @Override
    @DrawableRes
    public int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_device_jalsanor_3g;
    }

    /**
     * Each sample advances currentOffsetPoint, which keeps counting across calls, so a beat
     * interval that spans two batches is still measured correctly. A preOffsetPoint of 0 means no
     * beat has been seen yet: the first detected beat only sets the reference. Each later beat
     * turns the sample gap into a rate, adds it to the moving average, and reports that average.
     * Null input is ignored.
     */
    public void processSamples(int[] samples) {
        if (samples != null) {
            int max = samples.length;
            for (int i = 0; i < max; i++) {
                // Flag 0 feeds one sample; a nonzero result marks a beat detected at this point.
                int qrs = QRSDetUtil.detectQrs(SAMPLING_RATE_WE_CARDIO_LTS, samples[i], 0);
                currentOffsetPoint++;
                if (qrs != 0) {
                    if (preOffsetPoint != 0) {
                        float curHr = QRSDetUtil.heartRateBetween(SAMPLING_RATE_WE_CARDIO_LTS, preOffsetPoint, currentOffsetPoint);
                        heartRateCalculator.add((int) curHr);
                        int hr = heartRateCalculator.average();
                        if (dataListener != null) {
                            dataListener.onCode(hr);
                        }
                    }
                    preOffsetPoint = currentOffsetPoint;
                }
            }
        }
    }

    /**
     * Needs at least 20 bytes and returns null otherwise. Six 24-bit big-endian values are read at
     * offsets 2, 5, 8, 11, 14 and 17, so the last one uses bytes 17 to 19, the end of a 20-byte
     * packet.
     */
    int[] parseSamples(byte[] bytes) {
        if (bytes != null && bytes.length >= 20) {
            int[] samples = new int[6];
            for (int i = 0; i < samples.length; i++) {
                // samples start after the two-byte packet index
                int offset = i * 3 + 2;
                samples[i] = ByteUtils.bytesToUnsignedIntBE(bytes[offset], bytes[offset + 1], bytes[offset + 2]);
            }
            return samples;
        }
        return null;
    }

    @Override
    public int getAdUnit() {
        return ADUNIT;
    }

    /**
     * Shared with the converter, which derives its offline clock from this rate.
     */
    static final int SAMPLING_RATE_WE_CARDIO_LTS = 320;

    private final int PASSAGE_NUMBERS = 3;
    static final int PART_ONE_TYPE = 1;
    static final int PART_TWO_TYPE = 2;
    /**
     * These codes are passed to the converter as the part; PART_ONE_TYPE and PART_TWO_TYPE also
     * key the hub's indexed sample stores.
     */
    static final int OFFLINE_TYPE = 3;

    private final int ADUNIT = 9333;
    private final int ECG_SUUID = 0xffd1;
    private final int ECG_CUUID = 0xffd2;
    private final int WRITE_SUUID = 0xfff0;
    private final int WRITE_CUUID = 0xfff1;

    private final int OFFLINE_SUUID = 0xffd1;
    private final int OFFLINE_CUUID = 0xffd2;

    private final int BATTERY_SUUID = 0x180f;
    private final int BATTERY_CUUID = 0x2a19;

    private final byte[] GET_ECG_DATA_COMMOND_PART_ONE = {};
    private final byte[] GET_ECG_DATA_COMMOND_PART_TWO = {};
    private final byte[] GET_OFFLINE_DATA_NUMBS = {};
    private final byte[] GET_OFFLINE_DATAS = {};
    private final byte[] SET_APN = {0x33, 0x33};
    private final byte[] SET_4G_USERNAME = {0x44, 0x44};
    private final byte[] SET_4G_PASSWORD = {0x55, 0x55};
    private final byte[] SET_SERVER_ADDRESS = {0x66, 0x66};
    private final int POINTS_EACH_RECEIVED_PART_ONE = 6;

    /**
     * Writes the padded part-one command; LtsWriteCallback receives this device and initListener.
     */
    final void requestEcgPartOne(BleDevice bleDevice, GattListener initListener) {
        BleCore.getInstance().write(bleDevice, BleUuids.uuid16(WRITE_SUUID).toString(), BleUuids.uuid16(WRITE_CUUID).toString(),
                ByteUtils.padBytes(PACKET_SIZE, GET_ECG_DATA_COMMOND_PART_ONE),
                new LtsWriteCallback(this, initListener));

    }

    /**
     * Uses the same write path as requestEcgPartOne, but for the offline record count, and answers
     * through JalsaNorLTSStateListener.
     */
    final void requestOfflineCount(BleDevice bleDevice, GattListener initListener) {

        BleCore.getInstance().write(bleDevice, BleUuids.uuid16(WRITE_SUUID).toString(), BleUuids.uuid16(WRITE_CUUID).toString(),
                ByteUtils.padBytes(PACKET_SIZE, GET_OFFLINE_DATA_NUMBS),
                new JalsaNorLTSStateListener(this, initListener));

    }

    private final int COMMAND_APN = 0x33;
    private final int COMMAND_4G_USERNAME = 0x44;
    private final int COMMAND_4G_PASSWORD = 0x55;
    private final int COMMAND_SERVER_ADDRESS = 0x66;

    /**
     * padBytes pads commands to this size and encodeCommand places packets at this stride, while
     * buildPacket pads to a literal 20, so the two values must stay equal.
     */
    int PACKET_SIZE = 20;
    /**
     * Sample positions of the previous beat and of the current sample; they are not parcelled and
     * start at 0.
     */
    private int preOffsetPoint = 0;
    private int currentOffsetPoint = 0;
    MovingAverageFilter heartRateCalculator;


    /**
     * Produces one packet per 16 characters plus one, so a length that is a multiple of 16 ends
     * with an empty chunk. Example: 20 characters give 2 segments, with chunks 0 to 16 and 16 to
     * 20 once start is clamped; 16 characters also give 2, the second holding an empty chunk. An
     * empty string gives one packet with both lengths zero, and a null value throws
     * NullPointerException at data.length().
     */
    private byte[] encodeCommand(int commandType, byte[] key, String data) {
        // data is sent in chunks of 16 characters, one packet per chunk
        int segments = data.length() / 16 + 1;
        byte[] result = new byte[PACKET_SIZE * segments];
        int start;
        for (int segment = 0; segment < segments; segment++) {
            // End of this chunk, clamped to the string length for the last segment.
            start = 16 * (segment + 1);
            if (start > data.length()) {
                start = data.length();
            }
            byte[] packet = buildPacket(key, data.length(), data.substring(16 * segment, start));
            System.arraycopy(packet, 0, result, PACKET_SIZE * segment, packet.length);
        }
        return result;
    }

    /**
     * Packet layout is the key, then the total string length, then this chunk's length, then the
     * chunk bytes. With a two-byte key that is 2 + 1 + 1 + 16 = 20 bytes, so a chunk fits only if
     * it encodes to at most 16 bytes. Both lengths are cast to byte, which keeps only their low
     * eight bits.
     */
    private byte[] buildPacket(byte[] key, int length, String data) {
        byte[] ret = ByteUtils.padBytes(20, key);
        ret[key.length + 0] = (byte) length;
        ret[key.length + 1] = (byte) data.length();
        byte[] bytes = data.getBytes();
        System.arraycopy(bytes, 0, ret, key.length + 2, bytes.length);
        return ret;

    }

    /**
     * Maps a command code to its key bytes and to the parameter it reads from data; any other code
     * returns null.
     */
    public byte[] buildCommand(int commandType, Map<String, String> data) {
        switch (commandType) {
            case COMMAND_APN:
                return encodeCommand(commandType, SET_APN, data.get(""));
            case COMMAND_4G_USERNAME:
                return encodeCommand(commandType, SET_4G_USERNAME, data.get("username"));
            case COMMAND_4G_PASSWORD:
                return encodeCommand(commandType, SET_4G_PASSWORD, data.get("password"));
            case COMMAND_SERVER_ADDRESS:
                return encodeCommand(commandType, SET_SERVER_ADDRESS, data.get("server_address"));
        }
        return null;
    }

    /**
     * Detector state, beat positions and the heart-rate average are not parcelled, so they are
     * reset or recreated here just as in the default constructor.
     */
    protected JalsaNorLTS(Parcel in) {
        curPart = in.readInt();
        time = in.readFloat();
        converter = in.readParcelable(IConverter.class.getClassLoader());
        active = in.readByte() != 0;
        index = in.readInt();
        QRSDetUtil.detectQrs(160, 0, 1); //reset
        QRSDetUtil.detectQrs(200, 0, 1); //reset
        QRSDetUtil.detectQrs(SAMPLING_RATE_WE_CARDIO_LTS, 0, 1); //reset
        heartRateCalculator = new MovingAverageFilter();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(curPart);
        dest.writeFloat(time);
        dest.writeParcelable(converter, flags);
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeInt(index);
    }

    public static final Parcelable.Creator<JalsaNorLTS> CREATOR = new JalsaNorLTSCreator();

    private static boolean IsInit = false;

}
