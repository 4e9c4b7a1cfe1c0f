/*
 * Describes one record decoded by Gson, with plain getters and setters plus a few derived values
 * for display. getStopLightColor and getValueRangePromptVisible both branch on stoplight, and
 * getValueRangePromptSrc picks an icon from HR. Together they give a colour and an optional lower-
 * or higher-reference prompt for a record. The record also holds a list of strings and a list of
 * nested CdataBean entries. It writes all fields and both lists to a Parcel and reads them back in
 * the same order.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.en.jalsanor.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemoteRecord implements Parcelable {

    private int id;
    private int type;
    private int tested;
    private int created;
    private String condition;
    private int flag;
    private int stoplight;
    private int consultation_num;
    private int report_time;
    private int updated;
    private String patient;
    private int HR;
    private String findings;
    private List<String> report_list;
    private List<CdataBean> cdata;

    /**
     * Reads the cdata field directly rather than through getCdata. cdata must be non-null and
     * position must be between 0 and size minus one, or a NullPointerException or
     * IndexOutOfBoundsException is thrown.
     */
    public int getCDataCreated(int position) {
        return cdata.get(position).getCreatedX();
    }

    @NonNull
    public List<CdataBean> getCdata() {
        // When cdata is null, a new empty list is returned on each call and is not stored, so
        // items added to it are lost; setCdata is needed to attach a list.
        return cdata == null ? new ArrayList<CdataBean>() : cdata;
    }

    public String getCondition() {
        return condition;
    }

    public int getConsultation_num() {
        return consultation_num;
    }

    public int getCreated() {
        return created;
    }

    public String getFindings() {
        return findings;
    }

    public int getFlag() {
        return flag;
    }

    public int getHR() {
        return HR;
    }

    public int getId() {
        return id;
    }

    public String getPatient() {
        return patient;
    }

    public List<String> getReport_list() {
        // Same rule as getCdata: a fresh, unstored empty list is returned when report_list is
        // null.
        return report_list == null ? new ArrayList<String>() : report_list;
    }

    public int getReport_time() {
        return report_time;
    }

    @ColorRes
    public int getStopLightColor() {
        // Maps stoplight to a colour resource: 0 gives check_green, 1 check_red and 2
        // check_yellow. Any other value, such as 3 or -1, falls through the switch to gray.
        switch (stoplight) {
            case 0:
                return R.color.check_green;
            case 1:
                return R.color.check_red;
            case 2:
                return R.color.check_yellow;
        }
        return R.color.gray;
    }

    public int getStoplight() {
        return stoplight;
    }

    public int getTested() {
        return tested;
    }

    public int getType() {
        return type;
    }

    public int getUpdated() {
        return updated;
    }

    /**
     * Reference prompt to display.
     *
     * @return reference prompt icon resource id
     */
    @DrawableRes
    public int getValueRangePromptSrc() {
        // The threshold is strict: HR 59 gives the lower-reference icon, while 60 or any higher
        // value gives the higher-reference icon. Stoplight is not consulted, so an icon is
        // returned even when getValueRangePromptVisible is false.
        if (HR < 60)
            return R.drawable.ic_lower_reference;
        else return R.drawable.ic_higher_reference;
    }

    /**
     * Whether to show reference prompt.
     */
    public boolean getValueRangePromptVisible() {
        // True only for stoplight 1 or 2, the same values that get red or yellow in
        // getStopLightColor; 0 and any unknown value give false.
        switch (stoplight) {
            case 0:
                return false;
            case 1:
            case 2:
                return true;
        }
        return false;
    }

    public void setCdata(List<CdataBean> cdata) {
        this.cdata = cdata;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setConsultation_num(int consultation_num) {
        this.consultation_num = consultation_num;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setFindings(String findings) {
        this.findings = findings;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHR(int HR) {
        this.HR = HR;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public void setReport_list(List<String> report_list) {
        this.report_list = report_list;
    }

    public void setReport_time(int report_time) {
        this.report_time = report_time;
    }

    public void setStoplight(int stoplight) {
        this.stoplight = stoplight;
    }

    public void setTested(int tested) {
        this.tested = tested;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated(int updated) {
        this.updated = updated;
    }

    @Override
    @NonNull
    public String toString() {
        // Lists every field, and the two lists through their own toString. A null list prints as
        // "null", and each CdataBean prints in Object's default form because it has no toString.
        return "RemoteRecord{" +
                "id=" + id +
                ", type=" + type +
                ", tested=" + tested +
                ", created=" + created +
                ", condition='" + condition + '\'' +
                ", flag=" + flag +
                ", stoplight=" + stoplight +
                ", consultation_num=" + consultation_num +
                ", report_time=" + report_time +
                ", updated=" + updated +
                ", patient='" + patient + '\'' +
                ", HR=" + HR +
                ", findings='" + findings + '\'' +
                ", report_list=" + report_list +
                ", cdata=" + cdata +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, ints via writeInt and Strings via writeString.
        // The Parcel constructor must mirror this order exactly, including the two lists at the
        // end.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.tested);
        dest.writeInt(this.created);
        dest.writeString(this.condition);
        dest.writeInt(this.flag);
        dest.writeInt(this.stoplight);
        dest.writeInt(this.consultation_num);
        dest.writeInt(this.report_time);
        dest.writeInt(this.updated);
        dest.writeString(this.patient);
        dest.writeInt(this.HR);
        dest.writeString(this.findings);
        // writeStringList and writeTypedList both accept null and mark it, so a null list comes
        // back as null rather than empty after a round trip.
        dest.writeStringList(this.report_list);
        // writeTypedList writes each CdataBean through its writeToParcel without class names,
        // which is why reading needs CdataBean.CREATOR.
        dest.writeTypedList(this.cdata);
    }

    public RemoteRecord() {
    }

    protected RemoteRecord(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.tested = in.readInt();
        this.created = in.readInt();
        this.condition = in.readString();
        this.flag = in.readInt();
        this.stoplight = in.readInt();
        this.consultation_num = in.readInt();
        this.report_time = in.readInt();
        this.updated = in.readInt();
        this.patient = in.readString();
        this.HR = in.readInt();
        this.findings = in.readString();
        this.report_list = in.createStringArrayList();
        // createTypedArrayList uses CdataBean.CREATOR to rebuild each entry into a new ArrayList.
        this.cdata = in.createTypedArrayList(CdataBean.CREATOR);
    }

    public static final Parcelable.Creator<RemoteRecord> CREATOR = new Parcelable.Creator<RemoteRecord>() {
        @Override
        public RemoteRecord createFromParcel(Parcel source) {
            return new RemoteRecord(source);
        }

        @Override
        public RemoteRecord[] newArray(int size) {
            return new RemoteRecord[size];
        }
    };

    public static class CdataBean implements Parcelable {

        @SerializedName("id")
        private int idX;
        private int state;
        @SerializedName("created")
        private int createdX;
        @SerializedName("report_time")
        private int report_timeX;
        private int oid;
        private String report_url;
        private String oname;

        public int getCreatedX() {
            return createdX;
        }

        public int getIdX() {
            return idX;
        }

        public int getOid() {
            return oid;
        }

        public String getOname() {
            // String getters here return "" for null, unlike the outer record's condition, patient
            // and findings getters, which return null as is.
            return oname == null ? "" : oname;
        }

        public int getReport_timeX() {
            return report_timeX;
        }

        public String getReport_url() {
            return report_url == null ? "" : report_url;
        }

        public int getState() {
            return state;
        }

        public void setCreatedX(int createdX) {
            this.createdX = createdX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setReport_timeX(int report_timeX) {
            this.report_timeX = report_timeX;
        }

        public void setReport_url(String report_url) {
            this.report_url = report_url;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is idX, state, createdX, report_timeX, oid, then the two strings, and the
            // constructor below reads in the same order.
            dest.writeInt(this.idX);
            dest.writeInt(this.state);
            dest.writeInt(this.createdX);
            dest.writeInt(this.report_timeX);
            dest.writeInt(this.oid);
            dest.writeString(this.report_url);
            dest.writeString(this.oname);
        }

        public CdataBean() {
        }

        protected CdataBean(Parcel in) {
            this.idX = in.readInt();
            this.state = in.readInt();
            this.createdX = in.readInt();
            this.report_timeX = in.readInt();
            this.oid = in.readInt();
            this.report_url = in.readString();
            this.oname = in.readString();
        }

        public static final Parcelable.Creator<CdataBean> CREATOR = new Parcelable.Creator<CdataBean>() {
            @Override
            public CdataBean createFromParcel(Parcel source) {
                return new CdataBean(source);
            }

            @Override
            public CdataBean[] newArray(int size) {
                return new CdataBean[size];
            }
        };
    }
}
