package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsaNorSTDF from its parcel constructor.
 */
final class JalsaNorSTDCreator2 implements Parcelable.Creator<JalsaNorSTDF> {
    JalsaNorSTDCreator2() {
    }

    @Override
    public JalsaNorSTDF createFromParcel(Parcel parcel) {
        return new JalsaNorSTDF(parcel);
    }

    @Override
    public JalsaNorSTDF[] newArray(int n) {
        return new JalsaNorSTDF[n];
    }
}
