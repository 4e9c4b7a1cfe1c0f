/*
 * Turns the recorder's stored 24-byte packets into unsigned 16-bit samples for a DeviceDataHub,
 * either directly or through JalsaNorUNFilter when auto-calibration is on. It also concatenates a
 * hub's channel-1 packets into one raw byte array. The filter flag and the filter itself are
 * carried across Parcel.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

import app.util2.ByteUtils;

public class JalsaNorUNConverter implements IConverter {

    private JalsaNorUNFilter mUNFilter;
    private boolean filter;

    public JalsaNorUNConverter() {
        mUNFilter = new JalsaNorUNFilter();
    }

    @NonNull
    private int[] toIntArray(byte[] bytes) {
        int[] result = new int[bytes.length / 2];
        for (int i = 0; i < bytes.length / 2; i++) {
            result[i] = ByteUtils.bytesToUnsignedShortLE(bytes[i * 2], bytes[i * 2 + 1]);
        }
        return result;
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub deviceDataHub, @NonNull int[] value, int offset, boolean isFilter) {

    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub deviceDataHub, @NonNull byte[] value, int offset, boolean isFilter) {

        int[] temp = toIntArray(value);

        // The filter flag comes from setAutoCalibrate, not from the isFilter argument; isFilter
        // only reaches storeIntSamples on the unfiltered path.
        if (filter) {
            mUNFilter.applyFilter(temp, deviceDataHub, 1);
        } else {
            deviceDataHub.storeIntSamples(temp, 1, isFilter);
        }
    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub deviceDataHub, @NonNull int[][] value, int frequency, boolean isFilter) {

    }

    @Override
    public byte[] encode(DeviceDataHub deviceDataHub) {
        if (deviceDataHub.getRawData() == null) {

            List<byte[]> list = deviceDataHub.getByteSamples().get(1);
            if (list == null) {
                return null;
            }

            // Each packet takes 24 bytes (12 samples of 2 bytes); the result is stored in the hub,
            // so later calls return it unchanged.
            byte[] result = new byte[list.size() * 24];

            for (int i = 0; i < list.size(); i++) {
                byte[] value = list.get(i);
                System.arraycopy(value, 0, result, i * 24, value.length);
            }

            deviceDataHub.setRawData(result);
        }
        return deviceDataHub.getRawData();
    }

    @Override
    public void setAutoCalibrate(boolean autoCalibrate) {
        filter = autoCalibrate;
    }

    @Override
    public int[] process(int[] ints) {
        return mUNFilter.filter(ints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order (flag, then filter) must match the Parcel constructor below.
        parcel.writeByte((byte) (filter ? 1 : 0));
        parcel.writeParcelable(mUNFilter, i);
    }

    public static final Parcelable.Creator<JalsaNorUNConverter> CREATOR = new JalsaNorUNConverterCreator();

    protected JalsaNorUNConverter(Parcel parcel) {
        filter = parcel.readByte() != 0;
        mUNFilter = parcel.readParcelable(JalsaNorUNFilter.class.getClassLoader());
    }

}
