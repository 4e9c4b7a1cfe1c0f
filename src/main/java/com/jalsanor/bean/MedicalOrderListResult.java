/*
 * Wraps a list of MedicalOrder entries in the field opinion and makes it Parcelable, writing and
 * reading the entries through the list routines of Parcel.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MedicalOrderListResult implements Parcelable {

    private List<MedicalOrder> opinion;

    public MedicalOrderListResult() {
    }

    public List<MedicalOrder> getOpinion() {
        // A null list gives a new empty ArrayList on every call, and that list is not stored, so
        // anything added to it is lost.
        return opinion == null ? new ArrayList<>() : opinion;
    }

    public void setOpinion(List<MedicalOrder> opinion) {
        this.opinion = opinion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.opinion);
    }

    protected MedicalOrderListResult(Parcel in) {
        // readList fills an existing list, so one is created first. The MedicalOrder class loader
        // lets each element be rebuilt as a MedicalOrder.
        this.opinion = new ArrayList<MedicalOrder>();
        in.readList(this.opinion, MedicalOrder.class.getClassLoader());
    }

    public static final Parcelable.Creator<MedicalOrderListResult> CREATOR = new Parcelable.Creator<MedicalOrderListResult>() {
        @Override
        public MedicalOrderListResult createFromParcel(Parcel source) {
            return new MedicalOrderListResult(source);
        }

        @Override
        public MedicalOrderListResult[] newArray(int size) {
            return new MedicalOrderListResult[size];
        }
    };
}
