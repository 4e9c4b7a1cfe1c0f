/*
 * Holds one stored measurement record together with a snapshot of the person it belongs to. It is
 * kept as an ObjectBox entity and passed between Android components as a Parcelable. The person
 * fields are filled either by putPatient, which marks the record as having a patient, or by
 * putAccount, which clears that mark. getPatientInfo and getPatientJson produce output only while
 * the mark is set. Most string getters turn null into an empty string. The flag and value fields
 * drive the display helpers that pick a colour, an icon and whether a range prompt shows.
 */
package com.jalsanor.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.en.jalsanor.R;
import com.jalsanor.utils.PatientUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.annotation.Uid;

import org.json.JSONException;
import org.json.JSONObject;

@Entity
public class LocalRecord implements Parcelable {
    @Id
    private long id;
    private int uid;
    private String filePath;
    private String pdfDataPath;
    private String pdfPath;
    private String fileNo;
    private int recordId;
    private String data;
    private String fileUrl;
    private String fileReport;
    /**
     * Defaults to -1, which matches no case in getStopLight or getValueRangePromptVisible, so a
     * record whose flag was never set shows gray with no range prompt.
     */
    private int flag = -1;
    private String deviceMac;
    private String fileMd5;
    private String callBackBase;
    private long createdTime;
    private long endTime;
    private long uploadTime;
    private long addTime;
    private int type;
    private String condition;
    private String findings;
    @Uid(5471321609589190812L)
    private int value;
    private boolean error;
    private String ext;
    private int checkType;


    /**
     * Separator used by setCondition(Iterable) to join several condition entries into the single
     * condition string.
     */
    @Transient
    public static final String SYMPTOMS_SPLITER = "|";
    @Transient
    private String profilePath;
    private String firstName;
    private String secondName;
    private int sex;
    private long birthDay;
    private String idCard;
    private String contactInfo;
    private String address;
    /**
     * True when the person fields came from putPatient or were set explicitly; it gates
     * getPatientInfo and getPatientJson, and setting it false also clears idCard, contactInfo and
     * address.
     */
    private boolean hasPatient;
    /**
     * New records start as uploadable; the Parcel constructor overwrites this with the transported
     * value.
     */
    private boolean uploadable = true;
    private String deviceName;
    private int devices_type;
    private boolean errorKey;

    public long getAddTime() {
        return addTime;
    }

    /**
     * Like most string getters here, this turns a null field into an empty string, so callers need
     * no null check; getDeviceMac, getFileMd5 and getCallBackBase are the exceptions and may
     * return null.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public long getBirthDay() {
        return birthDay;
    }

    public String getCallBackBase() {
        return callBackBase;
    }

    public int getCheckType() {
        return checkType;
    }

    public String getCondition() {
        return condition == null ? "" : condition;
    }

    public String getContactInfo() {
        return contactInfo == null ? "" : contactInfo;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getData() {
        return data == null ? "" : data;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public int getDevices_type() {
        return devices_type;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getExt() {
        return ext == null ? "" : ext;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileNo() {
        return fileNo == null ? "" : fileNo;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public String getFileReport() {
        return fileReport == null ? "" : fileReport;
    }

    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }

    public String getFindings() {
        return findings == null ? "" : findings;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public int getFlag() {
        return flag;
    }

    public long getId() {
        return id;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    /**
     * Builds a new PatientInfo on each call, copying the same eight person fields that putPatient
     * fills. Returns null when hasPatient is false, including after putAccount, even though the
     * name fields are then filled.
     */
    public PatientInfo getPatientInfo() {
        if (hasPatient) {
            PatientInfo patientInfo = new PatientInfo();
            patientInfo.setFirstName(firstName);
            patientInfo.setSecondName(secondName);
            patientInfo.setSex(sex);
            patientInfo.setBirthDay(birthDay);
            patientInfo.setIdCard(idCard);
            patientInfo.setContactInfo(contactInfo);
            patientInfo.setAddress(address);
            patientInfo.setProfilePath(profilePath);
            return patientInfo;
        }
        return null;
    }

