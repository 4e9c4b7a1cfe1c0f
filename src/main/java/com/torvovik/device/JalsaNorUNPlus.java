/*
 * Drives one ECG device over BLE. Sample packets are unpacked into 24-byte blocks of twelve 16-bit
 * values and held in a cache. They reach the data hub and listener only when the next battery
 * packet arrives, and zero blocks fill any gaps that the two packet counters reveal. handlePacket
 * carries that path, and processBlockRange and exportRecord clear the cache before they subscribe,
 * so gap tracking starts fresh. Each battery level goes to the callback stored by requestInfo, and
 * detectBeats turns samples into averaged values for dataListener.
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

import app.ble.callback.AbstractGattListener;
import app.ble.callback.GattListener;
import app.ble.callback.StateListener;
import app.res.BleCore;
import app.res.ResourceIds;
import app.util2.BleUuids;
import app.util2.ByteUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

class JalsaNorUNPlus extends SimpleTorvovikDevice {

    private final int SAMPLING = 320;
    private final int ADUNIT = 800;
    private final int PASSAGE_NUMBERS = 1;
    private final int ECG_SUUID = 0xffb1;
    private final int ECG_CUUID = 0xffb2;
    private final int ECG_SUUID_MD5 = 0xffa1;
    private final int ECG_CUUID_MD5 = 0xffa2;
    private final int PART_ONE = 1;
    private final int POINTS_EACH_RECEIVED = 12;

    private static boolean IsInit = false;

    /**
     * Number of entries in ecgCache; keys run 0..cacheCounter-1 because every put uses the current
     * value and then increments it.
     */
    private int cacheCounter;
    /**
     * Last 3-bit sequence number of a sample packet, or -1 when none has been seen since
     * clearCache, which turns off gap detection for the next packet.
     */
    private int mLastNum = -1;
    /**
     * Previous battery header as {level, counter}; null after clearCache, which makes the next
     * battery packet release the whole cache.
     */
    int[] mBatCache;
    private StateListener mBatteryCallback;
    /**
     * Sample blocks and zero placeholders held until the next battery packet decides how many to
     * release.
     */
    private SparseArray<byte[]> ecgCache = new SparseArray<>();
    byte[] wavePattern = null;
    /**
     * 0 means no beat yet; since currentOffsetPoint is incremented before a detection is checked,
     * a real beat position is at least 1.
     */
    private int preOffsetPoint = 0;
    private int currentOffsetPoint = 0;

    float time;
    com.torvovik.jni.util.MovingAverageFilter rrTracker;

    JalsaNorUNPlus() {
        super();
        converter = new JalsaNorUNPlusConverter();
        // The native detector is called with a last argument of 1 for 160, 200 and 320, while
        // detectBeats calls it with 320 and 0 for each sample.
        com.torvovik.jni.util.QRSDetUtil.detectQrs(160, 0, 1);
        com.torvovik.jni.util.QRSDetUtil.detectQrs(200, 0, 1);
        com.torvovik.jni.util.QRSDetUtil.detectQrs(320, 0, 1);
        rrTracker = new com.torvovik.jni.util.MovingAverageFilter();
    }

    /**
     * Each value becomes two bytes, low byte first, and bits above 16 are dropped. Example: 0x1234
     * gives {0x34, 0x12}, so 12 samples make one 24-byte block.
     */
    private byte[] toBytes(int[] data) {

        byte[] result = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            result[i * 2] = (byte) (data[i] & 0xff);
            result[i * 2 + 1] = (byte) (data[i] >> 8 & 0xff);
        }
        return result;
    }

    private byte[] zeroBytes(int len) {
        byte[] zeroBytes = new byte[len];
        Arrays.fill(zeroBytes, (byte) 0);
        return zeroBytes;
    }

    @Override
    public
    @DrawableRes
    int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_device_jalsanor_un;
    }

    /**
     * Fields are read in the order writeToParcel writes them, so both must change together. The
     * cache, counters and beat offsets are not parceled and start at their defaults, while the
     * detector calls and filter are redone as in the default constructor.
     */
    protected JalsaNorUNPlus(Parcel in) {
        converter = in.readParcelable(com.torvovik.device.IConverter.class.getClassLoader());
        active = in.readByte() != 0;
        index = in.readInt();

        com.torvovik.jni.util.QRSDetUtil.detectQrs(160, 0, 1);
        com.torvovik.jni.util.QRSDetUtil.detectQrs(200, 0, 1);
        com.torvovik.jni.util.QRSDetUtil.detectQrs(320, 0, 1);
        rrTracker = new com.torvovik.jni.util.MovingAverageFilter();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(converter, flags);
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JalsaNorUNPlus> CREATOR = new Parcelable.Creator<JalsaNorUNPlus>() {
        @Override
        public JalsaNorUNPlus createFromParcel(Parcel source) {
            return new JalsaNorUNPlus(source);
        }

        @Override
        public JalsaNorUNPlus[] newArray(int size) {
            return new JalsaNorUNPlus[size];
        }
    };

    /**
     * Byte holding bit n, with bits counted from the most significant bit of byte 0; the zero test
     * gives the same result as n / 8.
     */
    private static byte toByteIndex(int n) {
        return n == 0 ?
                (byte) 0 :
                (byte) (n / 8);
    }

    // Bits 4..15 hold bit 12 of each of the 12 samples; from bit 16 on, every 3 bytes carry two 12-bit samples
    private int[] unpackSamples(short[] p) {

        // Bit n sits at shift 7 - n % 8, so bits 4..15 are the low nibble of byte 0 followed by
        // all of byte 1.
        byte[] trailingBitsArray = new byte[12];
        for (int n = 4, idx = 0; n <= 15; n++, idx++)
            trailingBitsArray[idx] = (byte) (p[toByteIndex(n)] >> (7 - bitOffset(n)) & 1);

        int[] Array = new int[12];
        short firstSampleA, secondSampleB;
        byte firstSampleB, secondSampleA;
        // Six passes read bytes 2..19 and fill two samples each, so the packet needs at least 20
        // bytes; idx advances once in the body and once in the loop update.
        for (int n = 16, idx = 0; n <= 159; n += 24, idx++) {

            firstSampleA = p[toByteIndex(n)];
            firstSampleB = (byte) ((p[toByteIndex(n + 8)] >> 4) & 0x0f);
            secondSampleA = (byte) (p[toByteIndex(n + 8)] & 0x0f);

            // Example: bytes 0x34, 0xA5, 0x67 with clear top bits give 0xA34 and 0x567; every
            // result lies in 0..8191.
            Array[idx] = (trailingBitsArray[idx] << 12 | firstSampleB << 8 | firstSampleA);
            idx++;
            secondSampleB = p[toByteIndex(n + 16)];
            Array[idx] = (trailingBitsArray[idx] << 12 | secondSampleA << 8 | secondSampleB);
        }

        return Array;
    }

    public void subscribeMd5(BleDevice device, GattListener listener) {
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(ECG_SUUID_MD5).toString(), BleUuids.uuid16(ECG_CUUID_MD5).toString(), new UnPlusDataCallback(this, listener));
    }

    /**
     * Bit position within its byte, counted from the most significant bit, as unpackSamples uses
     * it.
     */
    public static byte bitOffset(int n) {
        return (byte) (n % 8);
    }

    /**
     * Bytes are widened to unsigned values first; a set top bit in byte 0, which handlePacket
     * reads as the battery flag, gives null.
     */
    private int[] unpackBytes(byte[] bytes) {

        short[] p = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++)
            p[i] = (short) (bytes[i] & 0xff);

        int n = (p[0] >> 7) & 1;

        return n == 1 ?
                null : unpackSamples(p);
    }

    /**
     * Level is the low 7 bits of byte 0 (0..127), since the top bit is the packet-type flag; the
     * counter is byte 1 (0..255).
     */
    private int[] parseHeader(short[] p) {

        short batLevel = (short) (p[0] & 0x7f);
        short batPacket = p[1];

        int[] header = new int[2];
        header[0] = batLevel;
        header[1] = batPacket;

        return header;
    }

    /**
     * Built once: dataLen matters only on the first call, and later calls return the same array
     * whatever length they ask for. Values repeat every 24 bytes, 100 for positions 0..11 and 50
     * for 12..23; index 30 gives 30 % 24 = 6, so 100.
     */
    private byte[] getPattern(int dataLen) {

        if (wavePattern == null) {
            wavePattern = new byte[dataLen];
            for (int i = 0; i < dataLen; i++) {

                if (i % 24 < 12)
                    wavePattern[i] = 100;
                else
                    wavePattern[i] = 50;
            }
        }

        return wavePattern;
    }

    /**
     * One value per byte pair 2i, 2i+1; an odd trailing byte is ignored.
     */
    int[] bytesToInts(byte[] arr) {
        int[] _i = new int[arr.length / 2];
        for (int i = 0; i < arr.length / 2; i++) {
            _i[i] = ByteUtils.bytesToUnsignedShortLE(arr[i * 2], arr[i * 2 + 1]);
        }
        return _i;
    }

    @Override
    public void requestInfo(BleDevice device, StateListener batteryCallback) {
        // Kept so that handlePacket can report each battery level as it arrives; the task below
        // runs on the main thread 500 ms later.
        mBatteryCallback = batteryCallback;
        new Handler(Looper.getMainLooper()).postDelayed(new UnPlusBatteryTask(this, batteryCallback), 500);
    }

    public void sendCommand(BleDevice device, String payload, GattListener responseCallback) {

        // The payload is turned into bytes with the default charset, padded by padBytes with 16,
        // and written to the 0xffa1/0xffa2 pair that subscribeMd5 listens on.
        BleCore.getInstance().write(device,
                BleUuids.uuid16(ECG_SUUID_MD5).toString(),
                BleUuids.uuid16(ECG_CUUID_MD5).toString(),
                ByteUtils.padBytes(16, payload.getBytes()),
                new UnPlusWriteCallback(this, device, responseCallback));

    }

    /**
     * Sample packets are only cached and returned, while battery packets decide what is released
     * and return null. rxBytes must not be empty, and a sample packet needs at least 20 bytes.
     */
    byte[] handlePacket(DeviceDataHub sampleStorage, byte[] rxBytes, GattListener dataCallback) {

        // read values
        short[] p = new short[rxBytes.length];
        for (int i = 0; i < rxBytes.length; i++) {
            p[i] = (short) (rxBytes[i] & 0xff);
        }

        // check packet bit
        int isBatteryPacket = (p[0] >> 7) & 1;
        switch (isBatteryPacket) {
            case 1:
                int[] header = parseHeader(p);
                int dataLen = 0;
                if (mBatCache != null) {
                    // The battery counter normally steps by one modulo 256; any other step counts
                    // as 48 blocks per step, and a repeated counter gives 0.
                    if (header[1] != (mBatCache[1] + 1) % 256) {
                        int timesLost;
                        if (header[1] < mBatCache[1]) {
                            // Wrapped counter. Example: previous 254, current 1 gives 48 * (1 +
                            // 256 - 254) = 144.
                            timesLost = 48 * (header[1] + 256 - mBatCache[1]);
                        } else
                           timesLost = 48 * (header[1] - mBatCache[1]);

                        // When the cache already holds exactly the expected number of blocks, the
                        // second loop below releases them all.
                        if (timesLost == cacheCounter) {
                            timesLost = cacheCounter;
                        } else {

                            // Releases timesLost blocks, cached ones first and then 24-byte zero
                            // blocks; timesLost is then set to 0, so the loop below adds nothing.
                            // clearCache drops cached blocks past timesLost, so a repeated counter
                            // drops the whole cache.
                            for (int i = 0; i < timesLost; i++) {
                                if (i < cacheCounter) {
                                    sampleStorage.addByteSample(ecgCache.get(i), PASSAGE_NUMBERS);
                                    dataCallback.onData(ecgCache.get(i));
                                } else {
                                    byte[] zeroBytes = zeroBytes(24);
                                    sampleStorage.addByteSample(zeroBytes, PASSAGE_NUMBERS);
                                    dataCallback.onData(zeroBytes);
                                }
                            }
                            timesLost = 0;
                        }

                        dataLen = timesLost;
                    } else {
                        // Consecutive counter: exactly 48 blocks go out, padded with zero blocks
                        // if fewer were cached, and any beyond 48 are dropped.
                        dataLen = 48;
                    }
                }  else {
                    // First battery packet since clearCache: everything cached is released without
                    // padding.
                    dataLen = cacheCounter;
                }

                for (int i = 0; i < dataLen; i++) {
                    if (i < cacheCounter) {
                        sampleStorage.addByteSample(ecgCache.get(i), PASSAGE_NUMBERS);
                        dataCallback.onData(ecgCache.get(i));
                    } else {
                        byte[] zeroBytes = zeroBytes(24);
                        sampleStorage.addByteSample(zeroBytes, PASSAGE_NUMBERS);
                        dataCallback.onData(zeroBytes);
                    }
                }
                // clearCache nulls mBatCache, so the header must be stored after it. It also
                // resets mLastNum, so the first sample packet after a battery packet is never
                // treated as a gap.
                clearCache();
                mBatCache = header;
                if (mBatteryCallback != null)
                    mBatteryCallback.onStateChanged(mBatCache[0]);
                break;
            case 0:
                // 3-bit sequence number taken from bits 4..6 of byte 0.
                int currNum = (p[0] >> 4) & 7;
                boolean isLost = mLastNum != -1 && currNum != (mLastNum + 1) % 8;
                int timesLost = -1;
                if (isLost) {
                    // Packets missed. Example: last 6 and current 1 give 1 - 6 + 7 = 2, for 7 and
                    // 0; last 2 and current 5 give 5 - 2 - 1 = 2. A repeated number leaves
                    // timesLost at -1, so no placeholder is added.
                    if (mLastNum > currNum) {
                        timesLost = currNum - mLastNum + 7;
                    } else {
                        timesLost = currNum - mLastNum - 1;
                    }
                }
                mLastNum = currNum;
                int[] ints = unpackSamples(p);

                byte[] validBytes = toBytes(ints);

                if (isLost) {
                    for (int i = 0; i < timesLost; i++) {
                        // Placeholders go in before the received block, so the cache keeps arrival
                        // order.
                        ecgCache.put(cacheCounter, zeroBytes(validBytes.length));
                        cacheCounter++;
                    }
                }

                ecgCache.put(cacheCounter, validBytes);
                cacheCounter++;
                return validBytes;

        }

        return null;
    }

    private void clearCache() {
        mBatCache = null;
        cacheCounter = 0;
        ecgCache.clear();
        mLastNum = -1;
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
    public String getName() {
        return "JalsaNor UN+";
    }

    @Override
    public int getSampling() {
        return SAMPLING;
    }

    /**
     * currentOffsetPoint counts every sample fed in, across calls, and no method of this class
     * resets it or preOffsetPoint.
     */
    public void detectBeats(int[] input) {
        if (input == null) return;

        int qrsDetected;
        for (int i = 0; i < input.length; i++) {
            qrsDetected = com.torvovik.jni.util.QRSDetUtil.detectQrs(320, input[i], 0);
            currentOffsetPoint++;
            // From the second detection on, the value heartRateBetween gives for the two positions
            // is truncated, added to rrTracker, and the average goes to dataListener when it is
            // set.
            if (qrsDetected != 0) {
                if (preOffsetPoint != 0) {
                    int rrInt;
                    float rrFloat;
                    rrFloat = com.torvovik.jni.util.QRSDetUtil.heartRateBetween(320, preOffsetPoint, currentOffsetPoint);
                    rrInt = (int) rrFloat;
                    rrTracker.add(rrInt);
                    int averagedRr = rrTracker.average();
                    if (dataListener != null) {
                        dataListener.onCode(averagedRr);
                    }
                }
                preOffsetPoint = currentOffsetPoint;
            }
        }
    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub storage, BleDevice device, GattListener listener, boolean calibrated) {
        processBlockRange(storage, device, listener, calibrated, 1);
    }

    @Override
    public void processBlockRange(@NonNull DeviceDataHub samples, BleDevice device, GattListener listener, boolean calibrated, int range) {

        // Drops cached blocks and counters from any earlier session before the new subscription
        // feeds packets.
        clearCache();
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(ECG_SUUID).toString(), BleUuids.uuid16(ECG_CUUID).toString(), new UnPlusNotifyCallback(this, calibrated, listener, samples));
    }

    @Override
    public void disconnect(BleDevice device) {
        super.disconnect(device);

        // While a recording runs, the callback stored by exportRecord, if any, gets the recorder's
        // last payload before the recorder stops.
        if (TorvovikRecorder.getInstance().isRecording()) {
            if (mBleHolterDataCallback != null)
                mBleHolterDataCallback.onData(TorvovikRecorder.getInstance().getLastPayload());

            TorvovikRecorder.getInstance().stop();
        }
    }

    /**
     * Set by exportRecord and null until it runs.
     */
    private AbstractGattListener mBleHolterDataCallback;

    @Override
    public void exportRecord(@NonNull DeviceDataHub samples, BleDevice device, AbstractGattListener callback, String absPath, boolean calibrated) {
        mBleHolterDataCallback = callback;
        TorvovikRecorder.getInstance().start(new File(absPath), device, this);
        clearCache();

        BleCore.getInstance().subscribe(device, BleUuids.uuid16(ECG_SUUID).toString(), BleUuids.uuid16(ECG_CUUID).toString(), new UnPlusNotifyLogCallback(this, calibrated, callback, absPath, samples));
    }

    /**
     * Joins channel 1's blocks, 24 bytes apart, and stores the result in the hub, so later calls
     * return that array even if blocks were added since. A block longer than 24 bytes would make
     * arraycopy throw; handlePacket's blocks are exactly 24.
     */
    @Override
    public byte[] encodeFrame(DeviceDataHub deviceDataHub) {
        if (deviceDataHub == null) return null;
        if (deviceDataHub.getRawData() == null) {
            List<byte[]> byteSamples = deviceDataHub.getByteSamples().get(1);

            if (byteSamples == null)
                return null;

            byte[] buffer = new byte[byteSamples.size() * 24];
            // 拼接数据
            for (int i = 0; i < byteSamples.size(); i++) {
                byte[] source = byteSamples.get(i);
                System.arraycopy(source, 0, buffer, i * 24, source.length);
            }

            deviceDataHub.setRawData(buffer);
        }
        return deviceDataHub.getRawData();
    }

    @Override
    public void sendPayload(BleDevice device, String payload, GattListener callback) {
        if (!TextUtils.isEmpty(payload)) {
            // Sends characters 8..23, which are 16 characters; a non-empty payload shorter than 24
            // characters makes substring throw.
            String sendPayload = payload.substring(8, 24);
            sendCommand(device, sendPayload, callback);
        }
    }
}
