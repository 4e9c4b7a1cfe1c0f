/*
 * Parcelable creator that rebuilds BloodSugarConverter instances by handing the Parcel to the
 * converter's own constructor.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodSugarConverterCreator implements Parcelable.Creator<BloodSugarConverter> {
    @Override
    public BloodSugarConverter createFromParcel(Parcel in) {
        return new BloodSugarConverter(in);
    }

    @Override
    public BloodSugarConverter[] newArray(int size) {
        // Every slot of the new array starts out null.
        return new BloodSugarConverter[size];
    }
}
