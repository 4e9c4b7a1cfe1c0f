/*
 * Converts MetaCor sample bytes for a DeviceDataHub. convertBytes decodes the 2-byte little-endian
 * stream from MetaCor.encodeSamples as unsigned values for lead 1. With auto calibration on, the
 * values go through JalsaNorUNFilter; otherwise they are stored directly. Packets flagged final
 * are also kept as raw bytes, which encode later joins into one cached buffer. Parceling writes
 * the filter flag and then the filter.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util2.ByteUtils;

import java.util.List;

public class MetaCorConverter implements IConverter {
    public static final Parcelable.Creator<MetaCorConverter> CREATOR = new MetaCorConverterCreator();
    /**
     * Set by setAutoCalibrate; when true, convertBytes sends samples through the filter instead of
     * storing them directly.
     */
    private boolean filter;
    private JalsaNorUNFilter mUNFilter;

    public MetaCorConverter() {
        this.mUNFilter = new JalsaNorUNFilter();
    }


    @NonNull
    private int[] bytesToSamples(byte[] values) {
        // An odd trailing byte is ignored, so 41 bytes yield 20 samples.
        int[] results = new int[values.length / 2];
        for (int i = 0; i < values.length / 2; i++) {
            int result = ByteUtils.bytesToUnsignedShortLE(values[i * 2], values[i * 2 + 1]);
            results[i] = result;
        }
        return results;
    }

    @Override
    public int[] process(int[] result) {
        return mUNFilter.filterSamples(result);
    }

    @Override
    public void setAutoCalibrate(boolean auto) {
        this.filter = auto;
    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub record, @NonNull byte[] result, int lead, boolean last) {

        // Raw bytes are stored before decoding and only when last is true, so encode has them
        // whether or not filtering is on.
        if (last) record.addByteSample(result, 1);
        int[] samples = bytesToSamples(result);
        if (filter) {
            mUNFilter.applyFilter(samples, record, 1);
        } else {
            record.storeIntSamples(samples, 1, last);
        }
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub record, @NonNull int[] result, int lead, boolean last) {

    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub record, @NonNull int[][] result, int lead, boolean last) {

    }

    @Override
    public byte[] encode(DeviceDataHub record) {
        if (record.getRawData() == null) {
            List<byte[]> encodes = record.getByteSamples().get(1);
            if (encodes == null) {
                return null;
            }
            byte[] results = new byte[40 * encodes.size()];
            for (int i = 0; i < encodes.size(); i++) {
                byte[] encode = encodes.get(i);
                System.arraycopy(encode, 0, results, i * 40, encode.length);
            }
            record.setRawData(results);
        }
        return record.getRawData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.filter ? 1 : 0));
        dest.writeParcelable(this.mUNFilter, flags);
    }

    /**
     * Reads in the order writeToParcel writes: the filter flag, then the filter.
     */
    protected MetaCorConverter(Parcel in) {
        this.filter = in.readByte() != 0;
        this.mUNFilter = in.readParcelable(JalsaNorUNFilter.class.getClassLoader());
    }

}
