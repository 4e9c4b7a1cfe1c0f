/*
 * Parcelable creator that rebuilds BloodSugar objects through the Parcel constructor of
 * BloodSugar.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodSugarCreator implements Parcelable.Creator<BloodSugar> {
    @Override
    public BloodSugar createFromParcel(Parcel in) {
        return new BloodSugar(in);
    }

    @Override
    public BloodSugar[] newArray(int size) {
        // Every slot of the new array starts out null.
        return new BloodSugar[size];
    }
}
