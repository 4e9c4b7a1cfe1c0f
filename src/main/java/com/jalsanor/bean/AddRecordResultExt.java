/*
 * Parcelable form of the JSON held in AddRecordResult.ext: a findings string, a stop_light int,
 * and lists of AvgbeatsBean and QRSBean items. Gson fills it by field name, so findings,
 * stop_light, avgbeats and qrs must keep the JSON keys' spelling. The parcel constructor and
 * writeToParcel move the four fields in the same order, and the lists go through each bean's
 * CREATOR.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class AddRecordResultExt implements Parcelable {
    public static final Parcelable.Creator<AddRecordResultExt> CREATOR = new Parcelable.Creator<AddRecordResultExt>() {
        @Override
        public AddRecordResultExt createFromParcel(Parcel source) {
            return new AddRecordResultExt(source);
        }

        @Override
        public AddRecordResultExt[] newArray(int size) {
            return new AddRecordResultExt[size];
        }
    };
    private String findings;
    private int stop_light;
    private List<AvgbeatsBean> avgbeats;
    private List<QRSBean> qrs;

    public AddRecordResultExt() {
    }

    protected AddRecordResultExt(Parcel in) {
        this.findings = in.readString();
        this.stop_light = in.readInt();
        // Needs AvgbeatsBean.CREATOR and QRSBean.CREATOR; these two lists must be read in the
        // order writeToParcel writes them.
        this.avgbeats = in.createTypedArrayList(AvgbeatsBean.CREATOR);
        this.qrs = in.createTypedArrayList(QRSBean.CREATOR);
    }

    /**
     * May return null when the JSON lacks the key or when a parcel held a null list, so callers
     * have to check.
     */
    public List<AvgbeatsBean> getAvgbeats() {
        return avgbeats;
    }

    public String getFindings() {
        return findings;
    }

    public List<QRSBean> getQrs() {
        return qrs;
    }

    public int getStop_light() {
        return stop_light;
    }

    public void setAvgbeats(List<AvgbeatsBean> avgbeats) {
        this.avgbeats = avgbeats;
    }

    public void setFindings(String findings) {
        this.findings = findings;
    }

    public void setQrs(List<QRSBean> qrs) {
        this.qrs = qrs;
    }

    public void setStop_light(int stop_light) {
        this.stop_light = stop_light;
    }

    @NonNull
    @Override
    public String toString() {
        return "AddRecordResultExt{" +
                "findings='" + findings + '\'' +
                ", stop_light=" + stop_light +
                ", avgbeats=" + avgbeats +
                ", qrs=" + qrs +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.findings);
        dest.writeInt(this.stop_light);
        dest.writeTypedList(this.avgbeats);
        dest.writeTypedList(this.qrs);
    }
}
