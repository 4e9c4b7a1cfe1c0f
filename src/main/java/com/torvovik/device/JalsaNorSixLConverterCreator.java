package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a JalsaNorSixLConverter from a Parcel by passing the Parcel to its constructor.
 */
final class JalsaNorSixLConverterCreator implements Parcelable.Creator<JalsaNorSixLConverter> {
    @Override
    public JalsaNorSixLConverter createFromParcel(Parcel source) {
        return new JalsaNorSixLConverter(source);
    }

    @Override
    public JalsaNorSixLConverter[] newArray(int size) {
        return new JalsaNorSixLConverter[size];
    }
}
