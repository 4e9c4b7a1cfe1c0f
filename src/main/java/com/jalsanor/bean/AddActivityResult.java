/*
 * Parcelable pair of an int id and an int created value, both zero until they are set or read from
 * a parcel.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AddActivityResult implements Parcelable {
    public static final Parcelable.Creator<AddActivityResult> CREATOR = new Parcelable.Creator<AddActivityResult>() {
        @Override
        public AddActivityResult createFromParcel(Parcel source) {
            return new AddActivityResult(source);
        }

        @Override
        public AddActivityResult[] newArray(int size) {
            return new AddActivityResult[size];
        }
    };
    /**
     * Both default to 0, so a zero id cannot be told apart from one that was never set.
     */
    private int id;
    private int created;

    public AddActivityResult() {
    }

    /**
     * Reads id then created, matching writeToParcel; swapping either side would silently swap the
     * two values, since both are ints.
     */
    protected AddActivityResult(Parcel in) {
        this.id = in.readInt();
        this.created = in.readInt();
    }

    public int getCreated() {
        return created;
    }

    public int getId() {
        return id;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String toString() {
        return "AddActivityResult{" +
                "id=" + id +
                ", created=" + created +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.created);
    }
}
