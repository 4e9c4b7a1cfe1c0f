/*
 * Parcelable holder that pairs an AccountInfo user with a token string.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.jalsanor.db.entity.AccountInfo;

public class Account implements Parcelable {
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
    private AccountInfo user;
    private String token;

    public Account() {
    }

    /**
     * Reads user then token, the same order writeToParcel uses; AccountInfo's class loader is
     * needed for readParcelable to rebuild the user.
     */
    protected Account(Parcel in) {
        this.user = in.readParcelable(AccountInfo.class.getClassLoader());
        this.token = in.readString();
    }

    public String getToken() {
        return token;
    }

    @NonNull
    public AccountInfo getUser() {
        // A null user yields a new empty AccountInfo that is not stored, so changes made to it do
        // not reach this account.
        return user == null ? new AccountInfo() : user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(AccountInfo user) {
        this.user = user;
    }

    @NonNull
    @Override
    public String toString() {
        return "Account{" +
                "user=" + user +
                ", token='" + token + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on so that AccountInfo writes itself with the same flags.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.token);
    }

    public Account(AccountInfo user, String token) {
        this.user = user;
        this.token = token;
    }
}
