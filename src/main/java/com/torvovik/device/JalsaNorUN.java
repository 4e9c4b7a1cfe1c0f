/*
 * Drives a single-channel ECG recorder over BLE at 320 samples per second. It subscribes to the
 * device's ECG characteristic through BleCore, and processPacket decodes each notification. A data
 * notification is unpacked into 12 samples of 13 bits, stored as 24 little-endian bytes, and held
 * in ecgCache. A header notification carries a battery value and an 8-bit sequence number, and it
 * flushes the cache into the DeviceDataHub and the listener, padding with zero packets where
 * packets went missing. reset() runs before each new subscription so that sequence tracking starts
 * fresh, and decoded samples can go through the native QRS detector to report a smoothed heart
 * rate.
 */
package com.torvovik.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.jni.util.MovingAverageFilter;
import com.torvovik.jni.util.QRSDetUtil;

import app.ble.callback.AbstractGattListener;
import app.ble.callback.GattListener;
import app.ble.callback.StateListener;
import app.res.BleCore;
import app.res.ResourceIds;
import app.util2.BleUuids;
import app.util2.ByteUtils;
import app.util2.Md5Utils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

class JalsaNorUN extends SimpleTorvovikDevice {

    private final int SAMPLING = 320;//采样率

    private final int ADUNIT = 800;
    private final int PASSAGE_NUMBERS = 1;

    /**
     * 16-bit UUIDs of the service and characteristic that stream ECG and header notifications,
     * used by exportRecord and processBlockRange.
     */
    private final int ECG_SUUID = 0xffb1;
    private final int ECG_CUUID = 0xffb2;

    /**
     * Service and characteristic pair used for writing the key (writeKey) and for requestEcg's
     * subscription.
     */
    private final int ECG_SUUID_MD5 = 0xffa1;
    private final int ECG_CUUID_MD5 = 0xFFA2;

    private final int PART_ONE = 1;
    /**
     * Samples per data notification; encoded as 2 bytes each, so every stored packet is 24 bytes,
     * the stride encodeFrame relies on.
     */
    private final int POINTS_EACH_RECEIVED = 12;

    private StateListener mBatteryCallback;
    private AbstractGattListener mBleHolterDataCallback;

    /**
     * 3-bit index of the last data packet; -1 means no packet has been seen since reset(), so the
     * next one is not checked for a gap.
     */
    private int mLastNum = -1;
    /**
     * Last header as {battery, sequence}; null after reset(), which makes the next header flush
     * exactly the cached packets.
     */
    int[] mBatCache;
    /**
     * Number of packets in ecgCache and also the next key to put, so keys run 0..cacheCounter-1
     * without holes.
     */
    private int cacheCounter;
    private SparseArray<byte[]> ecgCache = new SparseArray<>();

    private static boolean IsInit = false;
    private static DeviceDataHub dataProviderTemp;
    private static byte[] tempBuff;

    private String dataProviderMd5;

    float time;

    MovingAverageFilter heartRateCalc;
    byte[] squareWave = null;

