/*
 * Holds one user account's profile as an ObjectBox entity that can also travel between Android
 * components as a Parcelable. AccountInfoCursor stores it by calling the getters, and the store's
 * id comes back through setEntityId. The String getters turn null into "", so readers and the
 * cursor never get null text. getTrialAccount builds an unsaved account filled from string
 * resources and marked as trial. writeToParcel and the Parcel constructor must handle fields in
 * the same order.
 */
package com.jalsanor.db.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.en.jalsanor.R;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class AccountInfo implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild objects from a Parcel; it delegates to the
     * protected Parcel constructor, and newArray only allocates an empty array.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
    /**
     * Store key, kept apart from the account's own id field; it is 0 until AccountInfoCursor.put
     * assigns a value and writes it back here.
     */
    @Id
    private long entityId;
    private String accountName;
    private String password;
    //valid if not trial
    @Index
    private int id;
    private String first_name;
    private String second_name;
    //单位为秒
    private int birthday;
    private String mobile;
    private String email;
    private int sex;
    private int language_id;
    private String language_name;
    private int created;
    private int oid;
    private int did;
    // 绑定类型，0、1：正式账号，2：非正式账号
    private int bind_type;
    private int bind_time;
    private int login_time;
    private int wallet_state;
    private int time_zone;
    private String face_url;
    private String face_thumb;
    /**
     * Set only through setTrial, which getTrialAccount calls with true; AccountInfoCursor stores
     * it as 1 or 0.
     */
    private boolean isTrial;

    public AccountInfo() {
    }
    /**
     * isVip treats 0 and 1 as VIP, so 2 and any other value count as not VIP.
     */
    public static final int BIND_TYPE_VIP = 0;
    public static final int BIND_TYPE_VIP_BY_ORGANIZATION = 1;
    public static final int BIND_TYPE_NO_VIP = 2;

    /**
     * getTrialAccount places this in id, not in entityId, so the store key of a trial account
     * stays 0.
     */
    public static final int TRIAL_ACCOUNT_ID = -1;

    /**
     * Each call returns a fresh, unsaved object whose text comes from the context's resources, so
     * the names, email and phone follow the current locale. The birthday is the current time in
     * seconds: 1500000000000 ms / 1000 gives 1500000000, which fits in an int only up to
     * 2147483647 seconds.
     */
    public static AccountInfo getTrialAccount(Context context){
        AccountInfo trialAccount=new AccountInfo();
        trialAccount.setAccountName(context.getString(R.string.account_trial_name));
        trialAccount.setPassword("888888");
        trialAccount.setFirst_name(context.getString(R.string.account_trial_firstname));
        trialAccount.setId(TRIAL_ACCOUNT_ID);
        trialAccount.setBirthday((int)(System.currentTimeMillis()/1000));
        trialAccount.setEmail(context.getString(R.string.account_trial_email));
        trialAccount.setMobile(context.getString(R.string.account_trial_phone));
        trialAccount.setSecond_name(context.getString(R.string.account_trial_secondname));
        trialAccount.setSex(1);
        trialAccount.setTrial(true);
        return trialAccount;
    }
    public String getAccountName() {
        // The same null-to-"" rule applies to every String getter, so AccountInfoCursor.put always
        // receives a non-null value and stores "" for any field that was never set.
        return accountName==null?"":accountName;
    }

    public int getBind_time() {
        return bind_time;
    }

    public int getBind_type() {
        return bind_type;
    }

    public int getBirthday() {
        return birthday;
    }

    public int getCreated() {
        return created;
    }

    public int getDid() {
        return did;
    }

    public String getEmail() {
        return email==null?"":email;
    }

    public long getEntityId() {
        return entityId;
    }

    public String getFace_thumb() {
        return face_thumb==null?"":face_thumb;
    }

    public String getFace_url() {
        return face_url==null?"":face_url;
    }

    public String getFirst_name() {
        return first_name==null?"":first_name;
    }

    public int getId() {
        return id;
    }

    public int getLanguage_id() {
        return language_id;
    }

    public String getLanguage_name() {
        return language_name==null?"":language_name;
    }

    public int getLogin_time() {
        return login_time;
    }

    public String getMobile() {
        return mobile==null?"":mobile;
    }

    public int getOid() {
        return oid;
    }

    public String getPassword() {
        return password==null?"":password;
    }

    public String getSecond_name() {
        return second_name==null?"":second_name;
    }

    public int getSex() {
        return sex;
    }

    public int getTime_zone() {
        return time_zone;
    }

    public int getWallet_state() {
        return wallet_state;
    }

    public boolean isTrial() {
        return isTrial;
    }

    /**
     * Worked case: bind_type 1 gives true, while bind_type 2 gives false, and so does any value
     * outside 0 to 2.
     */
    public boolean isVip(){
        return bind_type==BIND_TYPE_VIP||bind_type==BIND_TYPE_VIP_BY_ORGANIZATION;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBind_time(int bind_time) {
        this.bind_time = bind_time;
    }

    public void setBind_type(int bind_type) {
        this.bind_type = bind_type;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setFace_thumb(String face_thumb) {
        this.face_thumb = face_thumb;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage_id(int language_id) {
        this.language_id = language_id;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public void setLogin_time(int login_time) {
        this.login_time = login_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTime_zone(int time_zone) {
        this.time_zone = time_zone;
    }

    /**
     * The boolean field is named isTrial, so this setter assigns it without using this.
     */
    public void setTrial(boolean trial) {
        isTrial = trial;
    }

    public void setWallet_state(int wallet_state) {
        this.wallet_state = wallet_state;
    }

    @NonNull
    @Override
    public String toString() {
        // Reads the fields directly, not through the getters, so unset strings print as null here
        // even though the getters would return "".
        return "AccountInfo{" +
                "entityId=" + entityId +
                ", accountName='" + accountName + '\'' +
                ", password='" + password + '\'' +
                ", id=" + id +
                ", first_name='" + first_name + '\'' +
                ", second_name='" + second_name + '\'' +
                ", birthday=" + birthday +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", sex=" + sex +
                ", language_id=" + language_id +
                ", language_name='" + language_name + '\'' +
                ", created=" + created +
                ", oid=" + oid +
                ", did=" + did +
                ", bind_type=" + bind_type +
                ", bind_time=" + bind_time +
                ", login_time=" + login_time +
                ", wallet_state=" + wallet_state +
                ", time_zone=" + time_zone +
                ", face_url='" + face_url + '\'' +
                ", face_thumb='" + face_thumb + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: the Parcel constructor reads values back
        // in exactly this sequence, so adding, removing or moving a line here needs the same
        // change there.
        dest.writeLong(this.entityId);
        dest.writeString(this.accountName);
        dest.writeString(this.password);
        dest.writeInt(this.id);
        dest.writeString(this.first_name);
        dest.writeString(this.second_name);
        dest.writeInt(this.birthday);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeInt(this.sex);
        dest.writeInt(this.language_id);
        dest.writeString(this.language_name);
        dest.writeInt(this.created);
        dest.writeInt(this.oid);
        dest.writeInt(this.did);
        dest.writeInt(this.bind_type);
        dest.writeInt(this.bind_time);
        dest.writeInt(this.login_time);
        dest.writeInt(this.wallet_state);
        dest.writeInt(this.time_zone);
        dest.writeString(this.face_url);
        dest.writeString(this.face_thumb);
    }

    /**
     * Reads in the same order as writeToParcel; if one read is moved or its type changes, every
     * later field receives the wrong value. Only Parcel data from writeToParcel should reach this
     * constructor.
     */
    protected AccountInfo(Parcel in) {
        this.entityId = in.readLong();
        this.accountName = in.readString();
        this.password = in.readString();
        this.id = in.readInt();
        this.first_name = in.readString();
        this.second_name = in.readString();
        this.birthday = in.readInt();
        this.mobile = in.readString();
        this.email = in.readString();
        this.sex = in.readInt();
        this.language_id = in.readInt();
        this.language_name = in.readString();
        this.created = in.readInt();
        this.oid = in.readInt();
        this.did = in.readInt();
        this.bind_type = in.readInt();
        this.bind_time = in.readInt();
        this.login_time = in.readInt();
        this.wallet_state = in.readInt();
        this.time_zone = in.readInt();
        this.face_url = in.readString();
        this.face_thumb = in.readString();
    }
}
