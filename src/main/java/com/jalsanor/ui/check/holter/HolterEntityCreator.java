/*
 * Rebuilds a HolterEntity from a parcel through its protected constructor and allocates typed
 * arrays; HolterEntity.CREATOR uses it.
 */
package com.jalsanor.ui.check.holter;

import android.os.Parcel;
import android.os.Parcelable;

final class HolterEntityCreator implements Parcelable.Creator<HolterEntity> {

    @Override
    public HolterEntity createFromParcel(Parcel source) {
        return new HolterEntity(source);
    }

    @Override
    public HolterEntity[] newArray(int size) {
        return new HolterEntity[size];
    }
}
