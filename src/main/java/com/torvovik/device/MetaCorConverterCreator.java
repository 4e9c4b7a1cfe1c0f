/*
 * Parcelable creator for MetaCorConverter: createFromParcel rebuilds one through its Parcel
 * constructor, and newArray allocates a typed array of the given size.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class MetaCorConverterCreator implements Parcelable.Creator<MetaCorConverter> {
    @Override
    public MetaCorConverter createFromParcel(Parcel source) {
        return new MetaCorConverter(source);
    }

    @Override
    public MetaCorConverter[] newArray(int size) {
        return new MetaCorConverter[size];
    }
}
