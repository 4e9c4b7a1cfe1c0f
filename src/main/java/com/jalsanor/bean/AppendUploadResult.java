/*
 * Parcelable pair of a long file_size and a String file_id, both settable after construction.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AppendUploadResult implements Parcelable {
    public static final Parcelable.Creator<AppendUploadResult> CREATOR = new Parcelable.Creator<AppendUploadResult>() {
        @Override
        public AppendUploadResult createFromParcel(Parcel source) {
            return new AppendUploadResult(source);
        }

        @Override
        public AppendUploadResult[] newArray(int size) {
            return new AppendUploadResult[size];
        }
    };
    /**
     * A long, so sizes above Integer.MAX_VALUE (about 2 GB) fit without overflow.
     */
    private long file_size;
    private String file_id;

    public AppendUploadResult() {
    }

    /**
     * Sets only the size; file_id stays null until setFile_id is called or a parcel supplies it.
     */
    public AppendUploadResult(long file_size) {
        this.file_size = file_size;
    }

    protected AppendUploadResult(Parcel in) {
        // readLong must match writeLong below; reading the size as an int would shift file_id onto
        // the wrong bytes.
        this.file_size = in.readLong();
        this.file_id = in.readString();
    }

    public String getFile_id() {
        return file_id;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    @NonNull
    @Override
    public String toString() {
        return "AppendUploadResult{" +
                "file_size=" + file_size +
                ", file_id='" + file_id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.file_size);
        dest.writeString(this.file_id);
    }
}
