/*
 * Decodes byte packets from a blood-oxygen device into readings and a waveform stream.
 * convertBytes routes each packet by the type byte at index 1. Type 2 packets build a
 * BloodOxygenData holding SpO2, pulse rate and perfusion index. Type 3 packets carry waveform
 * points, which go to the hub frame by frame and are also collected into 50-point blocks. Each
 * full block is attached to the latest info object and dispatched, so no block goes out until a
 * type 2 packet has been seen. Integer input, matrix input and encode do nothing here.
 */
package com.torvovik.device;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.torvovik.device.data.BloodOxygenData;

import java.util.Arrays;

public class BloodOxygenKSConverter extends SampleConverter {

    /**
     * Result of the latest info packet, reused for every later block with its data replaced each
     * time. It is not written to the parcel, so a restored instance dispatches no blocks until a
     * new info packet arrives.
     */
    BloodOxygenData bloodOxygenData;

    public BloodOxygenKSConverter() {
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub dataHub, @NonNull int[] data, int packageNumber, boolean isSampleElement) {

    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub dataHub, @NonNull int[][] data, int packageNumber, boolean isSampleBySample) {

    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub dataHub, @NonNull byte[] data, int packageNumber, boolean isSampleElement) {
        // Packets of two bytes or fewer are dropped, since index 1 is read next and they carry no
        // payload.
        if (2 >= data.length) {
            return;
        }
        dispatchPacket(dataHub, data);
    }

    @Override
    public byte[] encode(DeviceDataHub dataHub) {
        return new byte[0];
    }


    private void dispatchPacket(DeviceDataHub dataHub, byte[] bytes) {

        // Any other type byte is ignored.
        switch (bytes[1]) {
            case 2:
                parseBloodOxygenInfo(dataHub, bytes);
                break;
            case 3:
                handleFrame(dataHub, bytes);
                break;
            default:
        }
    }

    private void parseBloodOxygenInfo(DeviceDataHub dataHub, byte[] byteArray) {

        // Indices 0 to 7 must exist, even though only indices 3, 4 and 5 feed the result.
        if (byteArray.length < 8)
            return;

        int frameLength = byteArray[0];

        byte types = byteArray[1];
        byte spo2 = byteArray[3];
        byte pr = byteArray[4];
        byte pi = byteArray[5];
        byte swTime = byteArray[6];
        byte warnings = byteArray[7];


        bloodOxygenData = new BloodOxygenData();
        bloodOxygenData.setBloodOxygen(spo2);
        // Perfusion index arrives in tenths, so a byte of 25 becomes 2.5f.
        bloodOxygenData.setPerfusionIndex((float) pi / 10);
        bloodOxygenData.setPulseRate(pr);
    }

    /**
     * Number of points waiting in mBloodOxyPoints; handleFrame always leaves it below 50 between
     * frames.
     */
    private int pointsNum;
    private byte[] mBloodOxyPoints = new byte[50];

    /**
     * Copy of the last accepted waveform packet, used to drop an immediate repeat of the same
     * bytes.
     */
    private byte[] mBakBytes;

    private void handleFrame(DeviceDataHub dataHub, byte[] bytes) {
        if (mBakBytes == null) {
            mBakBytes = Arrays.copyOf(bytes, bytes.length);
        } else if (Arrays.equals(mBakBytes, bytes)) {//过滤连续重复的数据包
            return;
        } else {
            mBakBytes = Arrays.copyOf(bytes, bytes.length);
        }

        logBytes(bytes);
        // Byte 0 holds the point count plus two, and points start at index 3. A value of 7 means
        // points at indices 3 to 7 and needs at least 8 bytes. Counts below zero, beyond the
        // packet or above the buffer size are rejected.
        int pointSize = bytes[0] - 2;
        if (pointSize < 0 || pointSize > bytes.length - 3 || pointSize > mBloodOxyPoints.length) {
            return;
        }
        byte[] pointArray = new byte[pointSize];
        System.arraycopy(bytes, 3, pointArray, 0, pointSize);
        // Example: with 48 points buffered and 5 arriving, 2 complete the 50-point block. The
        // other 3 move to the start of the cleared buffer and pointsNum becomes 3. An exact fill
        // to 50 leaves pointsNum at 0.
        if (pointsNum + pointArray.length >= 50) {
            byte[] everySecondPoints = new byte[50];
            System.arraycopy(mBloodOxyPoints, 0, everySecondPoints, 0, pointsNum);

            Arrays.fill(mBloodOxyPoints, (byte) 0);
            if (pointsNum != 50) {
                System.arraycopy(pointArray, 0, everySecondPoints, pointsNum, 50 - pointsNum);
                System.arraycopy(pointArray, 50 - pointsNum, mBloodOxyPoints, 0, (pointsNum + pointArray.length) - 50);
                pointsNum = (pointsNum + pointArray.length) - 50;
            }
            if (bloodOxygenData != null) {
                bloodOxygenData.setData(everySecondPoints);
                dataHub.dispatchBloodOxygen(bloodOxygenData);
            }
        } else {
            System.arraycopy(pointArray, 0, mBloodOxyPoints, pointsNum, pointArray.length);
            pointsNum += pointArray.length;
        }
        // The raw points of every accepted frame go to the hub whether or not a block was
        // completed.
        dataHub.dispatchBloodOxygenBytes(pointArray, null);
    }

    private void logBytes(byte[] bytes) {
        if (bytes.length > 2) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("[");
            for (byte b : bytes) {
                stringBuffer.append(b);
                stringBuffer.append(" ");
            }

            stringBuffer.append("]");
            if (bytes[1] == 2) {
            }
        }
    }

    public static final Creator<BloodOxygenKSConverter> CREATOR = new BloodOxygenKSConverterCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor below.
        dest.writeInt(pointsNum);
        dest.writeByteArray(mBloodOxyPoints);
        dest.writeByteArray(mBakBytes);
    }

    protected BloodOxygenKSConverter(Parcel in) {
        pointsNum = in.readInt();
        mBloodOxyPoints = in.createByteArray();
        mBakBytes = in.createByteArray();
    }
}
