/*
 * Rebuilds BloodPressurePdfData objects from a Parcel by handing it to that class's Parcel
 * constructor, and makes empty typed arrays of the requested size.
 */
package com.torvovik.pdf;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodPressurePdfDataCreator implements Parcelable.Creator<BloodPressurePdfData> {
    @Override
    public BloodPressurePdfData createFromParcel(Parcel parcel) {
        return new BloodPressurePdfData(parcel);
    }

    @Override
    public BloodPressurePdfData[] newArray(int size) {
        return new BloodPressurePdfData[size];
    }
}
