/*
 * Recreates BloodOxygenData from a Parcel through its protected constructor and allocates arrays
 * of the requested size for Android's Parcelable framework.
 */
package com.torvovik.device.data;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodOxygenDataCreator implements Parcelable.Creator<BloodOxygenData> {
    BloodOxygenDataCreator() {
    }

    @Override
    public BloodOxygenData createFromParcel(Parcel parcel) {
        return new BloodOxygenData(parcel);
    }

    @Override
    public BloodOxygenData[] newArray(int size) {
        return new BloodOxygenData[size];
    }
}
