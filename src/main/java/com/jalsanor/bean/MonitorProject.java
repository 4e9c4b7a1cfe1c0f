/*
 * Describes one monitoring project by a type code, a name, a price string and a maximum count. An
 * instance is filled from JSON through Gson or built with a constructor, and passed between
 * components as a Parcelable.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MonitorProject implements Parcelable {

    /**
     * type：项目类型
     * type_name：项目名称
     * price：项目价格
     * max_count：最大数量
     */

    private int type;
    /**
     * Gson maps the JSON keys type_name and max_count onto these camelCase fields, while type and
     * price are matched by their own names.
     */
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("max_count")
    private int maxCount;
    private String price;

    public MonitorProject() {
    }

    /**
     * Leaves type and maxCount at 0, so a project built here has no type code unless setType is
     * called.
     */
    public MonitorProject(String typeName, String price) {
        this.typeName = typeName;
        this.price = price;
    }

    /**
     * maxCount stays 0 here; it is set only by JSON parsing, by the Parcel constructor or by
     * setMaxCount.
     */
    public MonitorProject(int type, String typeName, String price) {
        this.type = type;
        this.typeName = typeName;
        this.price = price;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Reads the fields directly, so a null name or price prints as "null".
     */
    @Override
    public String toString() {
        return "ProjectsBean{" +
                "type=" + type +
                ", typeName='" + typeName + '\'' +
                ", maxCount=" + maxCount +
                ", price='" + price + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order type, typeName, maxCount, price must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        dest.writeInt(this.maxCount);
        dest.writeString(this.price);
    }

    protected MonitorProject(Parcel in) {
        this.type = in.readInt();
        this.typeName = in.readString();
        this.maxCount = in.readInt();
        this.price = in.readString();
    }

    public static final Parcelable.Creator<MonitorProject> CREATOR = new Parcelable.Creator<MonitorProject>() {
        @Override
        public MonitorProject createFromParcel(Parcel source) {
            return new MonitorProject(source);
        }

        @Override
        public MonitorProject[] newArray(int size) {
            return new MonitorProject[size];
        }
    };
}
