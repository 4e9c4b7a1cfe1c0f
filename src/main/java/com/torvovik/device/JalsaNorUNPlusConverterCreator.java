/*
 * Used by Android when unparcelling. All field reading is done by the Parcel constructor of the
 * converter.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsaNorUNPlusConverter from a Parcel.
 */
final class JalsaNorUNPlusConverterCreator implements Parcelable.Creator<JalsaNorUNPlusConverter> {
    @Override
    public JalsaNorUNPlusConverter createFromParcel(Parcel in) {
        return new JalsaNorUNPlusConverter(in);
    }

    @Override
    public JalsaNorUNPlusConverter[] newArray(int size) {
        // Returns an array of the requested size with every slot null, as the Creator contract
        // expects.
        return new JalsaNorUNPlusConverter[size];
    }
}
