/*
 * Wraps a list of RemoteRecord objects, returning an empty list when none is set and passing the
 * whole list through a Parcel as one typed list.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RemoteRecordListResult implements Parcelable {

    private List<RemoteRecord> records;

    public List<RemoteRecord> getRecords() {
        // The empty list is new on each call and is not stored, so adding to it does not change
        // records.
        return records == null ? new ArrayList<RemoteRecord>() : records;
    }

    public void setRecords(List<RemoteRecord> records) {
        this.records = records;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each record is written without its class name, and the constructor rebuilds them with
        // RemoteRecord.CREATOR. A null list reads back as null, which getRecords then turns into
        // an empty list.
        dest.writeTypedList(this.records);
    }

    public RemoteRecordListResult() {
    }

    protected RemoteRecordListResult(Parcel in) {
        this.records = in.createTypedArrayList(RemoteRecord.CREATOR);
    }

    public static final Parcelable.Creator<RemoteRecordListResult> CREATOR = new Parcelable.Creator<RemoteRecordListResult>() {
        @Override
        public RemoteRecordListResult createFromParcel(Parcel source) {
            return new RemoteRecordListResult(source);
        }

        @Override
        public RemoteRecordListResult[] newArray(int size) {
            return new RemoteRecordListResult[size];
        }
    };
}
