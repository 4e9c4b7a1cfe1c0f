/*
 * Parcelable record result whose ext field is a JSON string, parsed with Gson into an
 * AddRecordResultExt the first time it is asked for and then cached in extBean. Only the raw
 * fields go into the parcel; extBean does not, so an unparcelled copy parses ext again on its
 * first getExt call. The two file strings read as empty rather than null.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class AddRecordResult implements Parcelable {
    public static final Parcelable.Creator<AddRecordResult> CREATOR = new Parcelable.Creator<AddRecordResult>() {
        @Override
        public AddRecordResult createFromParcel(Parcel source) {
            return new AddRecordResult(source);
        }

        @Override
        public AddRecordResult[] newArray(int size) {
            return new AddRecordResult[size];
        }
    };
    private int id;
    private String ext;
    private String file_report;
    private String file_url;
    private int HR;
    /**
     * Cache for getExt; it stays null until ext is parsed and is left out of the parcel.
     */
    private AddRecordResultExt extBean;

    public AddRecordResult() {
    }

    protected AddRecordResult(Parcel in) {
        this.id = in.readInt();
        this.ext = in.readString();
        this.file_report = in.readString();
        this.file_url = in.readString();
        this.HR = in.readInt();
    }

    public AddRecordResultExt getExt() {
        // Gson returns null for a null ext, so the cache stays null and parsing is tried again on
        // each call; malformed JSON makes fromJson throw.
        if (extBean == null) {
            Gson gson = new Gson();
            extBean = gson.fromJson(ext, AddRecordResultExt.class);
        }
        return extBean;
    }

    public String getFile_report() {
        return file_report == null ? "" : file_report;
    }

    public String getFile_url() {
        return file_url == null ? "" : file_url;
    }

    public int getHR() {
        return HR;
    }

    public int getId() {
        return id;
    }

    public void setExt(String ext) {
        // Only the raw string changes; an extBean parsed earlier is kept and still returned by
        // getExt.
        this.ext = ext;
    }

    public void setFile_report(String file_report) {
        this.file_report = file_report;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setHR(int HR) {
        this.HR = HR;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "AddRecordResult{" +
                "id=" + id +
                ", ext='" + ext + '\'' +
                ", file_report='" + file_report + '\'' +
                ", file_url='" + file_url + '\'' +
                ", HR=" + HR +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.ext);
        dest.writeString(this.file_report);
        dest.writeString(this.file_url);
        dest.writeInt(this.HR);
    }
}
