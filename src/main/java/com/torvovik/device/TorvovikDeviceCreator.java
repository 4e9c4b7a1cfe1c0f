package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a TorvovikDevice from its parcel constructor.
 */
final class TorvovikDeviceCreator implements Parcelable.Creator<TorvovikDevice> {
    TorvovikDeviceCreator() {
    }

    @Override
    public TorvovikDevice createFromParcel(Parcel parcel) {
        return new TorvovikDevice(parcel);
    }

    @Override
    public TorvovikDevice[] newArray(int n) {
        return new TorvovikDevice[n];
    }
}
