/*
 * Holds one balance figure keyed by uid as an ObjectBox entity, which Gson can fill from JSON and
 * Android can pass as a Parcelable. The parcel methods write and read id, uid and balance in that
 * same order.
 */
package com.jalsanor.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class Balance implements Parcelable {

		@Id
		private long id;
		/**
		 * Indexed so that lookups by uid need not scan every stored Balance.
		 */
		@Index
		private int uid;
		/**
		 * Gson reads and writes this field under the JSON key "total", not "balance".
		 */
		@SerializedName("total")
		private double balance;

		public Balance() {
		}

		public double getBalance() {
				return balance;
		}

		public long getId() {
				return id;
		}

		public int getUid() {
				return uid;
		}

		public void setBalance(double balance) {
				this.balance = balance;
		}

		public void setId(long id) {
				this.id = id;
		}

		public void setUid(int uid) {
				this.uid = uid;
		}

		@NonNull
		@Override
		public String toString() {
				return "Balance{" +
								"id=" + id +
								", uid=" + uid +
								", balance=" + balance +
								'}';
		}

		@Override
		public int describeContents() {
				return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
				dest.writeLong(this.id);
				dest.writeInt(this.uid);
				dest.writeDouble(this.balance);
		}

		/**
		 * Reads the fields in exactly the order writeToParcel wrote them. A change to one needs
		 * the same change to the other, or values shift into the wrong fields.
		 */
		protected Balance(Parcel in) {
				this.id = in.readLong();
				this.uid = in.readInt();
				this.balance = in.readDouble();
		}

		public static final Creator<Balance> CREATOR = new Creator<Balance>() {
				@Override
				public Balance createFromParcel(Parcel source) {
						return new Balance(source);
				}

				@Override
				public Balance[] newArray(int size) {
						return new Balance[size];
				}
		};
}
