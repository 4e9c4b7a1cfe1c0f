/*
 * Used by Android when unparcelling. All field reading is done by the Parcel constructor of the
 * converter.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsaNorLTSConverter from a Parcel.
 */
final class JalsaNorLTSConverterCreator implements Parcelable.Creator<JalsaNorLTSConverter> {
    @Override
    public JalsaNorLTSConverter createFromParcel(Parcel in) {
        return new JalsaNorLTSConverter(in);
    }

    @Override
    public JalsaNorLTSConverter[] newArray(int size) {
        // Returns an array of the requested size with every slot null, as the Creator contract
        // expects.
        return new JalsaNorLTSConverter[size];
    }
}
