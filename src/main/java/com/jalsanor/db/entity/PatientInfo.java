/*
 * Holds a patient's personal details, stored as an ObjectBox entity and passed between Android
 * components as a Parcelable. writeToParcel writes the nine fields in a fixed order, and CREATOR
 * rebuilds an object through the Parcel constructor, which reads them in the same order. The
 * string getters turn null into "", which lets equals and hashCode call methods on them without
 * null checks. Two patients are equal when their names and sex match and their birthdays fall on
 * the same day, whatever their ids.
 */
package com.jalsanor.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsanor.utils.TimeUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class PatientInfo implements Parcelable {
    /**
     * ObjectBox treats 0 as an object not yet stored and assigns the id when the object is put.
     */
    @Id
    private long id;

    private String firstName;
    private String secondName;
    private int sex;
    private long birthDay;
    private String idCard;
    private String contactInfo;
    private String address;
    private String profilePath;

    public PatientInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: long, string, string, int, long, then
     * four strings. Reordering either method alone shifts every later value into the wrong field.
     */
    protected PatientInfo(Parcel in) {
        id = in.readLong();
        firstName = in.readString();
        secondName = in.readString();
        sex = in.readInt();
        birthDay = in.readLong();
        idCard = in.readString();
        contactInfo = in.readString();
        address = in.readString();
        profilePath = in.readString();
    }

    /**
     * Android calls this to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<PatientInfo> CREATOR = new Creator<PatientInfo>() {
        @Override
        public PatientInfo createFromParcel(Parcel in) {
            return new PatientInfo(in);
        }

        @Override
        public PatientInfo[] newArray(int size) {
            return new PatientInfo[size];
        }
    };

    public long getBirthDay() {
        return birthDay;
    }

    /**
     * The setters store null as given, so a field can be null while its getter never returns null.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getContactInfo() {
        return contactInfo == null ? "" : contactInfo;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public long getId() {
        return id;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getProfilePath() {
        return profilePath == null ? "" : profilePath;
    }

    public String getSecondName() {
        return secondName == null ? "" : secondName;
    }

    public int getSex() {
        return sex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDay(long birthDay) {
        this.birthDay = birthDay;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setProfilePath(String profilePath) {
        this.profilePath = profilePath;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Compares only first name, second name, sex and whether TimeUtils.isSameDay accepts the two
     * birthdays; id, idCard, contactInfo, address and profilePath are ignored. For example,
     * objects with ids 3 and 7 but the same names, sex and birthday day are equal.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        // Uses an exact class check instead of instanceof, so a subclass instance never equals a
        // PatientInfo.
        if (obj.getClass() == PatientInfo.class) {
            PatientInfo other = (PatientInfo) obj;
            // The getters map null to "", so a null name and an empty name compare equal.
            boolean result = other.getFirstName().equals(getFirstName())
              && other.getSecondName().equals(getSecondName()) &&
              other.getSex() == getSex() &&
              TimeUtils.isSameDay(other.getBirthDay(),getBirthDay());
            return result;

        }

        return false;

    }

    /**
     * Uses only the fields that equals compares exactly. The birthday is left out because equals
     * matches it by day, not by value.
     */
    @Override
    public int hashCode() {
        // Objects that are equal share all three inputs, so they get the same hash. A null name
        // hashes like an empty one because of the getter.
        int result = getFirstName().hashCode();
        result = 31 * result + getSecondName().hashCode();
        result = 31 * result + getSex();
        return result;
    }

    /**
     * Returns 0 because the written fields are plain values and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the Parcel layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(firstName);
        dest.writeString(secondName);
        dest.writeInt(sex);
        dest.writeLong(birthDay);
        dest.writeString(idCard);
        dest.writeString(contactInfo);
        dest.writeString(address);
        dest.writeString(profilePath);
    }
}
