/*
 * Rebuilds SetupEntity instances from a Parcel through SetupEntity's Parcel constructor, and
 * allocates SetupEntity arrays of the requested size.
 */
package com.jalsanor.ui.me.setup;

import android.os.Parcel;
import android.os.Parcelable;

final class SetupEntityCreator implements Parcelable.Creator<SetupEntity> {
    @Override
    public SetupEntity createFromParcel(Parcel in) {
        return new SetupEntity(in);
    }

    @Override
    public SetupEntity[] newArray(int size) {
        return new SetupEntity[size];
    }
}
