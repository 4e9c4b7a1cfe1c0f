/*
 * Parcelable creator that rebuilds BodyFatScale objects through the Parcel constructor of
 * BodyFatScale.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class BodyFatScaleCreator implements Parcelable.Creator<BodyFatScale> {
    @Override
    public BodyFatScale createFromParcel(Parcel in) {
        return new BodyFatScale(in);
    }

    @Override
    public BodyFatScale[] newArray(int size) {
        // Every slot of the new array starts out null.
        return new BodyFatScale[size];
    }
}
