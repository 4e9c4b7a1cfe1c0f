/*
 * Used by Android when unparcelling. All field reading is done by the Parcel constructor of the
 * filter.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsaNorPlusFilter from a Parcel.
 */
final class JalsaNorPlusFilterCreator implements Parcelable.Creator<JalsaNorPlusFilter> {
    @Override
    public JalsaNorPlusFilter createFromParcel(Parcel in) {
        return new JalsaNorPlusFilter(in);
    }

    @Override
    public JalsaNorPlusFilter[] newArray(int size) {
        // Returns an array of the requested size with every slot null, as the Creator contract
        // expects.
        return new JalsaNorPlusFilter[size];
    }
}
