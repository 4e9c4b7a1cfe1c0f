/*
 * Parcelable creator for NewlandScan: it rebuilds one through the Parcel constructor and allocates
 * typed arrays.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class NewlandScanCreator implements Parcelable.Creator<NewlandScan> {
    @Override
    public NewlandScan createFromParcel(Parcel source) {
        return new NewlandScan(source);
    }

    @Override
    public NewlandScan[] newArray(int size) {
        return new NewlandScan[size];
    }
}
