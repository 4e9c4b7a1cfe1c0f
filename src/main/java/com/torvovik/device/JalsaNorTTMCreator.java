package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a JalsaNorTTM from a parcel through its Parcel constructor.
 */
final class JalsaNorTTMCreator implements Parcelable.Creator<JalsaNorTTM> {
    @Override
    public JalsaNorTTM createFromParcel(Parcel source) {
        return new JalsaNorTTM(source);
    }

    @Override
    public JalsaNorTTM[] newArray(int size) {
        return new JalsaNorTTM[size];
    }
}
