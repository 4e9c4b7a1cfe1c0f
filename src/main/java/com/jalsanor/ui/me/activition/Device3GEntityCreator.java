/*
 * Creator behind Device3GEntity.CREATOR: it rebuilds one entity from a Parcel through the
 * package-visible constructor and makes typed arrays of the requested size.
 */
package com.jalsanor.ui.me.activition;

import android.os.Parcel;
import android.os.Parcelable;

final class Device3GEntityCreator implements Parcelable.Creator<Device3GEntity> {
    @Override
    public Device3GEntity createFromParcel(Parcel source) {
        return new Device3GEntity(source);
    }

    @Override
    public Device3GEntity[] newArray(int size) {
        return new Device3GEntity[size];
    }
}
