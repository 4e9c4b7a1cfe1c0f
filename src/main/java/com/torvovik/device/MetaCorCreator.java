/*
 * Parcelable creator for MetaCor that rebuilds each object through its Parcel constructor and
 * allocates empty typed arrays.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class MetaCorCreator implements Parcelable.Creator<MetaCor> {
    @Override
    public MetaCor createFromParcel(Parcel source) {
        return new MetaCor(source);
    }

    @Override
    public MetaCor[] newArray(int size) {
        return new MetaCor[size];
    }
}
