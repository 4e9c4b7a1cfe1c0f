/*
 * Holds two image address strings, a full one and a thumbnail, and makes them Parcelable. Both
 * getters return the stored value as is, so either may be null.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Face implements Parcelable {

    private String face_url;
    private String face_thumb;

    public Face() {
    }

    public String getFace_thumb() {
        return face_thumb;
    }

    public String getFace_url() {
        return face_url;
    }

    public void setFace_thumb(String face_thumb) {
        this.face_thumb = face_thumb;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    @Override
    @NonNull
    public String toString() {
        return "Face{" +
                "face_url='" + face_url + '\'' +
                ", face_thumb='" + face_thumb + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // face_url is written before face_thumb, and the Parcel constructor reads them back in
        // that order; swapping either side would put each value in the other field.
        dest.writeString(this.face_url);
        dest.writeString(this.face_thumb);
    }

    protected Face(Parcel in) {
        this.face_url = in.readString();
        this.face_thumb = in.readString();
    }

    /**
     * Rebuilds Face objects from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<Face> CREATOR = new Parcelable.Creator<Face>() {
        @Override
        public Face createFromParcel(Parcel source) {
            return new Face(source);
        }

        @Override
        public Face[] newArray(int size) {
            return new Face[size];
        }
    };
}
