/*
 * Rebuilds BloodOxygenPdfData objects from a Parcel by handing it to that class's Parcel
 * constructor, and makes empty typed arrays of the requested size.
 */
package com.torvovik.pdf;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodOxygenPdfDataCreator implements Parcelable.Creator<BloodOxygenPdfData> {
    @Override
    public BloodOxygenPdfData createFromParcel(Parcel parcel) {
        return new BloodOxygenPdfData(parcel);
    }
    
    @Override
    public BloodOxygenPdfData[] newArray(int size) {
        return new BloodOxygenPdfData[size];
    }
}
