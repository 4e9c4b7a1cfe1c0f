/*
 * Parcelable.Creator for BloodOxygen: each parcel goes to the BloodOxygen Parcel constructor, and
 * newArray returns a typed array of nulls.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodOxygenCreator implements Parcelable.Creator<BloodOxygen> {
   BloodOxygenCreator() {
   }

   public BloodOxygen createFromParcel(Parcel parcel) {
      return new BloodOxygen(parcel);
   }

   public BloodOxygen[] newArray(int size) {
      return new BloodOxygen[size];
   }
}
