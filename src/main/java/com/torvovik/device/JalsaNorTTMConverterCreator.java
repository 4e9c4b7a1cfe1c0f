/*
 * Unparceling path for JalsaNorTTMConverter: createFromParcel delegates to the Parcel constructor,
 * and newArray returns an array of the given size with every element null.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory that rebuilds a JalsaNorTTMConverter from a Parcel.
 */
final class JalsaNorTTMConverterCreator implements Parcelable.Creator<JalsaNorTTMConverter> {
   JalsaNorTTMConverterCreator() {
   }

   public JalsaNorTTMConverter createFromParcel(Parcel parcel) {
      return new JalsaNorTTMConverter(parcel);
   }

   public JalsaNorTTMConverter[] newArray(int size) {
      return new JalsaNorTTMConverter[size];
   }
}