    /**
     * Serialises the person fields to a JSON string only when hasPatient is true, otherwise
     * returns an empty string. Sex, birthday and age are written as strings, and a null name,
     * contact, ID card or address is dropped by JSONObject.put rather than written as null.
     */
    public String getPatientJson() {
        if (hasPatient) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("firstName", firstName);
                jsonObject.put("secondName", secondName);
                jsonObject.put("sex", String.valueOf(sex));
                // birthDay is kept in milliseconds, so dividing by 1000 sends whole seconds:
                // 1,500,999 ms becomes "1500".
                jsonObject.put("born", String.valueOf(birthDay / 1000));
                jsonObject.put("age", String.valueOf(PatientUtils.getAge(birthDay)));
                jsonObject.put("contact", contactInfo);
                jsonObject.put("idcard", idCard);
                jsonObject.put("address", address);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
            return jsonObject.toString();
        }
        return "";
    }

    @NonNull
    public String getPdfDataPath() {
        return pdfDataPath == null ? "" : pdfDataPath;
    }

    public String getPdfPath() {
        return pdfPath == null ? "" : pdfPath;
    }

    public String getProfilePath() {
        return profilePath == null ? "" : profilePath;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getSecondName() {
        return secondName == null ? "" : secondName;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Maps flag to a colour resource: 0 gives green, 1 red, 2 yellow, and any other value,
     * including the default -1, gray.
     */
    @ColorRes
    public int getStopLight() {
        switch (flag) {
            case 0:
                return R.color.check_green;
            case 1:
                return R.color.check_red;
            case 2:
                return R.color.check_yellow;
            default:
                return R.color.gray;
        }
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public int getValue() {
        return value;
    }

    /**
     * Chooses the arrow icon from value alone with a threshold of 60: a value of 59 gets the
     * lower-reference icon, and 60 or above gets the higher one. Whether the icon shows at all is
     * decided separately by getValueRangePromptVisible.
     */
    @DrawableRes
    public int getValueRangePromptSrc() {
        if (value < 60) {
            return R.drawable.ic_lower_reference;
        } else {
            return R.drawable.ic_higher_reference;
        }
    }

    /**
     * Shows the range prompt only for flag 1 or 2, the red and yellow cases of getStopLight; flag
     * 0 and unknown flags hide it.
     */
    public boolean getValueRangePromptVisible() {
        switch (flag) {
            case 0:
                return false;
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    public boolean isError() {
        return error;
    }

    public boolean isErrorKey() {
        return errorKey;
    }

    public boolean isHasPatient() {
        return hasPatient;
    }

    public boolean isUploadable() {
        return uploadable;
    }

    /**
     * Copies the account holder's details into the person fields and clears hasPatient, so the
     * record counts as the account's own rather than a patient's. A null account leaves everything
     * unchanged. idCard and address are not touched, so values from an earlier putPatient stay
     * unless setHasPatient(false) clears them.
     */
    public void putAccount(@Nullable AccountInfo accountInfo) {
        if (null == accountInfo) {
            return;
        }
        hasPatient = false;
        this.firstName = accountInfo.getFirst_name();
        this.secondName = accountInfo.getSecond_name();
        // Prefers the mobile number and falls back to the email when the mobile is null or empty.
        this.contactInfo = TextUtils.isEmpty(accountInfo.getMobile()) ? accountInfo.getEmail() : accountInfo.getMobile();
        this.sex = accountInfo.getSex();
        // The account birthday is in seconds while this record keeps milliseconds; multiplying by
        // 1000L keeps the arithmetic in long, so 1,000 seconds becomes 1,000,000 ms.
        this.birthDay = accountInfo.getBirthday() * 1000L;
        this.contactInfo = TextUtils.isEmpty(accountInfo.getMobile()) ? accountInfo.getEmail() : accountInfo.getMobile();
        this.profilePath = accountInfo.getFace_url();
    }

    /**
     * Copies every person field from the patient and sets hasPatient, which makes getPatientInfo
     * and getPatientJson return data. A null patient leaves the record unchanged. birthDay is
     * taken as is, with none of the seconds conversion that putAccount applies.
     */
    public void putPatient(@Nullable PatientInfo patientInfo) {
        if (null == patientInfo) {
            return;
        }
        hasPatient = true;
        this.firstName = patientInfo.getFirstName();
        this.secondName = patientInfo.getSecondName();
        this.sex = patientInfo.getSex();
        this.birthDay = patientInfo.getBirthDay();
        this.idCard = patientInfo.getIdCard();
        this.contactInfo = patientInfo.getContactInfo();
        this.address = patientInfo.getAddress();
        this.profilePath = patientInfo.getProfilePath();
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDay(long birthDay) {
        this.birthDay = birthDay;
    }

    public void setCallBackBase(String callBackBase) {
        this.callBackBase = callBackBase;
    }

    /**
     * Assigns the field exactly as setCallBackBase does.
     */
    public void setCallBackBaseOnly(String callBackBase) {
        this.callBackBase = callBackBase;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    /**
     * Joins the entries with "|" using each element's toString. A list of "fever" and "cough"
     * becomes "fever|cough", and an empty iterable gives an empty string.
     */
    public void setCondition(Iterable conditions) {
        this.condition = TextUtils.join(SYMPTOMS_SPLITER, conditions);
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevices_type(int devices_type) {
        this.devices_type = devices_type;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setErrorKey(boolean errorKey) {
        this.errorKey = errorKey;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileReport(String fileReport) {
        this.fileReport = fileReport;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFindings(String findings) {
        this.findings = findings;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Turning the flag off also nulls idCard, contactInfo and address, while names, sex, birthday
     * and profile path are kept. Turning it on changes nothing else.
     */
    public void setHasPatient(boolean hasPatient) {
        this.hasPatient = hasPatient;
        if (!hasPatient) {
            this.idCard = null;
            this.contactInfo = null;
            this.address = null;
        }
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setPdfDataPath(String pdfDataPath) {
        this.pdfDataPath = pdfDataPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setProfilePath(String profilePath) {
        this.profilePath = profilePath;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUploadable(boolean uploadable) {
        this.uploadable = uploadable;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Stamps createdTime with the current clock when the object is built this way; the Parcel
     * constructor sets it from the parcel instead.
     */
    public LocalRecord() {
        this.createdTime = System.currentTimeMillis();
    }

    /**
     * Android uses this creator to rebuild records from a Parcel, delegating to the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<LocalRecord> CREATOR = new Parcelable.Creator<LocalRecord>() {
        @Override
        public LocalRecord createFromParcel(Parcel source) {
            return new LocalRecord(source);
        }

        @Override
        public LocalRecord[] newArray(int size) {
            return new LocalRecord[size];
        }
    };

    /**
     * Lists most fields for logging, including the person details; pdfDataPath is not included.
     */
    @Override
    public String toString() {
        return "LocalRecord{" +
                "id=" + id +
                ", uid=" + uid +
                ", filePath='" + filePath + '\'' +
                ", pdfPath='" + pdfPath + '\'' +
                ", fileNo='" + fileNo + '\'' +
                ", recordId=" + recordId +
                ", data='" + data + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", fileReport='" + fileReport + '\'' +
                ", flag=" + flag +
                ", createdTime=" + createdTime +
                ", endTime=" + endTime +
                ", uploadTime=" + uploadTime +
                ", addTime=" + addTime +
                ", type=" + type +
                ", condition='" + condition + '\'' +
                ", findings='" + findings + '\'' +
                ", value=" + value +
                ", error=" + error +
                ", ext='" + ext + '\'' +
                ", profilePath='" + profilePath + '\'' +
                ", firstName='" + firstName + '\'' +
                ", secondName='" + secondName + '\'' +
                ", sex=" + sex +
                ", birthDay=" + birthDay +
                ", idCard='" + idCard + '\'' +
                ", contactInfo='" + contactInfo + '\'' +
                ", address='" + address + '\'' +
                ", hasPatient=" + hasPatient +
                ", uploadable=" + uploadable +
                ", deviceName='" + deviceName + '\'' +
                ", devices_type='" + devices_type + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                ", errorKey='" + errorKey + '\'' +
                ", callBackBase='" + callBackBase + '\'' +
                ", checkType='" + checkType + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor must read back identically.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * value. Booleans travel as a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.uid);
        dest.writeString(this.filePath);
        dest.writeString(this.pdfDataPath);
        dest.writeString(this.pdfPath);
        dest.writeString(this.fileNo);
        dest.writeInt(this.recordId);
        dest.writeString(this.data);
        dest.writeString(this.fileUrl);
        dest.writeString(this.fileReport);
        dest.writeInt(this.flag);
        dest.writeString(this.deviceMac);
        dest.writeString(this.fileMd5);
        dest.writeString(this.callBackBase);
        dest.writeLong(this.createdTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.uploadTime);
        dest.writeLong(this.addTime);
        dest.writeInt(this.type);
        dest.writeString(this.condition);
        dest.writeString(this.findings);
        dest.writeInt(this.value);
        dest.writeByte(this.error ? (byte) 1 : (byte) 0);
        dest.writeString(this.ext);
        dest.writeInt(this.checkType);
        // profilePath is included here even though the store does not keep it.
        dest.writeString(this.profilePath);
        dest.writeString(this.firstName);
        dest.writeString(this.secondName);
        dest.writeInt(this.sex);
        dest.writeLong(this.birthDay);
        dest.writeString(this.idCard);
        dest.writeString(this.contactInfo);
        dest.writeString(this.address);
        dest.writeByte(this.hasPatient ? (byte) 1 : (byte) 0);
        dest.writeByte(this.uploadable ? (byte) 1 : (byte) 0);
        dest.writeString(this.deviceName);
        dest.writeInt(this.devices_type);
        dest.writeByte(this.errorKey ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; any byte other than 0 reads back
     * as true.
     */
    protected LocalRecord(Parcel in) {
        this.id = in.readLong();
        this.uid = in.readInt();
        this.filePath = in.readString();
        this.pdfDataPath = in.readString();
        this.pdfPath = in.readString();
        this.fileNo = in.readString();
        this.recordId = in.readInt();
        this.data = in.readString();
        this.fileUrl = in.readString();
        this.fileReport = in.readString();
        this.flag = in.readInt();
        this.deviceMac = in.readString();
        this.fileMd5 = in.readString();
        this.callBackBase = in.readString();
        this.createdTime = in.readLong();
        this.endTime = in.readLong();
        this.uploadTime = in.readLong();
        this.addTime = in.readLong();
        this.type = in.readInt();
        this.condition = in.readString();
        this.findings = in.readString();
        this.value = in.readInt();
        this.error = in.readByte() != 0;
        this.ext = in.readString();
        this.checkType = in.readInt();
        this.profilePath = in.readString();
        this.firstName = in.readString();
        this.secondName = in.readString();
        this.sex = in.readInt();
        this.birthDay = in.readLong();
        this.idCard = in.readString();
        this.contactInfo = in.readString();
        this.address = in.readString();
        this.hasPatient = in.readByte() != 0;
        this.uploadable = in.readByte() != 0;
        this.deviceName = in.readString();
        this.devices_type = in.readInt();
        this.errorKey = in.readByte() != 0;
    }
}
