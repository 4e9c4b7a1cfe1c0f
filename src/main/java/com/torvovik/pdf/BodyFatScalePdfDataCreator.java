/*
 * Rebuilds BodyFatScalePdfData from a Parcel through the data class's Parcel constructor, and
 * allocates typed arrays for Parcelable.
 */
package com.torvovik.pdf;

import android.os.Parcel;
import android.os.Parcelable;

final class BodyFatScalePdfDataCreator implements Parcelable.Creator<BodyFatScalePdfData>{

    @Override
    public BodyFatScalePdfData createFromParcel(Parcel source) {
        return new BodyFatScalePdfData(source);
    }

    @Override
    public BodyFatScalePdfData[] newArray(int size) {
        return new BodyFatScalePdfData[size];
    }
}
