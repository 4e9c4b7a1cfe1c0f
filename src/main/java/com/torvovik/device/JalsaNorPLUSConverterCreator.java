/*
 * Used by Android when unparcelling. All field reading is done by the Parcel constructor of the
 * converter.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsaNorPLUSConverter from a Parcel.
 */
final class JalsaNorPLUSConverterCreator implements Parcelable.Creator<JalsaNorPLUSConverter> {
    @Override
    public JalsaNorPLUSConverter createFromParcel(Parcel in) {
        return new JalsaNorPLUSConverter(in);
    }

    @Override
    public JalsaNorPLUSConverter[] newArray(int size) {
        // Returns an array of the requested size with every slot null, as the Creator contract
        // expects.
        return new JalsaNorPLUSConverter[size];
    }
}
