package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsaNorLTSFilter from a Parcel.
 */
final class JalsaNorLTSFilterCreator implements Parcelable.Creator<JalsaNorLTSFilter> {
    @Override
    public JalsaNorLTSFilter createFromParcel(Parcel in) {
        return new JalsaNorLTSFilter(in);
    }

    @Override
    public JalsaNorLTSFilter[] newArray(int size) {
        return new JalsaNorLTSFilter[size];
    }
}
