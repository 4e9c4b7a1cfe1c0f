/*
 * Rebuilds a CheckItem from a Parcel through CheckItem's Parcel constructor, and creates CheckItem
 * arrays of the given size.
 */
package com.jalsanor.ui.home.check;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckItemCreator implements Parcelable.Creator<CheckItem> {

    @Override
    public CheckItem createFromParcel(Parcel source) {
        return new CheckItem(source);
    }

    @Override
    public CheckItem[] newArray(int size) {
        return new CheckItem[size];
    }
}
