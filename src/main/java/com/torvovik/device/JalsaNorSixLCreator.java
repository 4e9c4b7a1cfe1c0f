/*
 * Lets Android's Parcel machinery recreate JalsaNorSixL objects and allocate typed arrays of them.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a JalsaNorSixL from a Parcel.
 */
final class JalsaNorSixLCreator implements Parcelable.Creator<JalsaNorSixL> {
    @Override
    public JalsaNorSixL createFromParcel(Parcel source) {
        // All field reading is delegated to the JalsaNorSixL Parcel constructor.
        return new JalsaNorSixL(source);
    }

    @Override
    public JalsaNorSixL[] newArray(int size) {
        // Elements start as null for the framework to fill.
        return new JalsaNorSixL[size];
    }
}
