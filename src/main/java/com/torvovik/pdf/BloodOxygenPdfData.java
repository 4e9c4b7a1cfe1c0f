/*
 * Holds one blood-oxygen reading, made of a timestamp, a pulse and an oxygen value, as a mutable
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must use the same field order (time, pulse, oxygen), because Parcel values are read
 * back by position and not by name.
 */
package com.torvovik.pdf;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class BloodOxygenPdfData implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BloodOxygenPdfData> CREATOR = new BloodOxygenPdfDataCreator();

    private long timeInMillis;
    private int pulse;
    private int bloodOxygen;

    public BloodOxygenPdfData(long timeInMillis, int pulse, int bloodOxygen) {
        this.timeInMillis = timeInMillis;
        this.pulse = pulse;
        this.bloodOxygen = bloodOxygen;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    @NonNull
    @Override
    public String toString() {
        return "BloodOxygenPdfData{" +
                "timeInMillis=" + timeInMillis +
                ", pulse=" + pulse +
                ", bloodOxygen=" + bloodOxygen +
                '}';
    }

    public int getPulse() {
        return pulse;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timeInMillis);
        dest.writeInt(this.pulse);
        dest.writeInt(this.bloodOxygen);
    }

    /**
     * Leaves every field at zero until the setters are called.
     */
    public BloodOxygenPdfData() {
    }

    /**
     * Reads the long and then the two ints, matching the write order. Reordering either side would
     * put values in the wrong fields.
     */
    protected BloodOxygenPdfData(Parcel in) {
        this.timeInMillis = in.readLong();
        this.pulse = in.readInt();
        this.bloodOxygen = in.readInt();
    }
}
