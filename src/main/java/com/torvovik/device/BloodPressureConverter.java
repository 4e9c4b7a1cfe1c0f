/*
 * Decodes blood-pressure notification frames and turns each command code into one DeviceDataHub
 * call. A frame must start with the two header bytes and carry its command at index 5, with
 * payload fields from index 6. Only a final result packet is kept, in mBloodPressureData. encode
 * serialises that result, and it is the only state written to the parcel.
 */
package com.torvovik.device;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.torvovik.device.data.BloodPressureData;
import com.torvovik.device.data.BloodPressureStatus;

import app.util2.ByteUtils;

class BloodPressureConverter extends SampleConverter {

    /**
     * 血压信号 0xff 0xfa
     * 命令 第5字节
     */
    private final byte HEAD_1 = (byte) 0xFF;
    private final byte HEAD_2 = (byte) 0xFA;

    private final byte IDLE = 0x51;
    private final byte DEVICE_REQUEST_CHECK = 0x52;
    private final byte DEVICE_START = 0x50;
    private final byte DEVICE_DATA = 0x54;
    private final byte DEVICE_RESULT = 0x55;
    private final byte DEVICE_ERROR = 0x56;
    private final byte DEVICE_STOP = 0x53;

    private BloodPressureData mBloodPressureData;

    public BloodPressureConverter() {
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub dataHub, @NonNull int[] data, int packageNumber, boolean isSampleElement) {

    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub dataHub, @NonNull int[][] data, int packageNumber, boolean isSampleBySample) {

    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub dataHub, @NonNull byte[] data, int packageNumber, boolean isSampleElement) {

        // Six bytes is the minimum that reaches the command byte; each command then checks any
        // further length it needs before reading its payload.
        if (data.length < 6)
            return;
        if (data[0] == HEAD_1 && data[1] == HEAD_2) {

            switch (data[5]) {
                case DEVICE_ERROR:
                    if (data.length < 7)
                        return;
                    // The status byte at index 6 is wrapped as it is and handed to the hub.
                    BloodPressureStatus prStatus = new BloodPressureStatus(data[6]);
                    dataHub.dispatchBloodPressureFrame(prStatus);
                    break;
                case DEVICE_REQUEST_CHECK:
                    dataHub.notifyBpReset();
                    break;
                case IDLE:
                    dataHub.notifyBpStarted();
                    break;
                case DEVICE_DATA:
                    if (data.length < 10)
                        return;
                    // Cuff pressure is big-endian and unsigned, so bytes 0x00, 0x78 give 120. The
                    // heart-rate byte at index 8 is passed as a signed byte.
                    int cuffPressure = ByteUtils.bytesToUnsignedShortBE(data[6], data[7]);
                    byte hr = data[8];
                    dataHub.dispatchBpValue(cuffPressure, hr);
                    break;
                case DEVICE_RESULT:
                    // A result needs indices 6 to 10: systolic at 6-7 and diastolic at 8-9, both
                    // big-endian, then heart rate at 10.
                    if (data.length < 12)
                        return;
                    mBloodPressureData = new BloodPressureData();
                    mBloodPressureData.setSystolic(ByteUtils.bytesToUnsignedShortBE(data[6], data[7]));
                    mBloodPressureData.setDiastolic(ByteUtils.bytesToUnsignedShortBE(data[8], data[9]));
                    mBloodPressureData.setHr(data[10]);
                    dataHub.dispatchBloodPressure(mBloodPressureData);
                    break;
                case DEVICE_STOP:
                    dataHub.notifyBpAborted();
                    break;
                case DEVICE_START:
                    dataHub.notifyBpCompleted();
                    break;
                // Unknown command codes, like frames without the header, are ignored without any
                // hub call.
                default:
            }
        }

    }

    @Override
    public byte[] encode(DeviceDataHub dataHub) {

        // Empty until a result frame has been decoded.
        if (mBloodPressureData == null)
            return new byte[0];
        return mBloodPressureData.toBytes();
    }

    protected BloodPressureConverter(Parcel in) {
        mBloodPressureData = in.readParcelable(BloodPressureData.class.getClassLoader());
    }

    public static final Creator<BloodPressureConverter> CREATOR = new BloodPressureConverterCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mBloodPressureData, flags);
    }
}
