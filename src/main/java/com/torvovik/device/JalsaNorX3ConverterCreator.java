/*
 * createFromParcel delegates to the converter's Parcel constructor, and newArray returns an array
 * of n null slots for Android's Parcel framework to fill.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a JalsaNorX3Converter from the parcel constructor.
 */
final class JalsaNorX3ConverterCreator implements Parcelable.Creator<JalsaNorX3Converter> {
    JalsaNorX3ConverterCreator() {
    }

    @Override
    public JalsaNorX3Converter createFromParcel(Parcel parcel) {
        return new JalsaNorX3Converter(parcel);
    }

    @Override
    public JalsaNorX3Converter[] newArray(int n) {
        return new JalsaNorX3Converter[n];
    }
}
