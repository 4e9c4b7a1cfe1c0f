/*
 * Android unparcels JalsaNorLTS through this creator, which delegates each Parcel to the
 * JalsaNorLTS Parcel constructor and allocates null-filled arrays on request.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory for JalsaNorLTS.
 */
final class JalsaNorLTSCreator implements Parcelable.Creator<JalsaNorLTS> {
   JalsaNorLTSCreator() {
   }

   public JalsaNorLTS createFromParcel(Parcel parcel) {
      return new JalsaNorLTS(parcel);
   }

   public JalsaNorLTS[] newArray(int size) {
      return new JalsaNorLTS[size];
   }
}
