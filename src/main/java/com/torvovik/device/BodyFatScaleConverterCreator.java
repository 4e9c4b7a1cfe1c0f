/*
 * Lets Android's Parcel machinery recreate BodyFatScaleConverter objects through the converter's
 * Parcel constructor and allocate typed arrays of length n.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class BodyFatScaleConverterCreator implements Parcelable.Creator<BodyFatScaleConverter> {
    BodyFatScaleConverterCreator() {
    }

    @Override
    public BodyFatScaleConverter createFromParcel(Parcel parcel) {
        return new BodyFatScaleConverter(parcel);
    }

    @Override
    public BodyFatScaleConverter[] newArray(int n) {
        return new BodyFatScaleConverter[n];
    }
}
