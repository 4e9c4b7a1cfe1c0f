/*
 * Holds one set of beat measurements as fourteen text values kept exactly as given, plus a list of
 * integer samples, and carries them between Android components as a Parcelable. No field is parsed
 * or checked; values go in and out through plain setters and getters. Parcel support works as a
 * pair: writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always change together.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AvgbeatsBean implements Parcelable {
    /**
     * Android calls this to rebuild instances; createFromParcel delegates to the protected Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<AvgbeatsBean> CREATOR = new Creator<AvgbeatsBean>() {
        @Override
        public AvgbeatsBean createFromParcel(Parcel in) {
            return new AvgbeatsBean(in);
        }

        @Override
        public AvgbeatsBean[] newArray(int size) {
            return new AvgbeatsBean[size];
        }
    };
    /**
     * The text fields are stored as given and may be null; nothing here converts them to numbers,
     * so callers parse them where needed.
     */
    private String HR;
    private String Joff;
    private String PR;
    private String Poff;
    private String QRS;
    private String QT;
    private String QTC;
    private String Qoff;
    private String RR;
    private String Roff;
    private String ST;
    private String TEoff;
    private String TPoff;
    private String hz;
    /**
     * The bean keeps the caller's list reference rather than a copy, so later changes to that list
     * show through getBeatData.
     */
    private List<Integer> BeatData;

    public AvgbeatsBean() {

    }

    /**
     * Prints every field by name; null fields appear as the text null, and the list prints through
     * its own toString.
     */
    @Override
    @NonNull
    public String toString() {
        return "AvgbeatsBean{" +
                "HR=" + HR +
                ", Joff=" + Joff +
                ", PR=" + PR +
                ", Poff=" + Poff +
                ", QRS=" + QRS +
                ", QT=" + QT +
                ", QTC=" + QTC +
                ", Qoff=" + Qoff +
                ", RR=" + RR +
                ", Roff=" + Roff +
                ", ST=" + ST +
                ", TEoff=" + TEoff +
                ", TPoff=" + TPoff +
                ", hz=" + hz +
                ", BeatData=" + BeatData +
                '}';
    }

    public List<Integer> getBeatData() {
        return BeatData;
    }

    public void setBeatData(List<Integer> BeatData) {
        this.BeatData = BeatData;
    }

    public String getHR() {
        return HR;
    }

    public void setHR(String HR) {
        this.HR = HR;
    }

    public String getHz() {
        return hz;
    }

    public void setHz(String hz) {
        this.hz = hz;
    }

    public String getJoff() {
        return Joff;
    }

    public void setJoff(String joff) {
        Joff = joff;
    }

    public String getPR() {
        return PR;
    }

    public void setPR(String PR) {
        this.PR = PR;
    }

    public String getPoff() {
        return Poff;
    }

    public void setPoff(String poff) {
        Poff = poff;
    }

    public String getQRS() {
        return QRS;
    }

    public void setQRS(String QRS) {
        this.QRS = QRS;
    }

    public String getQT() {
        return QT;
    }

    public void setQT(String QT) {
        this.QT = QT;
    }

    public String getQTC() {
        return QTC;
    }

    public void setQTC(String QTC) {
        this.QTC = QTC;
    }

    public String getQoff() {
        return Qoff;
    }

    public void setQoff(String qoff) {
        Qoff = qoff;
    }

    public String getRR() {
        return RR;
    }

    public void setRR(String RR) {
        this.RR = RR;
    }

    public String getRoff() {
        return Roff;
    }

    public void setRoff(String roff) {
        Roff = roff;
    }

    public String getST() {
        return ST;
    }

    public void setST(String ST) {
        this.ST = ST;
    }

    public String getTEoff() {
        return TEoff;
    }

    public void setTEoff(String TEoff) {
        this.TEoff = TEoff;
    }

    public String getTPoff() {
        return TPoff;
    }

    public void setTPoff(String TPoff) {
        this.TPoff = TPoff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen strings, then the list. This order is the wire format and must match the
     * Parcel constructor field for field, because a parcel carries no field names and a mismatch
     * puts values into the wrong fields on read.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.HR);
        dest.writeString(this.Joff);
        dest.writeString(this.PR);
        dest.writeString(this.Poff);
        dest.writeString(this.QRS);
        dest.writeString(this.QT);
        dest.writeString(this.QTC);
        dest.writeString(this.Qoff);
        dest.writeString(this.RR);
        dest.writeString(this.Roff);
        dest.writeString(this.ST);
        dest.writeString(this.TEoff);
        dest.writeString(this.TPoff);
        dest.writeString(this.hz);
        // writeList tags each element with its type, so the reader needs only a class loader, not
        // a creator.
        dest.writeList(this.BeatData);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected AvgbeatsBean(Parcel in) {
        this.HR = in.readString();
        this.Joff = in.readString();
        this.PR = in.readString();
        this.Poff = in.readString();
        this.QRS = in.readString();
        this.QT = in.readString();
        this.QTC = in.readString();
        this.Qoff = in.readString();
        this.RR = in.readString();
        this.Roff = in.readString();
        this.ST = in.readString();
        this.TEoff = in.readString();
        this.TPoff = in.readString();
        this.hz = in.readString();
        // The field gets a fresh list before readList fills it, so after unparceling it always
        // holds a list object.
        this.BeatData = new ArrayList<>();
        in.readList(this.BeatData, java.lang.Integer.class.getClassLoader());
    }
}
