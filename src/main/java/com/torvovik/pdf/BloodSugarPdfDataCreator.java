/*
 * Parcelable creator that rebuilds BloodSugarPdfData from a Parcel through its Parcel constructor
 * and allocates typed arrays of the requested size.
 */
package com.torvovik.pdf;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodSugarPdfDataCreator implements Parcelable.Creator<BloodSugarPdfData> {
    @Override
    public BloodSugarPdfData createFromParcel(Parcel source) {
        return new BloodSugarPdfData(source);
    }

    @Override
    public BloodSugarPdfData[] newArray(int size) {
        return new BloodSugarPdfData[size];
    }
}
