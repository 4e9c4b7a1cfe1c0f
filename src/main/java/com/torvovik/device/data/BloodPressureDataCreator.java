/*
 * Recreates BloodPressureData from a Parcel via its protected constructor and allocates arrays of
 * the requested size for the Parcelable framework.
 */
package com.torvovik.device.data;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodPressureDataCreator implements Parcelable.Creator<BloodPressureData> {
    BloodPressureDataCreator() {
    }

    @Override
    public BloodPressureData createFromParcel(Parcel parcel) {
        return new BloodPressureData(parcel);
    }

    @Override
    public BloodPressureData[] newArray(int size) {
        return new BloodPressureData[size];
    }
}
