/*
 * Parcelable creator that rebuilds BloodOxygenKSConverter instances by handing the Parcel to the
 * converter's own constructor.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodOxygenKSConverterCreator implements Parcelable.Creator<BloodOxygenKSConverter> {
    @Override
    public BloodOxygenKSConverter createFromParcel(Parcel in) {
        return new BloodOxygenKSConverter(in);
    }

    @Override
    public BloodOxygenKSConverter[] newArray(int size) {
        // Every slot of the new array starts out null.
        return new BloodOxygenKSConverter[size];
    }
}
