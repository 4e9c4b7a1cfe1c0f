/*
 * Rebuilds HttpStatus objects from a Parcel through their protected constructor, and makes arrays
 * of them.
 */
package com.jalsanor.network;

import android.os.Parcel;
import android.os.Parcelable;

final class HttpStatusCreator implements Parcelable.Creator<HttpStatus> {

    @Override
    public HttpStatus createFromParcel(Parcel source) {
        return new HttpStatus(source);
    }

    @Override
    public HttpStatus[] newArray(int size) {
        return new HttpStatus[size];
    }
}
