/*
 * Creator Android uses to unparcel JalsaNorUNPlus: createFromParcel passes the Parcel to the
 * JalsaNorUNPlus constructor, and newArray returns a null-filled array.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory for JalsaNorUNPlus.
 */
final class JalsaNorUNPlusCreator implements Parcelable.Creator<JalsaNorUNPlus> {
   JalsaNorUNPlusCreator() {
   }

   public JalsaNorUNPlus createFromParcel(Parcel parcel) {
      return new JalsaNorUNPlus(parcel);
   }

   public JalsaNorUNPlus[] newArray(int size) {
      return new JalsaNorUNPlus[size];
   }
}
