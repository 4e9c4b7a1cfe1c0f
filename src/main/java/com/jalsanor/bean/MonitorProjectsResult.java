/*
 * Groups monitoring projects under an id and a name, and carries them through a Parcel with the
 * untyped list calls.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MonitorProjectsResult implements Parcelable {

    private int oid;
    private String name;
    private List<MonitorProject> projects;

    public MonitorProjectsResult() {
    }

    public String getName() {
        return name;
    }

    public int getOid() {
        return oid;
    }

    /**
     * Returns the stored list itself. It can be null when the object was built with the default
     * constructor and setProjects was never called.
     */
    public List<MonitorProject> getProjects() {
        return projects;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setProjects(List<MonitorProject> projects) {
        this.projects = projects;
    }

    @Override
    public String toString() {
        return "MonitorProject{" +
                "oid=" + oid +
                ", name='" + name + '\'' +
                ", projects=" + projects +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList stores each element together with its class, so the reader needs a class loader
     * that can find MonitorProject. Switching to writeTypedList would also require
     * createTypedArrayList on the read side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.oid);
        dest.writeString(this.name);
        dest.writeList(this.projects);
    }

    protected MonitorProjectsResult(Parcel in) {
        this.oid = in.readInt();
        this.name = in.readString();
        // readList fills an existing list, so a fresh ArrayList is created first. The class loader
        // passed in lets each element be rebuilt as a MonitorProject.
        this.projects = new ArrayList<MonitorProject>();
        in.readList(this.projects, MonitorProject.class.getClassLoader());
    }

    public static final Parcelable.Creator<MonitorProjectsResult> CREATOR = new Parcelable.Creator<MonitorProjectsResult>() {
        @Override
        public MonitorProjectsResult createFromParcel(Parcel source) {
            return new MonitorProjectsResult(source);
        }

        @Override
        public MonitorProjectsResult[] newArray(int size) {
            return new MonitorProjectsResult[size];
        }
    };
}
