/*
 * Holds one checked value: a value and unit as text, two visibility flags and an int
 * rangePromptSrc. It starts as value "0", an empty unit, both flags false and rangePromptSrc 0.
 * All five fields are parcelled in a fixed order.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 检测值
 */
public class CheckValueBean implements Parcelable {
    public static final Creator<CheckValueBean> CREATOR = new Creator<CheckValueBean>() {
        @Override
        public CheckValueBean createFromParcel(Parcel in) {
            return new CheckValueBean(in);
        }

        @Override
        public CheckValueBean[] newArray(int size) {
            return new CheckValueBean[size];
        }
    };
    private String value = "0";
    private String unit = "";
    private boolean promptVisible = false;
    /**
     * Stored and parcelled as a plain int, and 0 until set.
     */
    private int rangePromptSrc;
    private boolean valueVisible;

    public CheckValueBean() {

    }

    public int getRangePromptSrc() {
        return rangePromptSrc;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public boolean isPromptVisible() {
        return promptVisible;
    }

    public boolean isValueVisible() {
        return valueVisible;
    }

    public void setPromptVisible(boolean promptVisible) {
        this.promptVisible = promptVisible;
    }

    public void setRangePromptSrc(int rangePromptSrc) {
        this.rangePromptSrc = rangePromptSrc;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueVisible(boolean valueVisible) {
        this.valueVisible = valueVisible;
    }

    @Override
    public String toString() {
        return "CheckValueBean{" +
                "value='" + value + '\'' +
                ", unit='" + unit + '\'' +
                ", promptVisible=" + promptVisible +
                ", rangePromptSrc=" + rangePromptSrc +
                ", valueVisible=" + valueVisible +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.unit);
        // Each boolean goes into the parcel as one byte, 1 for true and 0 for false; the
        // constructor treats any nonzero byte as true.
        dest.writeByte(this.promptVisible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rangePromptSrc);
        dest.writeByte(this.valueVisible ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order as writeToParcel. The field initializers run first but are
     * overwritten by whatever was written, so a null value or unit reads back as null.
     */
    protected CheckValueBean(Parcel in) {
        this.value = in.readString();
        this.unit = in.readString();
        this.promptVisible = in.readByte() != 0;
        this.rangePromptSrc = in.readInt();
        this.valueVisible = in.readByte() != 0;
    }
}
