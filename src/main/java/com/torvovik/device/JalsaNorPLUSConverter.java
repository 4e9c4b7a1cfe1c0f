package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util2.ByteUtils;

import java.util.List;

/**
 * Converter of the three-lead PLUS. Every packet is a big-endian packet index and 18 bytes of
 * 24-bit big-endian samples: part 1 (live) carries six samples of lead I, part 2 (read back after
 * the measurement) three pairs of leads II and III, two part-2 packets for each part-1 packet.
 */
public class JalsaNorPLUSConverter implements IConverter {
    /**
     * Rebuilds converters from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<JalsaNorPLUSConverter> CREATOR = new JalsaNorPLUSConverterCreator();
    /**
     * Callers pass these as the part argument, and they are also the keys of the hub's byte-sample
     * lists.
     */
    static final int PART_ONE = 1;
    static final int PART_TWO = 2;
    private static final int PACKET_SIZE = 20;
    private static final int PAYLOAD_SIZE = 18;
    /**
     * Six 3-byte samples fill the 18-byte payload.
     */
    private static final int POINTS_EACH_RECEIVED = 6;
    /**
     * A part-2 packet with this index ends the read-back.
     */
    private static final int END_INDEX = 0xFFFF;
    private boolean filter;
    private JalsaNorPlusFilter mPlusFilter;
    /**
     * Set by the first part-2 packet that is not the end packet, and never cleared in this class.
     */
    private boolean startPartTwo;
    /**
     * The count of part-1 packets at the moment part 2 began. Part-1 packets arriving later do not
     * change it.
     */
    private int partOneLength;
    private int partTwoLength;

    public JalsaNorPLUSConverter() {
        mPlusFilter = new JalsaNorPlusFilter();
    }

    /**
     * Fields are read in the same order writeToParcel writes them.
     */
    protected JalsaNorPLUSConverter(Parcel in) {
        filter = in.readByte() != 0;
        mPlusFilter = in.readParcelable(JalsaNorPlusFilter.class.getClassLoader());
        startPartTwo = in.readByte() != 0;
        partOneLength = in.readInt();
        partTwoLength = in.readInt();
    }

    /**
     * The samples after the 2-byte index, 3 bytes each.
     */
    static int[] decodeSamples(byte[] packet) {
        int[] samples = new int[POINTS_EACH_RECEIVED];
        for (int i = 0; i < samples.length; i++) {
            // Sample i occupies bytes 2+3i to 4+3i: i = 0 reads bytes 2..4, and i = 5 reads bytes
            // 17..19, the last bytes of a 20-byte packet.
            int offset = 2 + i * 3;
            samples[i] = ByteUtils.bytesToUnsignedIntBE(packet[offset], packet[offset + 1], packet[offset + 2]);
        }
        return samples;
    }

    static boolean isEndPacket(byte[] packet) {
        return ByteUtils.bytesToUnsignedShortBE(packet[0], packet[1]) == END_INDEX;
    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub hub, @NonNull byte[] packet, int part, boolean keep) {
        // Short packets are dropped without any report; for longer ones only the first 20 bytes
        // are read.
        if (packet.length < PACKET_SIZE) {
            return;
        }
        byte[] payload = new byte[PAYLOAD_SIZE];
        // The payload leaves out the 2-byte index, so in the stored bytes the samples start at
        // offset 0, and encode relies on that.
        System.arraycopy(packet, 2, payload, 0, PAYLOAD_SIZE);
        int[] samples = decodeSamples(packet);
        if (part == PART_ONE) {
            // Part-1 payloads are stored whatever keep says; keep only reaches the unfiltered
            // sample store.
            hub.addByteSample(payload, PART_ONE);
            store(hub, samples, 1, keep);
        } else if (part == PART_TWO) {
            // This test runs before the start bookkeeping, so the end packet is never stored,
            // counted or used to start part 2.
            if (isEndPacket(packet)) {
                hub.dispatchJalsanorEnabled(true);
                return;
            }
            if (!startPartTwo) {
                startPartTwo = true;
                List<byte[]> partOne = hub.getByteSamples().get(PART_ONE);
                partOneLength = partOne == null ? 0 : partOne.size();
                hub.notifyJalsanorStart();
            }
            hub.addByteSample(payload, PART_TWO);
            partTwoLength++;
            // Two part-2 packets are expected per part-1 packet. With 100 part-1 packets, the 50th
            // part-2 packet reports 50 / 200 = 0.25. The guard skips the report when no part-1
            // packets were stored, which would otherwise divide by zero.
            if (partOneLength > 0) hub.dispatchJalsanorFloat(partTwoLength * 1.0F / (partOneLength * 2));
            int[] lead2 = new int[POINTS_EACH_RECEIVED / 2];
            int[] lead3 = new int[POINTS_EACH_RECEIVED / 2];
            // Part-2 samples alternate between lead II and lead III: samples 0, 2 and 4 go to lead
            // II, and 1, 3 and 5 to lead III.
            for (int i = 0; i < lead2.length; i++) {
                lead2[i] = samples[i * 2];
                lead3[i] = samples[i * 2 + 1];
            }
            // Part-2 leads are always stored with keep set, whatever the caller passed.
            store(hub, lead2, 2, true);
            store(hub, lead3, 3, true);
        }
    }

