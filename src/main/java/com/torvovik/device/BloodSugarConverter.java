/*
 * Parses a meter's measurement packet and dispatches at most one result per converter instance. A
 * packet must carry the four-byte header. The test item at index 4 then picks the result type. A
 * full packet gives date, time and value, which go to the hub as a BloodSugarData. After the first
 * result, every later packet is ignored.
 */
package com.torvovik.device;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.torvovik.device.data.BloodSugarData;

import java.util.Arrays;

import app.util2.ByteUtils;

class BloodSugarConverter extends SampleConverter {
    /**
     * 协议内容
     * <p>
     * 0-3 协议头 24 50 43 4C $PCL
     * 4 检测项目
     * 6 状态码
     * 12-14 年 月 日
     * 15-16 时 分
     * 17-18 检测结果
     */

    private final byte[] SPCL = new byte[]{0x24, 0x50, 0x43, 0x4C};

    /**
     * Set once a result is dispatched and never cleared. writeToParcel stores nothing, so a
     * restored converter accepts a result again.
     */
    private boolean end;

    private final byte GLU = 0x41;
    private final byte UA = 0x51;
    private final byte CHOL = 0x61;
    private final byte ERROR = (byte) 0xd0;
    private BloodSugarData mBloodSugarData;

    public BloodSugarConverter() {
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub dataHub, @NonNull int[] data, int packageNumber, boolean isSampleElement) {

    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub dataHub, @NonNull int[][] data, int packageNumber, boolean isSampleBySample) {

    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub dataHub, @NonNull byte[] data, int packageNumber, boolean isSampleElement) {

        if (end)
            return;
        if (data.length < 10)
            return;
        byte[] head = Arrays.copyOf(data, 4);
        // Arrays.copyOf with length 4 takes only the header bytes; any mismatch drops the packet.
        if (!Arrays.equals(head, SPCL))
            return;

        int type = 0;
        // Item codes map to types 1, 2 and 3. Any other item is treated as an error, and the
        // status byte at index 6 goes to the hub; this path needs only the 10-byte minimum.
        switch (data[4]) {
            case GLU:
                type = 1;
                break;
            case UA:
                type = 2;
                break;
            case CHOL:
                type = 3;
                break;
            default:
                dataHub.dispatchError(data[6]);
                return;
        }
        if (data.length < 20)
            return;
        // The year is an offset from 2000, so a year byte n gives 2000 + n. The month is made
        // zero-based, so a month byte of 3 becomes 2.
        int year = 2000 + data[12];
        int month = data[13] - 1;
        byte day = data[14];
        byte hour = data[15];
        byte minute = data[16];
        // The result is little-endian and unsigned, so bytes 0x2C, 0x01 give 300.
        int result = ByteUtils.bytesToUnsignedShortLE(data[17], data[18]);
        mBloodSugarData = new BloodSugarData(type, year, month, day, hour, minute, result);
        dataHub.dispatchBloodSugar(mBloodSugarData);
        end = true;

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

    protected BloodSugarConverter(Parcel in) {
    }

    public static final Creator<BloodSugarConverter> CREATOR = new BloodSugarConverterCreator();
}
