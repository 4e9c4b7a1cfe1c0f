/*
 * Android calls this creator to read JalsaNorUNConverter objects from a Parcel. Each read goes
 * through the converter's Parcel constructor, and arrays start with all slots null.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory for JalsaNorUNConverter.
 */
final class JalsaNorUNConverterCreator implements Parcelable.Creator<JalsaNorUNConverter> {
   JalsaNorUNConverterCreator() {
   }

   public JalsaNorUNConverter createFromParcel(Parcel parcel) {
      return new JalsaNorUNConverter(parcel);
   }

   public JalsaNorUNConverter[] newArray(int size) {
      return new JalsaNorUNConverter[size];
   }
}
