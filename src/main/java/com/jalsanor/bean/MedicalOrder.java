/*
 * Holds one record with an id, content text, an int created value, a url and a nested DoctorBean.
 * Both classes are made Parcelable so a record and its doctor cross component boundaries together,
 * with the doctor written as a nested Parcelable.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/*
* 报告医嘱
*/
public class MedicalOrder implements Parcelable {

    private int id;
    private String content;
    private int created;
    private String url;
    //医生内容
    private DoctorBean doctor;

    public MedicalOrder() {
    }

    /**
     * Maps null content to ""; the other getters return their raw values.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public int getCreated() {
        return created;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    @NonNull
    public String toString() {
        return "MedicalOrder{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", created=" + created +
                ", doctor=" + doctor +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, content, created, doctor, and the Parcel constructor must read
        // them in exactly that sequence.
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeInt(this.created);
        // writeParcelable records the doctor's class name before its fields, and it also accepts a
        // null doctor.
        dest.writeParcelable(this.doctor, flags);
    }

    protected MedicalOrder(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.created = in.readInt();
        // The DoctorBean class loader lets the parcel find the nested class by the name written
        // earlier. A null written for doctor comes back as null.
        this.doctor = in.readParcelable(DoctorBean.class.getClassLoader());
    }

    /**
     * Rebuilds records through the protected Parcel constructor.
     */
    public static final Creator<MedicalOrder> CREATOR = new Creator<MedicalOrder>() {
        @Override
        public MedicalOrder createFromParcel(Parcel source) {
            return new MedicalOrder(source);
        }

        @Override
        public MedicalOrder[] newArray(int size) {
            return new MedicalOrder[size];
        }
    };

    /*
    * 医嘱的医生
    */
    public static class DoctorBean implements Parcelable{

        /**
         * DoctorBean holds an id and two name parts. Its no-argument constructor leaves id at 0
         * and both names null until they are set.
         */
        public DoctorBean(){ }

        private int id;
        private String first_name;
        private String second_name;

        public String getFirst_name() {
            // Both name getters turn null into "". With first_name null and second_name "X",
            // joining the two getters gives "X" rather than "nullX".
            return first_name == null ? "" : first_name;
        }

        public int getId() {
            return id;
        }

        public String getSecond_name() {
            return second_name == null ? "" : second_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSecond_name(String second_name) {
            this.second_name = second_name;
        }

        @Override
        @NonNull
        public String toString() {
            return "DoctorBean{" +
                    "id=" + id +
                    ", first_name='" + first_name + '\'' +
                    ", second_name='" + second_name + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id, first_name, second_name in this order, which the constructor below
            // matches.
            dest.writeInt(this.id);
            dest.writeString(this.first_name);
            dest.writeString(this.second_name);
        }

        protected DoctorBean(Parcel in) {
            this.id = in.readInt();
            this.first_name = in.readString();
            this.second_name = in.readString();
        }

        public static final Creator<DoctorBean> CREATOR = new Creator<DoctorBean>() {
            @Override
            public DoctorBean createFromParcel(Parcel source) {
                return new DoctorBean(source);
            }

            @Override
            public DoctorBean[] newArray(int size) {
                return new DoctorBean[size];
            }
        };
    }
}
