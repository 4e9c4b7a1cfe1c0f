package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsaNorSTD from a Parcel.
 */
final class JalsaNorSTDCreator implements Parcelable.Creator<JalsaNorSTD> {
    @Override
    public JalsaNorSTD createFromParcel(Parcel in) {
        return new JalsaNorSTD(in);
    }

    @Override
    public JalsaNorSTD[] newArray(int size) {
        return new JalsaNorSTD[size];
    }
}
