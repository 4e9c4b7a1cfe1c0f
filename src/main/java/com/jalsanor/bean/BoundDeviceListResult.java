/*
 * Wraps a list of bound Device3GEntity records so the whole list can pass between Android
 * components as a Parcelable. Each element is written and rebuilt through Device3GEntity's own
 * parcel code.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsanor.ui.me.activition.Device3GEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 绑定设备列表
 */
public class BoundDeviceListResult implements Parcelable {
    public static final Creator<BoundDeviceListResult> CREATOR = new Creator<BoundDeviceListResult>() {
        @Override
        public BoundDeviceListResult createFromParcel(Parcel in) {
            return new BoundDeviceListResult(in);
        }

        @Override
        public BoundDeviceListResult[] newArray(int size) {
            return new BoundDeviceListResult[size];
        }
    };
    private List<Device3GEntity> list;

    public BoundDeviceListResult() {

    }

    /**
     * A null list yields a new empty list that is not stored, so changes to it are lost.
     */
    public List<Device3GEntity> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<Device3GEntity> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    /**
     * Must use Device3GEntity.CREATOR to mirror the writeTypedList call above.
     */
    protected BoundDeviceListResult(Parcel in) {
        this.list = in.createTypedArrayList(Device3GEntity.CREATOR);
    }
}
