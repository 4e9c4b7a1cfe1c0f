/*
 * Device entry named "BS80+59C4" on the SimpleTorvovikDevice base. It reports zero sampling and AD
 * unit, one passage, and the JalsaNor UN icon, and converts through a JalsaNorUNConverter.
 * enableNotify subscribes to 16-bit characteristic FFF1 of service FFF0, handing notifications to
 * a NewlandScanCallback. The converter, active flag and index are parceled in the order the Parcel
 * constructor reads them.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import app.ble.callback.GattListener;
import app.res.BleCore;
import app.res.ResourceIds;
import app.util2.BleUuids;

import com.torvovik.blecore.data.BleDevice;

public class NewlandScan extends SimpleTorvovikDevice {
    public static final Parcelable.Creator<NewlandScan> CREATOR = new NewlandScanCreator();

    private final int SAMPLING = 0;
    private final int ADUNIT = 0;
    private final int PASSAGE_NUMBERS = 1;
    private final int READ_SUUID = 0xFFF0;
    private final int READ_CUUID = 0xFFF1;

    /**
     * Package-private, so code in other packages gets instances only by unparceling through
     * CREATOR.
     */
    NewlandScan() {
        converter = new JalsaNorUNConverter();
    }

    /**
     * Field order must match writeToParcel: converter, active, index.
     */
    protected NewlandScan(Parcel in) {
        converter = in.readParcelable(IConverter.class.getClassLoader());
        active = in.readByte() != 0;
        index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(converter, flags);
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeInt(this.index);
    }

    @Override
    public String getName() {
        return "BS80+59C4";
    }


    @Override
    public int getAdUnit() {
        return ADUNIT;
    }

    @Override
    public int getSampling() {
        return SAMPLING;
    }

    @Override
    public int getPassageNumbers() {
        return PASSAGE_NUMBERS;
    }

    @Override
    @DrawableRes
    public int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_device_jalsanor_un;
    }

    /**
     * This subscribes to the characteristic, using a
     * NewlandScanCallback.
     */
    @Override
    public void enableNotify(BleDevice device, GattListener callback) {
        BleCore.getInstance().subscribeCharacteristic(device,
                BleUuids.uuid16(READ_SUUID).toString(),
                BleUuids.uuid16(READ_CUUID).toString(),
                new NewlandScanCallback(this, callback));
    }
}
