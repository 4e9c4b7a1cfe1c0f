/*
 * Parcelable holder for four upload URLs, filled from a Config or from a Parcel so it can be
 * passed through a binder call. The getters return an empty string in place of null, while
 * toString prints the raw fields.
 */
package com.jalsanor.network.upload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.jalsanor.bean.Config;

public class UploadConfig implements Parcelable {

    private String startUpload;
    private String appendUpload;
    private String endUpload;
    private String fileInfo;

    public UploadConfig(@NonNull Config config) {
        startUpload = config.getStartUpload();
        appendUpload = config.getAppendUpload();
        endUpload = config.getEndUpload();
        fileInfo = config.getFileInfo();
    }

    public void setAppendUpload(String appendUpload) {
        this.appendUpload = appendUpload;
    }

    public void setEndUpload(String endUpload) {
        this.endUpload = endUpload;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setStartUpload(String startUpload) {
        this.startUpload = startUpload;
    }

    public String getAppendUpload() {
        return appendUpload == null ? "" : appendUpload;
    }

    @Override
    public String toString() {
        return "UploadConfig{" +
                "startUpload='" + startUpload + '\'' +
                ", appendUpload='" + appendUpload + '\'' +
                ", endUpload='" + endUpload + '\'' +
                ", fileInfo='" + fileInfo + '\'' +
                '}';
    }

    public String getEndUpload() {
        return endUpload == null ? "" : endUpload;
    }

    public String getFileInfo() {
        return fileInfo == null ? "" : fileInfo;
    }

    public String getStartUpload() {
        return startUpload == null ? "" : startUpload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in this order, and the Parcel constructor must read them in the same
     * order because a Parcel stores no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startUpload);
        dest.writeString(this.appendUpload);
        dest.writeString(this.endUpload);
        dest.writeString(this.fileInfo);
    }

    /**
     * Leaves all four URLs null, which the getters report as empty strings.
     */
    public UploadConfig() {
    }

    protected UploadConfig(Parcel in) {
        this.startUpload = in.readString();
        this.appendUpload = in.readString();
        this.endUpload = in.readString();
        this.fileInfo = in.readString();
    }

    /**
     * Android reads this static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Creator<UploadConfig> CREATOR = new UploadConfigCreator();

}
