/*
 * Holds one blood-pressure reading, made of systolic, diastolic, heart rate and timestamp, as a
 * mutable Parcelable. Natural ordering uses the timestamp alone, so sorting a list puts readings
 * from oldest to newest. Serialization writes the three ints and then the long, and the Parcel
 * constructor must read them back in exactly that order.
 */
package com.torvovik.pdf;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodPressurePdfData implements Parcelable, Comparable<BloodPressurePdfData> {
    public static final Parcelable.Creator<BloodPressurePdfData> CREATOR = new BloodPressurePdfDataCreator();

    private int systolic;
    private int diastolic;
    private int hr;
    private long timeInMillis;

    /**
     * The timestamp comes last here, unlike the other reading classes that take it first.
     */
    public BloodPressurePdfData(int systolic, int diastolic, int hr, long timeInMillis) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.hr = hr;
        this.timeInMillis = timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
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

    public int getDiastolic() {
        return diastolic;
    }

    public int getHr() {
        return hr;
    }

    public int getSystolic() {
        return systolic;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.systolic);
        dest.writeInt(this.diastolic);
        dest.writeInt(this.hr);
        dest.writeLong(this.timeInMillis);
    }

    public BloodPressurePdfData() {
    }

    /**
     * Mirrors writeToParcel: systolic, diastolic, hr, then the long timestamp.
     */
    protected BloodPressurePdfData(Parcel in) {
        this.systolic = in.readInt();
        this.diastolic = in.readInt();
        this.hr = in.readInt();
        this.timeInMillis = in.readLong();
    }


    /**
     * (时间从远到近排序)
     */
    @Override
    public int compareTo(BloodPressurePdfData o) {
        // A null argument counts as earlier than this reading.
        if (o == null) {
            return 1;
        } else {
            // Compares explicitly instead of subtracting, because casting a long difference to int
            // could overflow and flip the sign. Readings with equal timestamps compare as 0 even
            // when their values differ.
            return (this.timeInMillis < o.getTimeInMillis()) ? -1 : ((this.timeInMillis > o.getTimeInMillis()) ? 1 : 0);
        }

    }
}
