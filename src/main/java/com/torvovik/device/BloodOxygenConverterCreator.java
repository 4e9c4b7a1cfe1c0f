/*
 * Parcelable.Creator that rebuilds BloodOxygenConverter instances through their Parcel constructor
 * and allocates typed arrays of the requested size for Android unparceling.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodOxygenConverterCreator implements android.os.Parcelable.Creator<BloodOxygenConverter> {
   BloodOxygenConverterCreator() {
   }

   public BloodOxygenConverter createFromParcel(Parcel parcel) {
      return new BloodOxygenConverter(parcel);
   }

   public BloodOxygenConverter[] newArray(int size) {
      return new BloodOxygenConverter[size];
   }
}
