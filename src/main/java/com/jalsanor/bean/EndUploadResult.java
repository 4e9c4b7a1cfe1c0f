/*
 * Holds a file number string and a long size, with getters, setters and Parcelable support so the
 * pair can cross Android component boundaries. The Creator rebuilds it through the protected
 * Parcel constructor.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 文件上传完成返回的对象
 */
public class EndUploadResult implements Parcelable {

    private String file_no;
    private long file_size;

    public EndUploadResult() {
    }

    public String getFile_no() {
        // Turns a null number into "" for callers, while toString and the parcel still carry the
        // raw null.
        return file_no == null ? "" : file_no;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_no(String file_no) {
        this.file_no = file_no;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    @Override
    @NonNull
    public String toString() {
        return "EndUploadResult{" +
                "file_no='" + file_no + '\'' +
                ", file_size=" + file_size +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both file_no and file_size are written to the parcel. The reading
        // constructor must take the fields in this same order.
        dest.writeString(this.file_no);
        dest.writeLong(this.file_size);
    }

    protected EndUploadResult(Parcel in) {
        this.file_no = in.readString();
        this.file_size = in.readLong();
    }

    /**
     * Used by Parcel to rebuild instances; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<EndUploadResult> CREATOR = new Parcelable.Creator<EndUploadResult>() {
        @Override
        public EndUploadResult createFromParcel(Parcel source) {
            return new EndUploadResult(source);
        }

        @Override
        public EndUploadResult[] newArray(int size) {
            return new EndUploadResult[size];
        }
    };
}
