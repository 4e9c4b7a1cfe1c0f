/*
 * Holds a count and an update_time value, both ints, and passes them between components as a
 * Parcelable.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class NewMessageResult implements Parcelable {

    private int count;
    private int update_time;

    public int getCount() {
        return count;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints both raw int fields for logging.
        return "NewMessageResult{" +
                "count=" + count +
                ", update_time=" + update_time +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * count is written before update_time, and the Parcel constructor reads them in the same
     * order. Swapping the order on only one side would put each value into the other's field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.update_time);
    }

    public NewMessageResult() {
    }

    protected NewMessageResult(Parcel in) {
        this.count = in.readInt();
        this.update_time = in.readInt();
    }

    /**
     * Android rebuilds instances through this static field, so it must keep the name CREATOR.
     */
    public static final Parcelable.Creator<NewMessageResult> CREATOR = new Parcelable.Creator<NewMessageResult>() {
        @Override
        public NewMessageResult createFromParcel(Parcel source) {
            return new NewMessageResult(source);
        }

        @Override
        public NewMessageResult[] newArray(int size) {
            return new NewMessageResult[size];
        }
    };
}
