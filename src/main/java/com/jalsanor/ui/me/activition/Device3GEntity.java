/*
 * Device record holding a uid and an ime, which can be passed between components as a Parcel.
 */
package com.jalsanor.ui.me.activition;

import android.os.Parcel;
import android.os.Parcelable;

public class Device3GEntity implements Parcelable {

    private String uid;
    private String ime;

    public Device3GEntity() {

    }

    public void setIme(String ime) {
        this.ime = ime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Both getters return an empty string instead of null, so row bindings always receive text.
     */
    public String getIme() {
        return ime == null ? "" : ime;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, uid then ime, must match the read order in the Parcel constructor, or
        // the two values come back swapped.
        dest.writeString(this.uid);
        dest.writeString(this.ime);
    }

    protected Device3GEntity(Parcel in) {
        this.uid = in.readString();
        this.ime = in.readString();
    }

    public static final Parcelable.Creator<Device3GEntity> CREATOR = new Device3GEntityCreator();
}
