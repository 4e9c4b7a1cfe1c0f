/*
 * Carries the single file_no string from an upload response and parcels it as one string.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class UploadResult implements Parcelable {
  private String file_no;

  public UploadResult() {

  }

  public String getFile_no() {
    // Returns "" when no file number was supplied, so callers get a non-null String whether the
    // field was missing or never set.
    return file_no == null ? "" : file_no;
  }

  public void setFile_no(String file_no) {
    this.file_no = file_no;
  }

  @NonNull
  @Override
  public String toString() {
    return "UploadResult{" + "file_no='" + file_no + '\'' + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // This single string is the whole Parcel payload, read back by the protected constructor
    // below.
    parcel.writeString(file_no);
  }

  protected UploadResult(Parcel in) {
    file_no = in.readString();
  }

  public static final Creator<UploadResult> CREATOR = new Creator<UploadResult>() {
    @Override
    public UploadResult createFromParcel(Parcel in) {
      return new UploadResult(in);
    }

    @Override
    public UploadResult[] newArray(int size) {
      return new UploadResult[size];
    }
  };
}
