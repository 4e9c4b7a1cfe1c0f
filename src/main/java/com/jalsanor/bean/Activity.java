/*
 * Parcelable record of an activity entry (id, detail, created, start_time and two int type
 * fields), with helpers that turn act_type into an icon and a localized label. The parcel
 * constructor and writeToParcel move the six fields in one fixed order. Both helpers switch on
 * act_type; type carries the @ActivityType annotation but is only stored and parcelled.
 */
package com.jalsanor.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.en.jalsanor.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Activity implements Parcelable {
    public static final int TYPE_OTHER = 1;
    public static final int TYPE_MEDICINE = 2;
    public static final int TYPE_DIET = 3;
    public static final int TYPE_MOTION = 4;
    public static final Parcelable.Creator<Activity> CREATOR = new Parcelable.Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel source) {
            return new Activity(source);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };
    private int id;
    private String detail;
    private int created;
    /**
     * The annotation lets lint flag ints outside the four TYPE_ codes; with SOURCE retention
     * nothing is checked at run time.
     */
    @ActivityType
    private int type;
    private int start_time;
    private int act_type;

    public Activity() {
    }

    /**
     * The field order must mirror writeToParcel exactly, since a Parcel is read by position; a new
     * field has to go in the same place on both sides.
     */
    protected Activity(Parcel in) {
        this.id = in.readInt();
        this.detail = in.readString();
        this.created = in.readInt();
        this.type = in.readInt();
        this.start_time = in.readInt();
        this.act_type = in.readInt();
    }

    public int getAct_type() {
        return act_type;
    }

    @DrawableRes
    public int getActivityIcon() {
        // An unknown act_type, such as 0 on a new instance, falls through to the "other" icon.
        switch (this.act_type) {
            case TYPE_MEDICINE:
                return R.drawable.ic_activity_take_medicine;
            case TYPE_DIET:
                return R.drawable.ic_activity_diet;
            case TYPE_MOTION:
                return R.drawable.ic_activity_motion;
            case TYPE_OTHER:
            default:
                return R.drawable.ic_activity_other;
        }
    }

    public String getActivityType(Context context) {
        // Unlike the icon, an unknown code such as 0 gets its own "unknown" label, not the "other"
        // one.
        switch (this.act_type) {
            case TYPE_MEDICINE:
                return context.getString(R.string.activity_type_take_medicine);
            case TYPE_DIET:
                return context.getString(R.string.activity_type_diet);
            case TYPE_MOTION:
                return context.getString(R.string.activity_type_motion);
            case TYPE_OTHER:
                return context.getString(R.string.activity_type_other);
            default:
                return context.getString(R.string.activity_type_unknown);
        }
    }

    public int getCreated() {
        return created;
    }

    public String getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getType() {
        return type;
    }

    /**
     * Only this field drives getActivityIcon and getActivityType.
     */
    public void setAct_type(int act_type) {
        this.act_type = act_type;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "Activity{" +
                "id=" + id +
                ", detail='" + detail + '\'' +
                ", created=" + created +
                ", type=" + type +
                ", start_time=" + start_time +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the six fields in the order the parcel constructor reads them.
        dest.writeInt(this.id);
        dest.writeString(this.detail);
        dest.writeInt(this.created);
        dest.writeInt(this.type);
        dest.writeInt(this.start_time);
        dest.writeInt(this.act_type);
    }

    /**
     * 活动类型
     * 1 — 其他
     * 2 — 吃药提醒
     * 3 — 饮食管理
     * 4 - 运动提醒
     */
    @IntDef(value = {TYPE_OTHER, TYPE_MEDICINE, TYPE_DIET, TYPE_MOTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityType {
    }
}
