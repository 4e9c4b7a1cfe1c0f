/*
 * Records a device the user has already bound, as an ObjectBox entity that can also be passed in a
 * Parcel. get copies name, address, passage count, support flag, sampling and ADC unit from a
 * TorvovikDevice, and the caller can then save the result. The icon is not stored; getDeviceIcon
 * rebuilds a TorvovikDevice from the saved name each time. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.jalsanor.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.torvovik.device.TorvovikDevice;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class AlreadyBoundDeviceEntity implements Parcelable {

    /**
     * Returns null for a null device. Sampling and adUnit are set after the constructor, and
     * adUnit takes the device's ADC unit.
     */
    public static AlreadyBoundDeviceEntity get(TorvovikDevice device) {
        if (device == null) {
            return null;
        } else {
            // isSupportedDevice from the device goes into isEcgDevice; alias is never copied, so
            // it stays null until setAlias is called.
            AlreadyBoundDeviceEntity alreadyBoundDeviceEntity = new AlreadyBoundDeviceEntity(
                    device.getName(),
                    device.getAddress(),
                    device.getPassageNumbers(),
                    device.isSupportedDevice()
            );
            alreadyBoundDeviceEntity.setSampling(device.getSampling());
            alreadyBoundDeviceEntity.setAdUnit(device.getAdUnit());
            return alreadyBoundDeviceEntity;
        }
    }

    /**
     * Passes the stored name to TorvovikDevice.createFromName. The icon therefore
     * depends on name.
     */
    @DrawableRes
    public int getDeviceIcon() {
        TorvovikDevice d = TorvovikDevice.createFromName(name);
        return d.getDeviceIcon();
    }

    /**
     * Store key: 0 on new objects, including those from get, until the store assigns one.
     */
    @Id
    private long id;

    /**
     * Indexed for lookups by name; getDeviceIcon also rebuilds the device from this value, so
     * renaming changes the icon.
     */
    @Index
    private String name;

    private String address;

    private int sampling;

    private int adUnit;

    private int passageNumbers;

    /**
     * Not set by get or by the four-argument constructor, and getAlias returns null until setAlias
     * is called.
     */
    private String alias;

    private boolean isEcgDevice;

    /**
     * The no-argument constructor leaves every field at its default, with id at 0 and strings at
     * null.
     */
    public AlreadyBoundDeviceEntity() {
    }

    public AlreadyBoundDeviceEntity(String name, String address, int passageNumbers, boolean isEcgDevice) {
        this.name = name;
        this.address = address;
        this.passageNumbers = passageNumbers;
        this.isEcgDevice = isEcgDevice;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; the boolean comes back from one
     * byte, where any value other than 0 means true.
     */
    protected AlreadyBoundDeviceEntity(Parcel in) {
        id = in.readLong();
        name = in.readString();
        address = in.readString();
        sampling = in.readInt();
        adUnit = in.readInt();
        passageNumbers = in.readInt();
        alias = in.readString();
        isEcgDevice = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR to rebuild objects, and each one goes through the
     * protected Parcel constructor above.
     */
    public static final Creator<AlreadyBoundDeviceEntity> CREATOR = new Creator<AlreadyBoundDeviceEntity>() {
        @Override
        public AlreadyBoundDeviceEntity createFromParcel(Parcel in) {
            return new AlreadyBoundDeviceEntity(in);
        }

        @Override
        public AlreadyBoundDeviceEntity[] newArray(int size) {
            return new AlreadyBoundDeviceEntity[size];
        }
    };

    public int getAdUnit() {
        return adUnit;
    }

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPassageNumbers() {
        return passageNumbers;
    }

    public int getSampling() {
        return sampling;
    }

    public boolean isEcgDevice() {
        return isEcgDevice;
    }

    public void setAdUnit(int adUnit) {
        this.adUnit = adUnit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setEcgDevice(boolean ecgDevice) {
        isEcgDevice = ecgDevice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassageNumbers(int passageNumbers) {
        this.passageNumbers = passageNumbers;
    }

    public void setSampling(int sampling) {
        this.sampling = sampling;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel format and must stay in step with the Parcel constructor;
        // moving one line shifts every later value.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeInt(this.sampling);
        dest.writeInt(this.adUnit);
        dest.writeInt(this.passageNumbers);
        dest.writeString(this.alias);
        // Stored as byte 1 or 0 and read back by the Parcel constructor as != 0.
        dest.writeByte(this.isEcgDevice ? (byte) 1 : (byte) 0);
    }

}
