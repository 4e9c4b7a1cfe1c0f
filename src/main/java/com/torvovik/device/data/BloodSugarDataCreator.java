/*
 * Recreates BloodSugarData from a Parcel through its protected constructor and allocates arrays of
 * the requested size for the Parcelable framework.
 */
package com.torvovik.device.data;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodSugarDataCreator implements Parcelable.Creator<BloodSugarData> {
    BloodSugarDataCreator() {
    }

    @Override
    public BloodSugarData createFromParcel(Parcel parcel) {
        return new BloodSugarData(parcel);
    }

    @Override
    public BloodSugarData[] newArray(int size) {
        return new BloodSugarData[size];
    }
}
