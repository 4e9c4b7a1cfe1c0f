/*
 * Turns the device's byte blocks into samples on channel 1 of a DeviceDataHub, and joins stored
 * blocks back into one byte array. convertBytes reads each block as 16-bit pairs and either stores
 * the samples as they are or, after setAutoCalibrate(true), passes them through the notch and
 * baseline filter. That filter keeps the history of channel 1 from one block to the next. encode
 * lays the stored blocks of channel 1 out in 24-byte steps and caches the joined array in the hub.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util2.ByteUtils;

import java.util.List;

/**
 * Converter of the X3 blocks: each block is the twelve samples of one packet as unsigned 16-bit
 * little-endian values.
 */
public class JalsaNorX3Converter implements IConverter {
    public static final Parcelable.Creator<JalsaNorX3Converter> CREATOR = new JalsaNorX3ConverterCreator();
    /**
     * Size of one stored block: 12 samples of 2 bytes.
     */
    private static final int BLOCK_SIZE = 24;
    private boolean filter;
    private JalsaNorUNFilter mUNFilter;

    public JalsaNorX3Converter() {
        mUNFilter = new JalsaNorUNFilter();
    }

    protected JalsaNorX3Converter(Parcel in) {
        filter = in.readByte() != 0;
        mUNFilter = in.readParcelable(JalsaNorUNFilter.class.getClassLoader());
    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub hub, @NonNull byte[] block, int type, boolean keep) {
        // Two bytes make one sample, so a 24-byte block gives 12 samples and a 25-byte block still
        // gives 12, with its last byte dropped.
        int[] samples = new int[block.length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = ByteUtils.bytesToUnsignedShortLE(block[i * 2], block[i * 2 + 1]);
        }
        if (filter) {
            // The filtered path always stores with keep set to true, whatever keep was passed in.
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

    /**
     * Joins the blocks the device stored in the hub, zero blocks for lost packets included.
     */
    @Override
    public byte[] encode(DeviceDataHub hub) {
        if (hub.getRawData() == null) {
            List<byte[]> blocks = hub.getByteSamples().get(1);
            if (blocks == null) {
                return null;
            }
            // A block shorter than 24 bytes leaves the rest of its slot zero and a longer one is
            // cut to 24, so 3 blocks always give 72 bytes.
            byte[] result = new byte[blocks.size() * BLOCK_SIZE];
            for (int i = 0; i < blocks.size(); i++) {
                byte[] block = blocks.get(i);
                System.arraycopy(block, 0, result, i * BLOCK_SIZE, Math.min(block.length, BLOCK_SIZE));
            }
            // Once set, the raw data is returned as it is; blocks added to the hub after this are
            // not joined in.
            hub.setRawData(result);
        }
        return hub.getRawData();
    }

    @Override
    public void setAutoCalibrate(boolean enabled) {
        filter = enabled;
    }

    @Override
    public int[] process(int[] data) {
        // Starts from a fresh history on each call, unlike the channel stream that convertBytes
        // feeds.
        return mUNFilter.filterSamples(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads them: the flag byte first, then the
        // filter.
        dest.writeByte(filter ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mUNFilter, flags);
    }
}
