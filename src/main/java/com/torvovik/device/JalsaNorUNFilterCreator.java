/*
 * Rebuilds JalsaNorUNFilter objects when Android reads them from a Parcel, delegating to the
 * filter's Parcel constructor and allocating null-filled arrays of the requested size.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory for JalsaNorUNFilter.
 */
final class JalsaNorUNFilterCreator implements Parcelable.Creator<JalsaNorUNFilter> {
   JalsaNorUNFilterCreator() {
   }

   public JalsaNorUNFilter createFromParcel(Parcel parcel) {
      return new JalsaNorUNFilter(parcel);
   }

   public JalsaNorUNFilter[] newArray(int size) {
      return new JalsaNorUNFilter[size];
   }
}
