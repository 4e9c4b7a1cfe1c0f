/*
 * Carries three integers, RR, flag and offset, with getters, setters and a readable toString.
 * Parcelable support lets instances be passed across Android components.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class QRSBean implements Parcelable {

    @Override
    @NonNull
    public String toString() {
        // Prints all three fields; for example, RR 800, flag 1 and offset 3 give QRSBean{RR=800,
        // flag=1, offset=3}.
        return "QRSBean{" +
                "RR=" + RR +
                ", flag=" + flag +
                ", offset=" + offset +
                '}';
    }

    private int RR;
    private int flag;
    private int offset;

    public QRSBean() {
    }

    public int getFlag() {
        return flag;
    }

    public int getOffset() {
        return offset;
    }

    public int getRR() {
        return RR;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRR(int RR) {
        this.RR = RR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes RR, flag, then offset, and the Parcel constructor reads in the same order, so
        // adding a field means changing both methods.
        dest.writeInt(this.RR);
        dest.writeInt(this.flag);
        dest.writeInt(this.offset);
    }

    protected QRSBean(Parcel in) {
        this.RR = in.readInt();
        this.flag = in.readInt();
        this.offset = in.readInt();
    }

    public static final Parcelable.Creator<QRSBean> CREATOR = new Parcelable.Creator<QRSBean>() {
        @Override
        public QRSBean createFromParcel(Parcel source) {
            return new QRSBean(source);
        }

        @Override
        public QRSBean[] newArray(int size) {
            return new QRSBean[size];
        }
    };
}
