package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util2.ByteUtils;

import java.util.List;

/**
 * Converter of the single-lead stream: each notification is ten unsigned 16-bit little-endian
 * samples of lead 1.
 */
public class JalsaNorSTDConverter implements IConverter {
    public static final Parcelable.Creator<JalsaNorSTDConverter> CREATOR = new JalsaNorSTDConverterCreator();
    /**
     * Size of one stored notification: 10 samples of 2 bytes.
     */
    static final int PACKET_SIZE = 20;
    private boolean filter;
    private JalsaNorUNFilter mUNFilter;

    public JalsaNorSTDConverter() {
        mUNFilter = new JalsaNorUNFilter();
    }

    /**
     * Fields are read in the order writeToParcel writes them; changing either side alone misreads
     * the parcel.
     */
    protected JalsaNorSTDConverter(Parcel in) {
        filter = in.readByte() != 0;
        mUNFilter = in.readParcelable(JalsaNorUNFilter.class.getClassLoader());
    }

    /**
     * An odd trailing byte is dropped.
     */
    @NonNull
    int[] bytesToSamples(byte[] values) {
        // Integer division drops an odd trailing byte: 21 bytes give 10 samples, and 1 byte gives
        // an empty array.
        int[] samples = new int[values.length / 2];
        for (int i = 0; i < samples.length; i++) {
            // Low byte first, both unsigned: bytes 0x34 then 0x12 give 0x1234, 4660.
            samples[i] = ByteUtils.bytesToUnsignedShortLE(values[i * 2], values[i * 2 + 1]);
        }
        return samples;
    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub hub, @NonNull byte[] data, int type, boolean keep) {
        // Raw bytes are kept only while recording; encode joins them.
        if (keep) hub.addByteSample(data, 1);
        // Samples go to channel 1 on every call; keep only decides whether the raw bytes are saved
        // as well.
        int[] samples = bytesToSamples(data);
        if (filter) {
            // With the filter on, keep is not passed on and the filter stores to channel 1 itself.
            mUNFilter.filterAndStore(samples, hub, 1);
        } else {
            hub.storeIntSamples(samples, 1, keep);
        }
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub hub, @NonNull int[] data, int type, boolean keep) {
    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub hub, @NonNull int[][] data, int type, boolean keep) {
    }

    @Override
    public byte[] encode(DeviceDataHub hub) {
        // Built once and cached on the hub.
        if (hub.getRawData() == null) {
            List<byte[]> packets = hub.getByteSamples().get(1);
            // With nothing kept on channel 1 the result is null and nothing is cached, so a later
            // call builds it afresh.
            if (packets == null) {
                return null;
            }
            // Each packet gets a fixed 20-byte slot: 3 packets give 60 bytes. A shorter packet
            // leaves the tail of its slot zero; a longer one is cut at 20.
            byte[] result = new byte[packets.size() * PACKET_SIZE];
            for (int i = 0; i < packets.size(); i++) {
                byte[] packet = packets.get(i);
                System.arraycopy(packet, 0, result, i * PACKET_SIZE, Math.min(packet.length, PACKET_SIZE));
            }
            hub.setRawData(result);
        }
        return hub.getRawData();
    }

    @Override
    public void setAutoCalibrate(boolean enabled) {
        // Takes effect on the next convertBytes; process filters whatever this flag says.
        filter = enabled;
    }

    @Override
    public int[] process(int[] data) {
        return mUNFilter.filterSamples(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by the Parcel constructor: flag, then filter.
        dest.writeByte(filter ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mUNFilter, flags);
    }
}
