/*
 * Parcelable creator that rebuilds BloodPressureConverter instances by handing the Parcel to the
 * converter's own constructor.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodPressureConverterCreator implements Parcelable.Creator<BloodPressureConverter> {
    @Override
    public BloodPressureConverter createFromParcel(Parcel in) {
        return new BloodPressureConverter(in);
    }

    @Override
    public BloodPressureConverter[] newArray(int size) {
        // Every slot of the new array starts out null.
        return new BloodPressureConverter[size];
    }
}
