/*
 * Describes a version entry, holding a version label, notes, a timestamp, a numeric code, an
 * ignore flag and a file URL. It is filled from JSON keys that match the field names and passed
 * around as a Parcelable. Unlike the other result beans, its String getters return null when a
 * value is missing. isIgnore reads the int flag as a boolean. writeToParcel and the Parcel
 * constructor handle the six fields in the same order.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable {
  private String version_no;
  private String info;
  private int created;
  private int versioncode;
  /**
   * Stored as an int flag. isIgnore treats only the value 1 as true.
   */
  private int ignore;
  private String file_url;

  public VersionInfo() {

  }

  public int getCreated() {
    return created;
  }

  public String getFile_url() {
    return file_url;
  }

  public int getIgnore() {
    return ignore;
  }

  public boolean isIgnore() {
    // Any other value is false, including 2 or -1, so a flag like 2 counts as not ignored.
    return ignore == 1;
  }

  public String getInfo() {
    return info;
  }

  public String getVersion_no() {
    return version_no;
  }

  public int getVersioncode() {
    return versioncode;
  }

  public void setCreated(int created) {
    this.created = created;
  }

  public void setFile_url(String file_url) {
    this.file_url = file_url;
  }

  public void setIgnore(int ignore) {
    this.ignore = ignore;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public void setVersion_no(String version_no) {
    this.version_no = version_no;
  }

  public void setVersioncode(int versioncode) {
    this.versioncode = versioncode;
  }

  @Override
  public String toString() {
    return "VersionInfo{" + "version_no='" + version_no + '\'' + ", info='" + info + '\'' + ", created=" + created
        + ", versioncode=" + versioncode + ", ignore=" + ignore + ", file_url='" + file_url + '\'' + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The order is version_no, info, created, versioncode, ignore, file_url, and the constructor
    // below reads the fields back in exactly this sequence.
    parcel.writeString(version_no);
    parcel.writeString(info);
    parcel.writeInt(created);
    parcel.writeInt(versioncode);
    parcel.writeInt(ignore);
    parcel.writeString(file_url);
  }

  protected VersionInfo(Parcel in) {
    // Each read must match the write at the same position, for example the third write and read
    // are both created as an int.
    version_no = in.readString();
    info = in.readString();
    created = in.readInt();
    versioncode = in.readInt();
    ignore = in.readInt();
    file_url = in.readString();
  }

  public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
    @Override
    public VersionInfo createFromParcel(Parcel in) {
      return new VersionInfo(in);
    }

    @Override
    public VersionInfo[] newArray(int size) {
      return new VersionInfo[size];
    }
  };
}
