/*
 * Turns sample matrices into per-channel storage in a DeviceDataHub and, when asked, into
 * interleaved little-endian 16-bit frames that encode later joins into one raw block.
 * convertMatrix adds the packed frame under key 1 and then stores row i as channel i+1, through
 * JalsaNorUNFilter when filter is set or directly otherwise. encode reads the list under key 1 and
 * caches the joined bytes with setRawData.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util2.ByteUtils;

import java.util.List;

public class JalsaNorEightLConverter implements IConverter {

    public static final Parcelable.Creator<JalsaNorEightLConverter> CREATOR = new JalsaNorEightLConverterCreator();
    private boolean filter;
    private JalsaNorUNFilter mUNFilter;

    public JalsaNorEightLConverter() {
        mUNFilter = new JalsaNorUNFilter();
    }

    @Override
    public void setAutoCalibrate(boolean result) {
    }

    @Override
    public int[] process(int[] primary) {
        return mUNFilter.filterSamples(primary);
    }

    @Override
    public byte[] encode(DeviceDataHub data) {
        // Raw data already on the hub is returned as is, so the join runs only once per hub.
        if (data.getRawData() == null) {
            // Key 1 is the key convertMatrix passes to addByteSample; with no list there, null is
            // returned and the raw data stays unset.
            List<byte[]> value0 = (List<byte[]>) data.getByteSamples().get(1);
            if (value0 == null) {
                return null;
            }
            // Each chunk gets a fixed 1536-byte slot (12*64*2): 3 chunks give 4608 bytes with
            // chunk 2 at offset 3072, and a chunk shorter than its slot leaves zeros after it.
            byte[] buffer = new byte[12 * 64 * value0.size() * 2];
            for (int i = 0; i < value0.size(); i++) {
                byte[] tmp = value0.get(i);
                System.arraycopy(tmp, 0, buffer, i * 12 * 64 * 2, tmp.length);
            }
            data.setRawData(buffer);
        }
        return data.getRawData();
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub receiver, @NonNull int[] primary, int channel, boolean higher8s) {
        if (filter) {
            mUNFilter.filterAndStore(primary, receiver, 1);
        } else {
            receiver.storeIntSamples(primary, 1, higher8s);
        }
    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub receiver, @NonNull int[][] primary, int channel, boolean higher8s) {
        // The packed frame is added before the rows are stored, and only when higher8s is true.
        if (higher8s) {
            receiver.addByteSample(packChannels(primary), 1);
        }
        // Rows map to channels from 1 upward, so row 0 is channel 1.
        for (int i = 0; i < primary.length; i++) {
            if (filter) {
                mUNFilter.filterAndStore(primary[i], receiver, i + 1);
            } else {
                receiver.storeIntSamples(primary[i], i + 1, higher8s);
            }
        }
    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub receiver, @NonNull byte[] data, int channel, boolean higher8s) {
    }

    private byte[] packChannels(int[][] primary) {
        // Two bytes per value with all rows of one sample index side by side: 12 rows of 64
        // samples give 1536 bytes, and sample i starts at i*24.
        byte[] buffer = new byte[primary[0].length * primary.length * 2];
        for (int i = 0; i < primary[0].length; i++) {
            // Rows 0 to 11 are read by fixed index, so the matrix needs at least twelve rows, each
            // at least as long as row 0, or an ArrayIndexOutOfBoundsException is thrown.
            byte[] tmp = packSamples(primary[0][i], primary[1][i], primary[2][i], primary[3][i], primary[4][i], primary[5][i], primary[6][i], primary[7][i], primary[8][i], primary[9][i], primary[10][i], primary[11][i]);
            System.arraycopy(tmp, 0, buffer, i * (primary.length * 2), tmp.length);
        }
        return buffer;
    }

    private byte[] packSamples(int... data) {
        byte[] buffer = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            byte[] tmp = ByteUtils.toLittleEndianShortCompact(data[i]);
            System.arraycopy(tmp, 0, buffer, i * 2, tmp.length);
        }
        return buffer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in the same order: flag byte, then filter.
        dest.writeByte(this.filter ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mUNFilter, flags);
    }

    protected JalsaNorEightLConverter(Parcel in) {
        this.filter = in.readByte() != 0;
        this.mUNFilter = (JalsaNorUNFilter) in.readParcelable(JalsaNorUNFilter.class.getClassLoader());
    }
}
