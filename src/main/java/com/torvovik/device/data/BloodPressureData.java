/*
 * Holds systolic, diastolic and heart-rate ints for one blood-pressure reading, parcels them in
 * systolic, diastolic, hr order, packs them into six little-endian bytes, and grades the reading
 * into levels 0 to 4.
 */
package com.torvovik.device.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodPressureData implements Parcelable {
    public static final Creator<BloodPressureData> CREATOR = new BloodPressureDataCreator();
    private int systolic;
    private int diastolic;
    private int hr;

    public BloodPressureData() {
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    /**
     * Checks run in order 0, 4, 3, 2: both under 80/120 gives 0; systolic 180+ or diastolic 110+
     * gives 4; 160-179 or 100-109 gives 3; 140-159 or 90-99 gives 2; anything else gives 1.
     * Example: 150/105 fails 0 and 4, and diastolic 105 lands in 3; 125/75 falls through to 1.
     */
    public int classify() {
        if (this.diastolic < 80 && this.systolic < 120) {
            return 0;
        }
        if (this.systolic >= 180 || this.diastolic >= 110) {
            return 4;
        }
        if ((this.systolic >= 160 && this.systolic <= 179) || (this.diastolic >= 100 && this.diastolic <= 109)) {
            return 3;
        }
        if ((this.systolic >= 140 && this.systolic <= 159) || (this.diastolic >= 90 && this.diastolic <= 99)) {
            return 2;
        }
        return 1;
    }

    public int getDiastolic() {
        return this.diastolic;
    }

    public int getHr() {
        return this.hr;
    }

    /**
     * Order is hr, diastolic, systolic, low byte first; systolic 300 = 0x012C becomes 0x2C, 0x01,
     * and only the low 16 bits of each field are kept.
     */
    public byte[] toBytes() {
        byte[] data = new byte[6];
        data[0] = (byte) (this.hr & 0xFF);
        data[1] = (byte) ((this.hr >> 8) & 0xFF);
        data[2] = (byte) (this.diastolic & 0xFF);
        data[3] = (byte) ((this.diastolic >> 8) & 0xFF);
        data[4] = (byte) (this.systolic & 0xFF);
        data[5] = (byte) ((this.systolic >> 8) & 0xFF);

        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor below, or fields swap on restore.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(this.systolic);
        parcel.writeInt(this.diastolic);
        parcel.writeInt(this.hr);
    }

    public int getSystolic() {
        return this.systolic;
    }

    protected BloodPressureData(Parcel parcel) {
        this.systolic = parcel.readInt();
        this.diastolic = parcel.readInt();
        this.hr = parcel.readInt();
    }
}