    /**
     * With filtering on, samples go through the filter, which is given no keep flag. With it off,
     * they go straight to the hub.
     */
    private void store(DeviceDataHub hub, int[] samples, int channel, boolean keep) {
        if (filter) {
            mPlusFilter.filterAndStore(samples, hub, channel);
        } else {
            hub.storeIntSamples(samples, channel, keep);
        }
    }

    /**
     * This converter takes only byte packets, so int input is ignored.
     */
    @Override
    public void convertInts(@NonNull DeviceDataHub hub, @NonNull int[] data, int part, boolean keep) {
    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub hub, @NonNull int[][] data, int part, boolean keep) {
    }

    /**
     * Joins the parts into 9-byte time points: lead I, lead II, lead III, 3 bytes each. Leads II
     * and III stay zero where part 2 did not arrive.
     */
    @Override
    public byte[] encode(DeviceDataHub hub) {
        // The array is built once. Later calls return the cached array even if more packets have
        // arrived since.
        if (hub.getRawData() == null) {
            List<byte[]> partOne = hub.getByteSamples().get(PART_ONE);
            if (partOne == null) {
                return null;
            }
            List<byte[]> partTwo = hub.getByteSamples().get(PART_TWO);
            // Each part-1 packet yields 6 time points of 9 bytes, so 54 bytes.
            byte[] result = new byte[partOne.size() * POINTS_EACH_RECEIVED * 9];
            int pos = 0;
            for (int i = 0; i < partOne.size(); i++) {
                byte[] lead1 = partOne.get(i);
                for (int s = 0; s < POINTS_EACH_RECEIVED; s++) {
                    System.arraycopy(lead1, s * 3, result, pos, 3);
                    // Points 0–2 of part-1 packet i pair with part-2 packet 2i, and points 3–5
                    // with packet 2i+1. Within that packet, pair s%3 starts at byte (s%3)*6.
                    // Example: i = 3, s = 4 gives packet 7, bytes 6..11.
                    int second = i * 2 + s / 3;
                    if (partTwo != null && second < partTwo.size()) {
                        System.arraycopy(partTwo.get(second), (s % 3) * 6, result, pos + 3, 6);
                    }
                    pos += 9;
                }
            }
            hub.setRawData(result);
        }
        return hub.getRawData();
    }

    @Override
    public void setAutoCalibrate(boolean enabled) {
        // The flag only affects packets that arrive afterwards.
        filter = enabled;
    }

    @Override
    public int[] process(int[] data) {
        // Applies the filter whatever the auto-calibrate flag is.
        return mPlusFilter.filterSamples(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor.
        dest.writeByte(filter ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mPlusFilter, flags);
        dest.writeByte(startPartTwo ? (byte) 1 : (byte) 0);
        dest.writeInt(partOneLength);
        dest.writeInt(partTwoLength);
    }
}
