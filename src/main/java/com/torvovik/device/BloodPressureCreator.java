/*
 * Parcelable creator that rebuilds BloodPressure objects through the Parcel constructor of
 * BloodPressure.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodPressureCreator implements Parcelable.Creator<BloodPressure> {
    @Override
    public BloodPressure createFromParcel(Parcel in) {
        return new BloodPressure(in);
    }

    @Override
    public BloodPressure[] newArray(int size) {
        // Every slot of the new array starts out null.
        return new BloodPressure[size];
    }
}
