package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsaNorX3 from a Parcel.
 */
final class JalsaNorX3Creator implements Parcelable.Creator<JalsaNorX3> {
    @Override
    public JalsaNorX3 createFromParcel(Parcel in) {
        return new JalsaNorX3(in);
    }

    @Override
    public JalsaNorX3[] newArray(int size) {
        return new JalsaNorX3[size];
    }
}
