/*
 * Rebuilds SimpleBLE from a Parcel through its protected Parcel constructor and allocates typed
 * arrays for the Parcelable framework.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleBleCreator implements Parcelable.Creator<SimpleBLE> {
    @Override
    public SimpleBLE createFromParcel(Parcel source) {
        return new SimpleBLE(source);
    }

    @Override
    public SimpleBLE[] newArray(int size) {
        return new SimpleBLE[size];
    }
}
