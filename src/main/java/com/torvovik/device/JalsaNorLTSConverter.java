/*
 * Turns notification packets from the recorder into hub data and later packs the stored packets
 * into one byte array. convertBytes appends offline packets to a growing buffer that goes to the
 * hub when the end marker arrives. Live packets go to handlePartOne or handlePartTwo, which store
 * each packet's 18 data bytes under its index. encode combines each part-one packet with a pair of
 * part-two packets into three-channel frames and caches the result in the hub. Parser progress
 * lives in fields, so one converter must see one session's packets in order.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import app.util2.ByteUtils;

import java.util.Arrays;

class JalsaNorLTSConverter implements IConverter {
    /**
     * Packets equal to END_SYMBOL close an offline transfer or end live streaming.
     */
    private final byte[] END_SYMBOL = {};
    /**
     * startPartTwo stays false until a part-two packet with index 0 arrives; once end is set,
     * convertBytes ignores every later live packet.
     */
    private boolean startPartTwo;
    private boolean end;
    /**
     * offLineStart marks an offline transfer in progress, and offLineSecond is its elapsed time in
     * seconds.
     */
    private boolean offLineStart;
    private float offLineSecond;

    private int partOneLength;
    private int partTwoLength;
    private final int POINTS_EACH_RECEIVED_OFFLINE = 2;
    private byte[] offlineData;
    /**
     * Set by setAutoCalibrate; it chooses filtered or raw dispatch for part-one samples only.
     */
    private boolean filter;

    @Override
    public void setAutoCalibrate(boolean autoCalibrate) {
        filter = autoCalibrate;
    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub hub, @NonNull byte[] packet, int part, boolean offline) {
        if (part == JalsaNorLTS.OFFLINE_TYPE) {
            //offline bytes with 20 length
            if (packet.length == 1) {
                hub.dispatchMeasurementInt(packet[0]);
            } else if (packet.length == 10 && Arrays.equals(packet, END_SYMBOL)) {
                // At the end of a transfer, progress is cleared and any collected bytes are handed
                // over, stamped with the current time.
                offLineStart = false;
                offLineSecond = 0;
                if (offlineData != null)
                    hub.dispatchMeasurement(System.currentTimeMillis(), offlineData);
                offlineData = null;
            } else {
                // Short packets are zero-padded to 20 so that the 18-byte copy from offset 2 stays
                // in bounds.
                if (packet.length < 20) {
                    packet = Arrays.copyOf(packet, 20);
                }
                // The first data packet of a transfer announces the start and opens an empty
                // buffer.
                if (!offLineStart) {
                    offLineStart = true;
                    hub.notifyMeasurementStart();
                    offlineData = new byte[0];
                }
                // Grows the buffer by exactly one packet's payload, copying the whole buffer on
                // every packet.
                offlineData = Arrays.copyOf(offlineData, offlineData.length + 18);
                System.arraycopy(packet, 2, offlineData, offlineData.length - 18, 18);
                // Each packet counts for two points, so at 320 Hz it covers 1 / (320 / 2) = 1/160
                // s; after 160 packets the reported time is 1.0 s.
                offLineSecond += 1.0f / (JalsaNorLTS.SAMPLING_RATE_WE_CARDIO_LTS / POINTS_EACH_RECEIVED_OFFLINE);
                hub.dispatchMeasurementFloat(offLineSecond);
            }


        } else if (!end) {
            if (packet.length == 10 && Arrays.equals(packet, END_SYMBOL)) {
                // Nothing here clears end, so live packets are dropped from now on for this
                // converter.
                end = true;
                hub.dispatchJalsanorEnabled(true);
            } else {
                if (packet.length < 20) {
                    packet = Arrays.copyOf(packet, 20);
                }
                if (part == JalsaNorLTS.PART_ONE_TYPE) {
                    handlePartOne(hub, packet);
                } else if (part == JalsaNorLTS.PART_TWO_TYPE) {
                    handlePartTwo(hub, packet);
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor exactly; writeByteArray also accepts a
        // null offlineData, which createByteArray reads back as null.
        dest.writeByte(startPartTwo ? (byte) 1 : (byte) 0);
        dest.writeByte(end ? (byte) 1 : (byte) 0);
        dest.writeByte(offLineStart ? (byte) 1 : (byte) 0);
        dest.writeFloat(offLineSecond);
        dest.writeInt(partOneLength);
        dest.writeInt(partTwoLength);
        dest.writeByteArray(offlineData);
        dest.writeByte(filter ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mLTSFilter, flags);
    }

    public JalsaNorLTSConverter() {
        mLTSFilter = new JalsaNorLTSFilter();
    }

    protected JalsaNorLTSConverter(Parcel in) {
        startPartTwo = in.readByte() != 0;
        end = in.readByte() != 0;
        offLineStart = in.readByte() != 0;
        offLineSecond = in.readFloat();
        partOneLength = in.readInt();
        partTwoLength = in.readInt();
        offlineData = in.createByteArray();
        filter = in.readByte() != 0;
        mLTSFilter = in.readParcelable(JalsaNorLTSFilter.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Created by the public constructor or restored from the parcel; handlePartOne and process
     * both use this one instance.
     */
    private JalsaNorLTSFilter mLTSFilter;

    /**
     * Bytes 0 and 1 give a big-endian unsigned index from 0 to 65535. The remaining 18 bytes are
     * stored under that index and decoded to six samples, which go through mLTSFilter when filter
     * is set and straight to the hub otherwise.
     */
    private void handlePartOne(DeviceDataHub hub, byte[] bytes) {
        int index = ByteUtils.bytesToUnsignedShortBE(bytes[0], bytes[1]);
        byte[] ecgData = new byte[18];
        System.arraycopy(bytes, 2, ecgData, 0, ecgData.length);
        hub.storeIndexedBytes(index, ecgData, JalsaNorLTS.PART_ONE_TYPE);
        int[] data = decodeSamples(ecgData);
        if (filter) {
            mLTSFilter.filterAndDispatch(data, hub, JalsaNorLTS.PART_ONE_TYPE);
        } else {
            hub.addIntSamples(data, JalsaNorLTS.PART_ONE_TYPE);
        }

    }

    /**
     * Part-two packets are dropped until one with index 0 arrives; at that point partOneLength
     * freezes the number of part-one packets stored so far. Each later packet reports progress as
     * partTwoLength / (2 * partOneLength), because two part-two packets pair with each part-one
     * packet: 100 part-one packets and 50 part-two packets give 0.25. With no part-one packets,
     * the float division yields Infinity instead of throwing.
     */
    private void handlePartTwo(DeviceDataHub hub, byte[] bytes) {
        int index = ByteUtils.bytesToUnsignedShortBE(bytes[0], bytes[1]);
        byte[] ecgData = new byte[18];
        System.arraycopy(bytes, 2, ecgData, 0, ecgData.length);
        if (startPartTwo) {
            hub.storeIndexedBytes(index, ecgData, JalsaNorLTS.PART_TWO_TYPE);
            partTwoLength++;
            hub.dispatchJalsanorFloat(partTwoLength * 1.0F / (partOneLength * 2));
        } else if (index == 0) {
            startPartTwo = true;
            hub.notifyJalsanorStart();
            hub.storeIndexedBytes(index, ecgData, JalsaNorLTS.PART_TWO_TYPE);
            partOneLength = hub.getIndexedSamples().get(JalsaNorLTS.PART_ONE_TYPE).size();
            partTwoLength++;
        }

    }

    /**
     * Reads six 24-bit big-endian unsigned values at offsets 0, 3, ..., 15, so the input needs at
     * least 18 bytes.
     */
    public int[] decodeSamples(byte[] swapBytes) {
        int[] s = new int[6];
        for (int i = 0; i < s.length; i++) {
            s[i] = ByteUtils.bytesToUnsignedIntBE(swapBytes[3 * i], swapBytes[3 * i + 1], swapBytes[3 * i + 2]);
        }
        return s;
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub hub, @NonNull int[] arr, int part, boolean offline) {

    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub hub, @NonNull int[][] matrix, int part, boolean offline) {
    }

    /**
     * Uses the same mLTSFilter instance as the filtered path in handlePartOne.
     */
    @Override
    public int[] process(int[] arr) {
        return mLTSFilter.filterSamples(arr);
    }

    /**
     * Builds the raw data only once and caches it in the hub; later calls return the cached array.
     */
    @Override
    public byte[] encode(DeviceDataHub hub) {
        if (hub.getRawData() == null) {
            SparseArray<byte[]> part1 = hub.getIndexedSamples().get(JalsaNorLTS.PART_ONE_TYPE);
            SparseArray<byte[]> part2 = hub.getIndexedSamples().get(JalsaNorLTS.PART_TWO_TYPE);
            boolean stable = SignalQuality.isStableSamples(part2);
            // Each usable part-one packet needs two part-two packets, and the last 20 are left
            // out. Example: 100 part-one and 150 part-two packets give min(100, 75) - 20 = 55
            // frame blocks of 54 bytes each; fewer than 20 gives 0 and an empty array.
            int second = Math.min(part1.size(), part2.size() / 2) - 20;
            second = second < 0 ? 0 : second;
            //per packet: 6 samples, 3 bytes each, 3 channels
            byte[] res = new byte[second * 6 * 3 * 3];
            byte[] tmp1, tmp2, tmp3;
            int index;
            for (int i = 0; i < second; i++) {
                //part 1
                index = part1.keyAt(i);
                tmp1 = part1.get(index);
                if (tmp1 == null) {
                    //find last
                    while (tmp1 == null) {
                        index = index - 1;
                        if (index < 0) {
                            tmp1 = ByteUtils.padBytes(18, null);
                        } else {
                            tmp1 = part1.get(index);
                        }
                    }
                }

                //part 2: two packets for each part-one packet
                index = part1.keyAt(i) * 2;
                tmp2 = part2.get(index);
                if (tmp2 == null) {
                    //find last
                    while (tmp2 == null) {
                        // Steps back by two so the fallback stays on an even index, the first of a
                        // pair.
                        index = index - 2;
                        if (index < 0) {
                            tmp2 = ByteUtils.padBytes(18, null);
                        } else {
                            tmp2 = part2.get(index);
                        }
                    }
                }

                //part 3
                index = part1.keyAt(i) * 2 + 1;
                tmp3 = part2.get(index);
                if (tmp3 == null) {
                    //find last
                    while (tmp3 == null) {
                        // Steps back by two to stay on odd indexes; the search gives up once index
                        // drops below 1, since 1 is the lowest odd slot.
                        index = index - 2;
                        if (index - 1 < 0) {
                            tmp3 = ByteUtils.padBytes(18, null);
                        } else {
                            tmp3 = part2.get(index);
                        }
                    }
                }

                // Six 9-byte frames, one per part-one sample: frames 0 to 2 take their part-two
                // samples from tmp2 and frames 3 to 5 from tmp3. Example: sample 4 starts at j =
                // 36, takes tmp1 bytes 12 to 14, then tmp3 bytes 6 to 8, and then 9 to 11 unless
                // the repeat case applies.
                byte[] tmp = new byte[18 * 3];
                // each 9-byte frame holds one part-one sample followed by two part-two samples
                int sample = 0;
                for (int j = 0; j < tmp.length; j += 9) {
                    int part1Index = sample * 3;
                    tmp[j] = tmp1[part1Index];
                    tmp[j + 1] = tmp1[part1Index + 1];
                    tmp[j + 2] = tmp1[part1Index + 2];
                    if (sample < 3) {
                        int part2Index = sample * 6;
                        tmp[j + 3] = tmp2[part2Index];
                        tmp[j + 4] = tmp2[part2Index + 1];
                        tmp[j + 5] = tmp2[part2Index + 2];
                        // either repeat the first part-two sample or take the next one
                        if (SignalQuality.getEnabled() && stable) {
                            tmp[j + 6] = tmp2[part2Index];
                            tmp[j + 7] = tmp2[part2Index + 1];
                            tmp[j + 8] = tmp2[part2Index + 2];
                        } else {
                            tmp[j + 6] = tmp2[part2Index + 3];
                            tmp[j + 7] = tmp2[part2Index + 4];
                            tmp[j + 8] = tmp2[part2Index + 5];
                        }
                    } else {
                        int part3Index = (sample - 3) * 6;
                        tmp[j + 3] = tmp3[part3Index];
                        tmp[j + 4] = tmp3[part3Index + 1];
                        tmp[j + 5] = tmp3[part3Index + 2];
                        // either repeat the first part-two sample or take the next one
                        if (SignalQuality.getEnabled() && stable) {
                            tmp[j + 6] = tmp3[part3Index];
                            tmp[j + 7] = tmp3[part3Index + 1];
                            tmp[j + 8] = tmp3[part3Index + 2];
                        } else {
                            tmp[j + 6] = tmp3[part3Index + 3];
                            tmp[j + 7] = tmp3[part3Index + 4];
                            tmp[j + 8] = tmp3[part3Index + 5];
                        }
                    }
                    sample++;
                }
                // Block i lands at offset i * 54, so the blocks fill res exactly.
                System.arraycopy(tmp, 0, res, i * tmp.length, tmp.length);
            }
            hub.setRawData(res);
        }
        return hub.getRawData();
    }

    public static final Parcelable.Creator<JalsaNorLTSConverter> CREATOR = new JalsaNorLTSConverterCreator();
}
