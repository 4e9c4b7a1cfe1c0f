/*
 * Turns 24-byte blocks into integer samples for channel 1 of a data hub, either through
 * JalsaNorUNFilter or stored directly, depending on the flag that setAutoCalibrate sets. It can
 * also join the stored blocks back into one raw byte array cached in the hub. It is Parcelable,
 * and the filter object is written along with the flag.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;

import app.util2.ByteUtils;

import java.util.List;

public class JalsaNorUNPlusConverter implements IConverter {

    private JalsaNorUNFilter mUNFilter;
    private boolean filter;

    public JalsaNorUNPlusConverter() {
        mUNFilter = new JalsaNorUNFilter();
    }

    @NonNull
    private int[] bytesToInts(byte[] arr) {
        int[] _i = new int[arr.length / 2];
        for (int i = 0; i < arr.length / 2; i++) {
            _i[i] = ByteUtils.bytesToUnsignedShortLE(arr[i * 2], arr[i * 2 + 1]);
        }
        return _i;
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub storage, @NonNull int[] input, int channel, boolean filter) {

    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub storage, @NonNull int[][] input, int channel, boolean filter) {

    }

    /**
     * The flag chooses the path in convertBytes; the calibrated argument of convertBytes reaches
     * only storeIntSamples.
     */
    @Override
    public void setAutoCalibrate(boolean calibrated) {
        this.filter = calibrated;
    }

    /**
     * Runs the filter on the values without storing anything in a hub.
     */
    @Override
    public int[] process(int[] input) {
        return mUNFilter.applyFilter(input);
    }

    /**
     * Always writes to channel 1, whatever channel is passed; a 24-byte block gives 12 values.
     */
    @Override
    public void convertBytes(@NonNull DeviceDataHub samples, @NonNull byte[] input, int channel, boolean calibrated) {

        int[] result = bytesToInts(input);

        if (filter) {
            mUNFilter.filterAndStore(result, samples, 1);

        } else {
            samples.storeIntSamples(result, 1, calibrated);
        }
    }

    @Override
    public byte[] encode(DeviceDataHub sampleStorage) {
        Log.d("Heron", "getRecordData.start");
        // Same joining as the device's encodeFrame: the array is built once and kept in the hub,
        // and the last log line runs on both paths.
        if (sampleStorage.getRawData() == null) {
            List<byte[]> byteSamples = sampleStorage.getByteSamples().get(1);

            if (byteSamples == null) {
                Log.d("Heron", "getRecordData.data null");
                return null;
            }


            byte[] data = new byte[byteSamples.size() * 24];
            int len = byteSamples.size();
            // 拼接数据
            for (int i = 0; i < len; i++) {
                byte[] source = byteSamples.get(i);
                System.arraycopy(source, 0, data, i * 24, source.length);
            }

            sampleStorage.setRawData(data);
            Log.d("Heron", "getRecordData重新计算");
        }
        Log.d("Heron", "getRecordData不计算");

        return sampleStorage.getRawData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below.
        dest.writeByte(filter ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mUNFilter, flags);
    }

    protected JalsaNorUNPlusConverter(Parcel in) {
        filter = in.readByte() != 0;
        mUNFilter = in.readParcelable(JalsaNorUNFilter.class.getClassLoader());
    }

    public static final Parcelable.Creator<JalsaNorUNPlusConverter> CREATOR = new Parcelable.Creator<JalsaNorUNPlusConverter>() {
        @Override
        public JalsaNorUNPlusConverter createFromParcel(Parcel source) {
            return new JalsaNorUNPlusConverter(source);
        }

        @Override
        public JalsaNorUNPlusConverter[] newArray(int size) {
            return new JalsaNorUNPlusConverter[size];
        }
    };
}
