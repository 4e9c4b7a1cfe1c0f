package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a JalsaNorSTDFConverter from a Parcel by passing the Parcel to its constructor.
 */
final class JalsaNorSTDFConverterCreator implements Parcelable.Creator<JalsaNorSTDFConverter> {
    @Override
    public JalsaNorSTDFConverter createFromParcel(Parcel source) {
        return new JalsaNorSTDFConverter(source);
    }

    @Override
    public JalsaNorSTDFConverter[] newArray(int size) {
        return new JalsaNorSTDFConverter[size];
    }
}
