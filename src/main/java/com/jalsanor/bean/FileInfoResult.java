/*
 * Holds a file size and an md5 string with Parcelable support. getMd5 turns null into "", while
 * getFile_size returns the raw long, which is zero by default.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class FileInfoResult implements Parcelable {

    private long file_size;
    private String md5;

    public FileInfoResult() {
    }

    public long getFile_size() {
        return file_size;
    }

    public String getMd5() {
        return md5 == null ? "" : md5;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    @NonNull
    public String toString() {
        // file_size is wrapped in quotes in this text although it is a long, for example
        // file_size='1024'.
        return "FileInfoResult{" +
                "md5='" + md5 + '\'' +
                ", file_size='" + file_size + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // md5 goes first and the size second, the reverse of the field order. The reading
        // constructor follows the same order, which is all the layout needs.
        dest.writeString(this.md5);
        dest.writeLong(this.file_size);
    }

    protected FileInfoResult(Parcel in) {
        this.md5 = in.readString();
        this.file_size = in.readLong();
    }

    public static final Parcelable.Creator<FileInfoResult> CREATOR = new Parcelable.Creator<FileInfoResult>() {
        @Override
        public FileInfoResult createFromParcel(Parcel source) {
            return new FileInfoResult(source);
        }

        @Override
        public FileInfoResult[] newArray(int size) {
            return new FileInfoResult[size];
        }
    };
}
