/*
 * Unparcels JalsaNorUN devices by handing each Parcel to the JalsaNorUN Parcel constructor;
 * newArray allocates an array of nulls of the given size.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory for JalsaNorUN.
 */
final class JalsaNorUNCreator implements Parcelable.Creator<JalsaNorUN> {
   JalsaNorUNCreator() {
   }

   public JalsaNorUN createFromParcel(Parcel parcel) {
      return new JalsaNorUN(parcel);
   }

   public JalsaNorUN[] newArray(int size) {
      return new JalsaNorUN[size];
   }
}
