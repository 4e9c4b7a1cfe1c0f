/*
 * Decodes scale notifications into temperature events on the hub: short packets signal a start,
 * and longer ones carry a reading. Nothing is kept between packets, so encode returns an empty
 * array and the parcel holds no data.
 */
package com.torvovik.device;

import android.os.Parcel;

import androidx.annotation.NonNull;

class BodyFatScaleConverter extends SampleConverter {

    /**
     * 信号 0xff 0xfe
     * 第6字节 体温 整数部分
     * 第7字节 体温 小数部分
     */

    private final byte HEAD_1 = (byte) 0xFF;
    private final byte HEAD_2 = (byte) 0xFE;

    private final byte ERROR = 0x66;

    public BodyFatScaleConverter() {
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub dataHub, @NonNull int[] data, int packageNumber, boolean isSampleElement) {

    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub dataHub, @NonNull int[][] data, int packageNumber, boolean isSampleBySample) {

    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub dataHub, @NonNull byte[] data, int packageNumber, boolean isSampleElement) {

        // Eight bytes is the least accepted; shorter packets are dropped before the header check.
        if (data.length < 8)
            return;
        // A packet is rejected when either header byte differs, so both of them must match.
        if (data[0] != HEAD_1 || data[1] != HEAD_2)
            return;
        // With 10 or more bytes, the integer part sits at index 6 and the tenths at index 7, both
        // read unsigned, so 36 and 5 give 36.5f. Packets of 8 or 9 bytes only announce that a
        // measurement has started.
        if (data.length >= 10) {
            dataHub.dispatchTemperature((data[6] & 0xff) + (data[7] & 0xff) / 10f);
        } else {
            dataHub.notifyTemperatureStart();
        }
    }

    @Override
    public byte[] encode(DeviceDataHub dataHub) {
        return new byte[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected BodyFatScaleConverter(Parcel in) {
    }

    public static final Creator<BodyFatScaleConverter> CREATOR = new BodyFatScaleConverterCreator();
}
