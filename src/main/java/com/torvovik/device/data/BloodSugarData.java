/*
 * Holds one blood-sugar record: a type, a date and time split into year, month, day, hour and
 * minute ints, and an int value, all stored exactly as given with no range checks. It is
 * Parcelable, with writeToParcel and the Parcel constructor both using the order type, year,
 * month, day, hour, minute, value, and toString prints the same fields in that order.
 */
package com.torvovik.device.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 血糖相关信息
 */
public class BloodSugarData implements Parcelable {
    public static final Creator<BloodSugarData> CREATOR = new BloodSugarDataCreator();
    private int day;
    private int hour;
    private int minute;
    private int month;
    private int type;
    private int value;
    private int year;


    public BloodSugarData(int type, int year, int month, int day, int hour, int minute, int value) {
        this.type = type;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.value = value;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getDay() {
        return this.day;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints every field in parcel order, so a logged object can be compared directly with its
        // parcelled form.
        return "BloodSugarData{type=" + this.type + ", year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", hour=" + this.hour + ", minute=" + this.minute + ", value=" + this.value + "}";
    }

    public int getHour() {
        return this.hour;
    }

    public int getMinute() {
        return this.minute;
    }

    public int getMonth() {
        return this.month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must stay identical to the Parcel constructor; swapping hour and minute here
     * alone would turn a restored 08:30 into 30:08.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(this.type);
        parcel.writeInt(this.year);
        parcel.writeInt(this.month);
        parcel.writeInt(this.day);
        parcel.writeInt(this.hour);
        parcel.writeInt(this.minute);
        parcel.writeInt(this.value);
    }


    public int getType() {
        return this.type;
    }

    public int getValue() {
        return this.value;
    }

    public int getYear() {
        return this.year;
    }

    /**
     * Usable only by subclasses and this package; every field stays 0 until a setter runs.
     */
    protected BloodSugarData() {

    }

    /**
     * Reads the seven ints in the same order writeToParcel wrote them.
     */
    protected BloodSugarData(Parcel parcel) {
        this.type = parcel.readInt();
        this.year = parcel.readInt();
        this.month = parcel.readInt();
        this.day = parcel.readInt();
        this.hour = parcel.readInt();
        this.minute = parcel.readInt();
        this.value = parcel.readInt();
    }
}
