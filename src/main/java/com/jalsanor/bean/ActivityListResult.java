/*
 * Parcelable wrapper for a list of Activity items, with a getter that never returns null.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ActivityListResult implements Parcelable {
    public static final Parcelable.Creator<ActivityListResult> CREATOR = new Parcelable.Creator<ActivityListResult>() {
        @Override
        public ActivityListResult createFromParcel(Parcel source) {
            return new ActivityListResult(source);
        }

        @Override
        public ActivityListResult[] newArray(int size) {
            return new ActivityListResult[size];
        }
    };
    private List<Activity> activities;

    public ActivityListResult() {
    }

    protected ActivityListResult(Parcel in) {
        // createTypedArrayList pairs with writeTypedList below and uses Activity.CREATOR for each
        // element; a list written as null is read back as null.
        this.activities = in.createTypedArrayList(Activity.CREATOR);
    }

    @NonNull
    public List<Activity> getActivities() {
        // A null list yields a new empty list that is not stored, so items added to it are lost
        // unless it is passed to setActivities.
        return activities == null ? new ArrayList<>() : activities;
    }

    public void setActivities(List<Activity> activities) {
        this.activities = activities;
    }

    @NonNull
    @Override
    public String toString() {
        return "ActivityListResult{" +
                "activities=" + activities +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.activities);
    }
}
