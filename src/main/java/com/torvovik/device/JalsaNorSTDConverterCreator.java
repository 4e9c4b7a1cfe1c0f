/*
 * createFromParcel delegates to the converter's Parcel constructor, and newArray returns an array
 * of n null slots for Android's Parcel framework to fill.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsaNorSTDConverter from the parcel constructor.
 */
final class JalsaNorSTDConverterCreator implements Parcelable.Creator<JalsaNorSTDConverter> {
    JalsaNorSTDConverterCreator() {
    }

    @Override
    public JalsaNorSTDConverter createFromParcel(Parcel parcel) {
        return new JalsaNorSTDConverter(parcel);
    }

    @Override
    public JalsaNorSTDConverter[] newArray(int n) {
        return new JalsaNorSTDConverter[n];
    }
}
