/*
 * Parcelable.Creator for BloodOxygenKS that delegates each Parcel to the BloodOxygenKS Parcel
 * constructor and allocates null-filled arrays of the given size.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

final class BloodOxygenKSCreator implements Parcelable.Creator<BloodOxygenKS> {
   BloodOxygenKSCreator() {
   }

   public BloodOxygenKS createFromParcel(Parcel parcel) {
      return new BloodOxygenKS(parcel);
   }

   public BloodOxygenKS[] newArray(int size) {
      return new BloodOxygenKS[size];
   }
}
