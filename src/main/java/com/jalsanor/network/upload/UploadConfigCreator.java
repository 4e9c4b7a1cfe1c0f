/*
 * Rebuilds UploadConfig from a Parcel through its protected constructor and creates typed arrays
 * of it, as Parcelable.Creator requires.
 */
package com.jalsanor.network.upload;

import android.os.Parcel;
import android.os.Parcelable;

final class UploadConfigCreator implements Parcelable.Creator<UploadConfig> {
    @Override
    public UploadConfig createFromParcel(Parcel source) {
        return new UploadConfig(source);
    }

    @Override
    public UploadConfig[] newArray(int size) {
        return new UploadConfig[size];
    }
}