    JalsaNorUN() {
        converter = new JalsaNorUNConverter();

        // Each native call passes 1 as the last argument, unlike the per-sample calls in
        // detectQrs(int[]), which pass 0.
        QRSDetUtil.detectQrs(SAMPLING / 2, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(SAMPLING, 0, 1);
        heartRateCalc = new MovingAverageFilter();
    }

    /**
     * Writes each int as two bytes, low byte first; bits above 16 are dropped. Twelve samples give
     * 24 bytes.
     */
    private byte[] toByteArray(int[] ints) {
        byte[] result = new byte[ints.length * 2];
        for (int i = 0; i < ints.length; i++) {
            result[i * 2] = (byte) (ints[i] & 0xff);
            result[i * 2 + 1] = (byte) (ints[i] >> 8 & 0xff);
        }
        return result;
    }

    private byte[] newZeroBuffer(int len) {
        byte[] data = new byte[len];
        Arrays.fill(data, (byte) 0);
        return data;
    }

    @Override
    public String getName() {
        return "JalsaNor UN";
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

    @DrawableRes
    @Override
    public int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_device_jalsanor_un;
    }


    /**
     * Maps a bit position to the index of the byte that holds it (8 bits per byte); index 0 gives
     * 0 like the division would.
     */
    private static byte byteIndex(int index) {
        if (index == 0) {
            return 0;
        }
        return (byte) (index / 8);
    }

    /**
     * Needs at least 20 bytes. Header bits 4..15 (the low nibble of byte 0, then all of byte 1,
     * taken MSB first) give the 13th bit of the 12 samples in order. Bytes 2..19 come in six
     * triples: low byte of sample A, a middle byte whose high nibble is A's bits 8..11 and low
     * nibble is B's bits 8..11, then the low byte of sample B.
     */
    private int[] unpackSamples(short[] src) {
        final byte[] i3s = new byte[12];

        int counter = 0;
        for (int bitIndex = 4; bitIndex <= 15; bitIndex++) {
            i3s[counter] = (byte) ((src[byteIndex(bitIndex)] >> (7 - mod8(bitIndex))) & 0x01);
            counter++;
        }

        final int[] eachReceived = new int[POINTS_EACH_RECEIVED];

        counter = 0;
        // Each pass advances 24 bits, so bitIndex takes 16, 40, ..., 136: six passes and two
        // samples each, which fills all 12 slots.
        for (int bitIndex = 16; bitIndex <= 159; ) {
            short firstLow = src[byteIndex(bitIndex)];
            bitIndex += 8;

            // the middle byte carries bits 8..11 of both samples
            byte b1 = (byte) (((src[byteIndex(bitIndex)] >> 4) & 0x0F));
            byte b2 = (byte) ((src[byteIndex(bitIndex)] & 0x0F));

            // For example, low 0x34, nibble 0x2 and extra bit 1 give 0x34 | 0x200 | 0x1000 =
            // 0x1234.
            final int first = firstLow | (b1 << 8 | i3s[counter] << 12);
            bitIndex += 8;

            final int last = src[byteIndex(bitIndex)] | (b2 << 8 | i3s[counter + 1] << 12);
            bitIndex += 8;

            eachReceived[counter++] = first;
            eachReceived[counter++] = last;
        }

        return eachReceived;
    }


    public void requestEcg(BleDevice bleDevice, GattListener gattListener) {
        BleCore.getInstance().subscribe(bleDevice,
                BleUuids.uuid16(ECG_SUUID_MD5).toString(),
                BleUuids.uuid16(ECG_CUUID_MD5).toString(),
                new JalsaNorUNCallback(this, gattListener));
    }

    public static byte mod8(int index) {
        return (byte) (index % 8);
    }

    /**
     * Built once on first call; later calls return the cached array and ignore len. Period of 24
     * entries: 12 at 100 followed by 12 at 50.
     */
    private byte[] getSquareWave(int len) {
        int l = 24;
        if (squareWave == null) {
            squareWave = new byte[len];
            for (int index = 0; index < squareWave.length; index++) {
                if (index % l < l / 2) {
                    squareWave[index] = 100;
                } else {
                    squareWave[index] = 50;
                }
            }
        }
        return squareWave;
    }

    private int[] parseHeader(short[] values) {
        final int[] bat = new int[2];
        // Low 7 bits of byte 0 are the value passed to the battery StateListener; bit 7 is the
        // frame-type flag.
        bat[0] = values[0] & 0x7f;
        bat[1] = values[1];
        return bat;
    }

    /**
     * Returns the decoded 24 bytes for a data packet and null for a header packet, which only
     * flushes the cache.
     */
    byte[] processPacket(DeviceDataHub dataHub, byte[] value, GattListener gattListener) {

        short[] src = new short[value.length];
        for (int i = 0; i < value.length; i++) {
            src[i] = (short) (value[i] & 0xff);
        }

        // Bit 7 of the first byte selects the frame type: 1 is a header, 0 is ECG data.
        int split = (src[0] >> 7) & 1;
        if (split == PART_ONE) {
            int[] bat = parseHeader(src);

            int lost = 0;
            int newCount = POINTS_EACH_RECEIVED;
            // sample packets per battery frame
            int increasedCount = 48;
            int packetLost = 0;

            // When sequences are consecutive, exactly 48 packets are emitted: for example, 45
            // cached packets plus 3 zero packets.
            if (mBatCache != null) {
                if (bat[1] == (mBatCache[1] + 1) % 256) {//正常序号
                    packetLost = 0;
                } else {
                    packetLost = 1;
                    if (bat[1] < mBatCache[1]) {
                        // On wrap-around the gap is counted with 256. Each frame step stands for
                        // 48 sample packets, e.g. previous 250 and current 2 give 8 * 48 = 384.
                        lost = (bat[1] + 256 - mBatCache[1]) * 48;
                    } else {
                        lost = (bat[1] - mBatCache[1]) * 48;
                    }
                }
            } else {
                if (mBatCache == null) {
                    // For the first header after reset() there is no previous sequence to compare
                    // with, so only the packets actually cached are flushed.
                    increasedCount = cacheCounter;
                }
            }

            if (packetLost == 1) {

                // When the gap count is smaller than the cache, only the first lost packets are
                // emitted, and reset() drops the rest.
                if (lost == cacheCounter) {
                    for (int i = 0; i < cacheCounter; i++) {
                        dataHub.addByteSample(ecgCache.get(i), PART_ONE);
                        gattListener.onData(ecgCache.get(i));
                    }
                } else {
                    for (int i = 0; i < lost; i++) {
                        if (i < cacheCounter) {
                            dataHub.addByteSample(ecgCache.get(i), PART_ONE);
                            gattListener.onData(ecgCache.get(i));
                        } else {
                            byte[] newZero = newZeroBuffer(newCount * 2);
                            dataHub.addByteSample(newZero, PART_ONE);
                            gattListener.onData(newZero);
                        }
                    }
                }
            } else {

                for (int i = 0; i < increasedCount; i++) {
                    if (i < cacheCounter) {
                        dataHub.addByteSample(ecgCache.get(i), PART_ONE);
                        gattListener.onData(ecgCache.get(i));
                    } else {
                        byte[] newZero = newZeroBuffer(newCount * 2);
                        dataHub.addByteSample(newZero, PART_ONE);
                        gattListener.onData(newZero);
                    }
                }
            }

            // Clears the cache and the data index before the new header is stored, so the next gap
            // check is made against this header.
            reset();
            mBatCache = bat;

            if (mBatteryCallback != null) {
                mBatteryCallback.onStateChanged(mBatCache[0]);
            }
        } else {//第一位是0 是心率数据
            // Bits 4..6 of byte 0 hold a 3-bit counter that wraps at 8.
            int index = (src[0] >> 4) & 7;
            boolean packetLost = false;
            int lost = -1;
            // Gap example: last 6 and now 1 gives 7 - 6 + 1 = 2 missing (7 and 0). A repeated
            // index gives -1, so no zero packets are added.
            if (mLastNum != -1 && index != (mLastNum + 1) % 8) {
                packetLost = true;
                if (mLastNum > index) {
                    lost = 7 - mLastNum + index;
                } else {
                    lost = index - mLastNum - 1;
                }
            }
            mLastNum = index;

            int[] temp = unpackSamples(src);
            byte[] bytes = toByteArray(temp);

            if (packetLost) {
                for (int i = 0; i < lost; i++) {
                    // Each missing packet is stored as an all-zero packet of the same length, so
                    // the sample count and timing stay aligned.
                    ecgCache.put(cacheCounter++, newZeroBuffer(bytes.length));
                }
            }
            ecgCache.put(cacheCounter++, bytes);
            return bytes;
        }

        return null;
    }

    /**
     * Same unpacking as in processPacket but without any state; returns null for header frames.
     */
    private int[] decodeSamples(byte[] key) {
        short[] value = new short[key.length];
        for (int i = 0; i < key.length; i++) {
            value[i] = ((short) (key[i] & 0xff));
        }
        if (((value[0] >> 7) & 1) == 0) {
            return unpackSamples(value);
        }
        return null;
    }

    @Override
    public void exportRecord(@NonNull DeviceDataHub dataHub, BleDevice bleDevice, AbstractGattListener gattListener, String savePath, boolean isResample) {

        // Kept so that disconnect can pass the recorder's last payload to this listener.
        mBleHolterDataCallback = gattListener;
        TorvovikRecorder.getInstance().start(new File(savePath), bleDevice, this);

        reset();
        BleCore.getInstance()
                .subscribe(bleDevice, BleUuids.uuid16(ECG_SUUID).toString(), BleUuids.uuid16(ECG_CUUID).toString(),
                        new JalsaNorUNNamedCallback(this, isResample, gattListener, savePath, dataHub));
    }

    @Override
    public byte[] encodeFrame(DeviceDataHub deviceDataHub) {
        // The concatenation is computed once and stored with setRawData; later calls return that
        // stored array even if more samples arrive.
        if (deviceDataHub == null) {
            return null;
        }

        if (deviceDataHub.getRawData() == null) {

            List<byte[]> list = deviceDataHub.getByteSamples().get(PART_ONE);
            if (list == null) {
                return null;
            }

            byte[] result = new byte[list.size() * POINTS_EACH_RECEIVED * 2];

            for (int i = 0; i < list.size(); i++) {
                byte[] value = list.get(i);
                // Packets are placed at a fixed 24-byte stride, in list order.
                System.arraycopy(value, 0, result, i * POINTS_EACH_RECEIVED * 2, value.length);
            }

            deviceDataHub.setRawData(result);
        }
        return deviceDataHub.getRawData();
    }

    @Override
    public void sendPayload(BleDevice bleDevice, String macAddress, GattListener gattListener) {

        // With no MAC address the key is the MD5 hex of tempBuff; otherwise it is characters 8..23
        // of macAddress, which must be at least 24 characters long.
        String originalMd5 = Md5Utils.md5HexOfBytes(tempBuff);
        if (TextUtils.isEmpty(macAddress)) {
            if (tempBuff == null) {
                return;
            }
            writeKey(bleDevice, originalMd5, gattListener);
        } else {
            String key = macAddress.substring(8, 24);
            writeKey(bleDevice, key, gattListener);
        }
    }

    /**
     * The key's bytes go through ByteUtils.padBytes with length 16 before being written to the MD5
     * characteristic.
     */
    public void writeKey(BleDevice bleDevice, String key, GattListener gattListener) {
        BleCore.getInstance().write(bleDevice,
                BleUuids.uuid16(ECG_SUUID_MD5).toString(),
                BleUuids.uuid16(ECG_CUUID_MD5).toString(),
                ByteUtils.padBytes(16, key.getBytes()),
                new JalsaNorUNConnectListener(this, bleDevice, gattListener));
    }

    /**
     * Inverse of toByteArray: pairs of bytes are read low byte first as unsigned values 0..65535.
     */
    int[] toIntArray(byte[] bytes) {
        int[] result = new int[bytes.length / 2];
        for (int i = 0; i < bytes.length / 2; i++) {
            result[i] = ByteUtils.bytesToUnsignedShortLE(bytes[i * 2], bytes[i * 2 + 1]);
        }
        return result;
    }

    /**
     * Sample counter kept across calls; preOffsetPoint holds the count at the previous beat, and 0
     * means no beat yet.
     */
    private int currentOffsetPoint;
    private int preOffsetPoint = 0;

    public void detectQrs(int[] values) {
        if (values == null) {
            return;
        }
        for (int i = 0; i < values.length; i++) {
            int normalBeat = QRSDetUtil.detectQrs(getSampling(), values[i], 0);
            currentOffsetPoint++;
            if (normalBeat != 0) {
                // A rate needs two beats, so the first detected beat only records its position.
                // Beats 256 samples apart are 0.8 s apart at 320 Hz.
                if (preOffsetPoint != 0) {
                    float timeInterval = QRSDetUtil.heartRateBetween(getSampling(), (float) preOffsetPoint, (float) currentOffsetPoint);
                    // The interval result is truncated to int before smoothing, and the moving
                    // average is what listeners receive.
                    heartRateCalc.add((int) timeInterval);
                    int heartRate = heartRateCalc.average();
                    if (dataListener != null) {
                        dataListener.onCode(heartRate);
                    }
                }
                preOffsetPoint = currentOffsetPoint;
            }
        }
    }

    /**
     * Clears all per-stream decoding state; the QRS counters and the heart-rate filter are left as
     * they are.
     */
    private void reset() {
        mBatCache = null;
        cacheCounter = 0;
        ecgCache.clear();
        mLastNum = -1;
    }

    @Override
    public void disconnect(BleDevice bleDevice) {
        super.disconnect(bleDevice);
        // While recording, the last payload is handed to the export listener before the recorder
        // stops.
        if (TorvovikRecorder.getInstance().isRecording()) {
            if (mBleHolterDataCallback != null) {//记录当前记录的最后部分
                mBleHolterDataCallback.onData(TorvovikRecorder.getInstance().getLastPayload());
            }

            TorvovikRecorder.getInstance().stop();
        }
    }

    @Override
    public void requestInfo(BleDevice bleDevice, StateListener batteryCallback) {
        this.mBatteryCallback = batteryCallback;
        // The battery task runs on the main thread after 500 ms; header frames also report through
        // mBatteryCallback.
        new Handler(Looper.getMainLooper()).postDelayed(new JalsaNorUNBatteryTask(this, batteryCallback), 500);
    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub dataHub, BleDevice bleDevice, GattListener gattListener, boolean filtered) {
        processBlockRange(dataHub, bleDevice, gattListener, filtered, PART_ONE);
    }

    @Override
    public void processBlockRange(@NonNull DeviceDataHub dataHub, BleDevice bleDevice, GattListener gattListener, boolean filtered, int range) {
        //重置参数
        reset();
        BleCore.getInstance()
                .subscribe(bleDevice,
                        BleUuids.uuid16(ECG_SUUID).toString(),
                        BleUuids.uuid16(ECG_CUUID).toString(),
                        new JalsaNorUNReadCallback(this, filtered, gattListener, dataHub));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order (converter, active, index) must match the read order in the Parcel
        // constructor.
        parcel.writeParcelable(converter, i);
        parcel.writeByte((byte) (active ? 1 : 0));//布尔类型记得转byte
        parcel.writeInt(index);
    }

    public static final Parcelable.Creator<JalsaNorUN> CREATOR = new Parcelable.Creator<JalsaNorUN>() {
        @Override
        public JalsaNorUN createFromParcel(Parcel parcel) {
            return new JalsaNorUN(parcel);
        }

        @Override
        public JalsaNorUN[] newArray(int size) {
            return new JalsaNorUN[size];
        }
    };

    /**
     * Only converter, active and index are restored; decoding state starts empty, and the QRS
     * detector and heart-rate filter are set up again as in the no-argument constructor.
     */
    protected JalsaNorUN(Parcel parcel) {

        converter = parcel.readParcelable(IConverter.class.getClassLoader());
        active = parcel.readByte() != 0;
        index = parcel.readInt();

        QRSDetUtil.detectQrs(SAMPLING / 2, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(SAMPLING, 0, 1);
        heartRateCalc = new MovingAverageFilter();
    }
}
