package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsanorEightL from its parcel constructor.
 */
final class JalsanorEightLCreator implements Parcelable.Creator<JalsanorEightL> {
    JalsanorEightLCreator() {
    }

    @Override
    public JalsanorEightL createFromParcel(Parcel parcel) {
        return new JalsanorEightL(parcel);
    }

    @Override
    public JalsanorEightL[] newArray(int n) {
        return new JalsanorEightL[n];
    }
}
