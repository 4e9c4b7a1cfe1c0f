/*
 * Holds one record of identity, contact and connection fields that Gson fills from JSON and that
 * Android can pass between components as a Parcelable. Annotated fields take their values from the
 * snake_case JSON keys. writeToParcel and the protected Parcel constructor carry the same 21
 * fields, in the same order and with the same types. This matters because a Parcel is read by
 * position, so a field added, removed or reordered in one method alone would shift every later
 * read. CREATOR is the entry point Android uses to rebuild an instance from a Parcel.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable record. Fields marked with SerializedName map from snake_case keys; the rest use their own
 * names. String getters may return null.
 */
public class JalsanorRecord implements Parcelable {
  private int id;
  private long birthday;
  private String condition;
  private long created;
  private int did;
  private int oid;
  private int pid;
  @SerializedName("first_name")
  private String firstName;
  @SerializedName("second_name")
  private String secondName;
  @SerializedName("full_name")
  private String fullName;
  private int sex;
  private String mobile;
  private String email;
  private String ime;
  private String port;
  @SerializedName("port_client")
  private String portClient;
  @SerializedName("port_service")
  private String portService;
  @SerializedName("server_address")
  private String serverAddress;
  private int state;
  private int type;
  @SerializedName("verifycode")
  private String verifyCode;

  /**
   * No field has an initializer, so a record built here holds 0 in every number and null in every
   * String until its setters or a deserializer fill it in.
   */
  public JalsanorRecord() {

  }

  public long getBirthday() {
    return birthday;
  }

  public String getCondition() {
    return condition;
  }

  public long getCreated() {
    return created;
  }

  public int getDid() {
    return did;
  }

  public String getEmail() {
    return email;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getFullName() {
    return fullName;
  }

  public int getId() {
    return id;
  }

  public String getIme() {
    return ime;
  }

  public String getMobile() {
    return mobile;
  }

  public int getOid() {
    return oid;
  }

  public int getPid() {
    return pid;
  }

  public String getPort() {
    return port;
  }

  public String getPortClient() {
    return portClient;
  }

  public String getPortService() {
    return portService;
  }

  public String getSecondName() {
    return secondName;
  }

  public String getServerAddress() {
    return serverAddress;
  }

  public int getSex() {
    return sex;
  }

  public int getState() {
    return state;
  }

  public int getType() {
    return type;
  }

  public String getVerifyCode() {
    return verifyCode;
  }

  public void setBirthday(long birthday) {
    this.birthday = birthday;
  }

  public void setCondition(String condition) {
    this.condition = condition;
  }

  public void setCreated(long created) {
    this.created = created;
  }

  public void setDid(int did) {
    this.did = did;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIme(String ime) {
    this.ime = ime;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setOid(int oid) {
    this.oid = oid;
  }

  public void setPid(int pid) {
    this.pid = pid;
  }

  public void setPort(String port) {
    this.port = port;
  }

  public void setPortClient(String portClient) {
    this.portClient = portClient;
  }

  public void setPortService(String portService) {
    this.portService = portService;
  }

  public void setSecondName(String secondName) {
    this.secondName = secondName;
  }

  public void setServerAddress(String serverAddress) {
    this.serverAddress = serverAddress;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setVerifyCode(String verifyCode) {
    this.verifyCode = verifyCode;
  }

  @Override
  public String toString() {
    // Null String fields appear inside the quotes as null, so a field that is null cannot be told
    // apart from one that holds the text "null".
    return "JalsanorRecord{" + "id=" + id + ", birthday=" + birthday + ", condition='" + condition + '\''
        + ", created=" + created + ", did=" + did + ", oid=" + oid + ", pid=" + pid + ", firstName='" + firstName
        + '\'' + ", secondName='" + secondName + '\'' + ", fullName='" + fullName + '\'' + ", sex=" + sex
        + ", mobile='" + mobile + '\'' + ", email='" + email + '\'' + ", ime='" + ime + '\'' + ", port='" + port + '\''
        + ", portClient='" + portClient + '\'' + ", portService='" + portService + '\'' + ", serverAddress='"
        + serverAddress + '\'' + ", state=" + state + ", type=" + type + ", verifyCode='" + verifyCode + '\'' + '}';
  }

  @Override
  public int describeContents() {
    // Returns 0 because the record writes only primitives and Strings and no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The order of these writes is a contract with the constructor below. Ints must stay writeInt,
    // longs writeLong and Strings writeString, so that each read consumes the same number of
    // bytes.
    parcel.writeInt(id);
    parcel.writeLong(birthday);
    // writeString accepts null, and readString returns null for it, so null Strings survive the
    // round trip unchanged.
    parcel.writeString(condition);
    parcel.writeLong(created);
    parcel.writeInt(did);
    parcel.writeInt(oid);
    parcel.writeInt(pid);
    parcel.writeString(firstName);
    parcel.writeString(secondName);
    parcel.writeString(fullName);
    parcel.writeInt(sex);
    parcel.writeString(mobile);
    parcel.writeString(email);
    parcel.writeString(ime);
    parcel.writeString(port);
    parcel.writeString(portClient);
    parcel.writeString(portService);
    parcel.writeString(serverAddress);
    parcel.writeInt(state);
    parcel.writeInt(type);
    parcel.writeString(verifyCode);
  }

  protected JalsanorRecord(Parcel in) {
    // Reads mirror writeToParcel step for step. For example, birthday is read second with readLong
    // because it was written second with writeLong.
    id = in.readInt();
    birthday = in.readLong();
    condition = in.readString();
    created = in.readLong();
    did = in.readInt();
    oid = in.readInt();
    pid = in.readInt();
    firstName = in.readString();
    secondName = in.readString();
    fullName = in.readString();
    sex = in.readInt();
    mobile = in.readString();
    email = in.readString();
    ime = in.readString();
    port = in.readString();
    portClient = in.readString();
    portService = in.readString();
    serverAddress = in.readString();
    state = in.readInt();
    type = in.readInt();
    verifyCode = in.readString();
  }

  /**
   * Android finds this object by its exact name CREATOR, so it must stay public, static and final.
   */
  public static final Creator<JalsanorRecord> CREATOR = new Creator<JalsanorRecord>() {
    @Override
    public JalsanorRecord createFromParcel(Parcel in) {
      return new JalsanorRecord(in);
    }

    @Override
    public JalsanorRecord[] newArray(int size) {
      // The array comes back filled with nulls and the framework fills in its elements.
      return new JalsanorRecord[size];
    }
  };
}
