/*
 * Holds one blood-sugar reading with its value, an optional text description and a reference
 * range, as a mutable Parcelable. The range is stored as given, with no check that the minimum is
 * below the maximum. Serialization writes the time, value, description, minimum and maximum in
 * that order, and the Parcel constructor must read them in the same order. A missing description
 * is kept as null internally and shown as an empty string only by getDescription.
 */
package com.torvovik.pdf;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class BloodSugarPdfData implements Parcelable {
    public static final Parcelable.Creator<BloodSugarPdfData> CREATOR = new BloodSugarPdfDataCreator();

    private long timeInMillis;
    private float value;
    private String description;
    private float referenceMin;
    private float referenceMax;

    public BloodSugarPdfData(long timeInMillis, float value, String description, float referenceMin, float referenceMax) {
        this.timeInMillis = timeInMillis;
        this.value = value;
        this.description = description;
        this.referenceMin = referenceMin;
        this.referenceMax = referenceMax;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public void setReferenceMax(float referenceMax) {
        this.referenceMax = referenceMax;
    }

    public void setReferenceMin(float referenceMin) {
        this.referenceMin = referenceMin;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getDescription() {
        // Returns an empty string instead of null, so callers can use the result without a null
        // check.
        return (this.description == null)?"":this.description;
    }

    @NonNull
    @Override
    public String toString() {
        // Unlike getDescription, this prints the raw field, so a missing description appears as
        // null.
        return "BloodSugarPdfData{" +
                "timeInMillis=" + timeInMillis +
                ", value=" + value +
                ", description='" + description + '\'' +
                ", referenceMin=" + referenceMin +
                ", referenceMax=" + referenceMax +
                '}';
    }

    public float getReferenceMax() {
        return referenceMax;
    }

    public float getReferenceMin() {
        return referenceMin;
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
        dest.writeLong(this.timeInMillis);
        dest.writeFloat(this.value);
        // Parcel.writeString accepts null and readString returns it as null, so a missing
        // description survives the round trip.
        dest.writeString(this.description);
        dest.writeFloat(this.referenceMin);
        dest.writeFloat(this.referenceMax);
    }

    public float getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Leaves the description null and the numbers at zero until the setters are called.
     */
    public BloodSugarPdfData() {

    }

    /**
     * Reads in the written order: long, float, string, then the two range floats.
     */
    protected BloodSugarPdfData(Parcel in) {
        this.timeInMillis = in.readLong();
        this.value = in.readFloat();
        this.description = in.readString();
        this.referenceMin = in.readFloat();
        this.referenceMax = in.readFloat();
    }
}
