/*
 * Holds one body-scale measurement, made of height, weight and timestamp, as a mutable Parcelable.
 * writeToParcel writes the two floats and then the long, and the Parcel constructor reads them
 * back in the same positions. Changing either order without the other would mix up height and
 * weight or corrupt the timestamp.
 */
package com.torvovik.pdf;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class BodyFatScalePdfData implements Parcelable {
    public static final Parcelable.Creator<BodyFatScalePdfData> CREATOR = new BodyFatScalePdfDataCreator();

    private float height;
    private float weight;
    private long timeInMillis;

    /**
     * Takes height before weight, and both are floats, so swapped arguments compile without any
     * error.
     */
    public BodyFatScalePdfData(float height, float weight, long timeInMillis) {
        this.height = height;
        this.weight = weight;
        this.timeInMillis = timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    @NonNull
    @Override
    public String toString() {
        return "BodyFatScalePdfData{" +
                "height=" + height +
                ", weight=" + weight +
                ", timeInMillis=" + timeInMillis +
                '}';
    }

    public float getWeight() {
        return weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.height);
        dest.writeFloat(this.weight);
        dest.writeLong(this.timeInMillis);
    }

    /**
     * Leaves all fields at zero.
     */
    public BodyFatScalePdfData() {
    }

    /**
     * Reads height, weight and then the timestamp, matching writeToParcel.
     */
    protected BodyFatScalePdfData(Parcel in) {
        this.height = in.readFloat();
        this.weight = in.readFloat();
        this.timeInMillis = in.readLong();
    }

}
