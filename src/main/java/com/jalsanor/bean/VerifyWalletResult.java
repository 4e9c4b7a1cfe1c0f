/*
 * Carries one token string from a verify response and parcels it as one string.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class VerifyWalletResult implements Parcelable {
  private String token;

  public VerifyWalletResult() {

  }

  public String getToken() {
    // Maps a missing token to "", so an empty result means either no token came back or the field
    // was never set.
    return token == null ? "" : token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @NonNull
  @Override
  public String toString() {
    return "VerifyWalletResult{" + "token='" + token + '\'' + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Null is allowed here and comes back as null, and getToken then shows it as "".
    parcel.writeString(token);
  }

  protected VerifyWalletResult(Parcel in) {
    token = in.readString();
  }

  public static final Creator<VerifyWalletResult> CREATOR = new Creator<VerifyWalletResult>() {
    @Override
    public VerifyWalletResult createFromParcel(Parcel in) {
      return new VerifyWalletResult(in);
    }

    @Override
    public VerifyWalletResult[] newArray(int size) {
      return new VerifyWalletResult[size];
    }
  };
}
