/*
 * Used by Android when reading JalsaNorEightLConverter values back out of a Parcel.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory that rebuilds a JalsaNorEightLConverter through its Parcel constructor.
 */
final class JalsaNorEightLConverterCreator implements android.os.Parcelable.Creator<JalsaNorEightLConverter> {
   JalsaNorEightLConverterCreator() {
   }

   public JalsaNorEightLConverter createFromParcel(Parcel parcel) {
      return new JalsaNorEightLConverter(parcel);
   }

   /**
    * Allocates only; each slot stays null until filled by createFromParcel.
    */
   public JalsaNorEightLConverter[] newArray(int size) {
      return new JalsaNorEightLConverter[size];
   }
}
