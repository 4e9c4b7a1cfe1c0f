package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsaNorPLUS from a Parcel.
 */
final class JalsaNorPLUSCreator implements Parcelable.Creator<JalsaNorPLUS> {
    @Override
    public JalsaNorPLUS createFromParcel(Parcel in) {
        return new JalsaNorPLUS(in);
    }

    @Override
    public JalsaNorPLUS[] newArray(int size) {
        return new JalsaNorPLUS[size];
    }
}
