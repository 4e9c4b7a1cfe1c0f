/*
 * Holds one pulse-oximetry reading (pulse rate, oxygen value, perfusion index and a raw data-point
 * array) as a Parcelable. writeToParcel and the Parcel constructor both use the order pulse rate,
 * oxygen, pi, data, and must stay in step. getRecordData packs the fields into a 54-byte record
 * built on first call and cached.
 */
package com.torvovik.device.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodOxygenData implements Parcelable {
    public static final Creator<BloodOxygenData> CREATOR = new BloodOxygenDataCreator();
    private byte bloodOxygen;
    private byte pulseRate;
    private float pi;
    private byte[] mData;
    private byte[] mRecordData;

    public BloodOxygenData() {
    }

    public void setBloodOxygen(byte i) {
        this.bloodOxygen = i;
    }

    public void setPulseRate(byte i) {
        this.pulseRate = i;
    }

    public void setPerfusionIndex(float d) {
        this.pi = d;
    }

    public byte getBloodOxygen() {
        return this.bloodOxygen;
    }

    public byte[] getData() {
        return this.mData;
    }

    public float getPerfusionIndex() {
        return this.pi;
    }

    public byte getPulseRate() {
        return this.pulseRate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeByte(this.pulseRate);
        parcel.writeByte(this.bloodOxygen);
        parcel.writeFloat(this.pi);
        // mRecordData is not parcelled, so a restored object rebuilds it on demand.
        parcel.writeByteArray(this.mData);
    }

    public byte[] getRecordData() {
        if (this.mRecordData == null) {
            // Byte 0 pulse rate, byte 1 oxygen, bytes 2-3 pi times 1000 low byte first, bytes 4 on
            // the data points; mData must be non-null and at most 50 bytes or arraycopy throws.
            this.mRecordData = new byte[54];
            //脉率
            this.mRecordData[0] = this.pulseRate;
            //血氧
            this.mRecordData[1] = this.bloodOxygen;
            //灌注指数
            int value = (int) (this.pi * 1000f);
            // Example: pi 1.5 gives 1500 = 0x05DC, stored as 0xDC then 0x05; only the low 16 bits
            // survive.
            this.mRecordData[2] = (byte) (value & 0xFF);
            this.mRecordData[3] = (byte) ((value >> 8) & 0xFF);

            //数据点
            System.arraycopy(this.mData, 0, this.mRecordData, 4, this.mData.length);
        }
        // Built once, so setter calls after the first call do not change the returned bytes.
        return this.mRecordData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected BloodOxygenData(Parcel parcel) {
        this.pulseRate = parcel.readByte();
        this.bloodOxygen = parcel.readByte();
        this.pi = parcel.readFloat();
        this.mData = parcel.createByteArray();
    }

    public void setData(byte[] data) {
        this.mData = data;
    }

}
