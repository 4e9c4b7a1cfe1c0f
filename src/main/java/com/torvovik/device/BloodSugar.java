/*
 * Describes the blood-glucose meter to the BLE layer: its advertised name, its icon, a
 * BloodSugarConverter, and one service/characteristic pair. processBlockFiltered subscribes to
 * notifications on that pair through BleCore, passing a BloodSugarNotifyCallback that carries the
 * hub. This class writes nothing to the device and reports zero for sampling, AD unit and channel
 * count.
 */
package com.torvovik.device;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.torvovik.blecore.data.BleDevice;

import app.ble.callback.GattListener;
import app.res.BleCore;
import app.res.ResourceIds;
import app.util2.BleUuids;

/**
 * 血糖仪
 */
class BloodSugar extends SimpleTorvovikDevice {
    /**
     * 16-bit ids, expanded to UUID strings by BleUuids.uuid16 when subscribing.
     */
    protected final int serviceId = 0x1000;
    protected final int characteristicId = 0x1002;

    @Override
    public String getName() {
        return "BeneCheck";
    }

    public BloodSugar() {
        converter = new BloodSugarConverter();
    }

    @Override
    public void sendPayload(BleDevice device, String payload, GattListener listener) {

    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub deviceDataHub, BleDevice bleDevice, GattListener listener, boolean isClearFiltering) {
        BleCore.getInstance().subscribe(bleDevice, BleUuids.uuid16(serviceId).toString(), BleUuids.uuid16(characteristicId).toString(), new BloodSugarNotifyCallback(this, listener, deviceDataHub));
    }

    @Override
    public int getAdUnit() {
        return 0;
    }

    @Override
    public int getPassageNumbers() {
        return 0;
    }

    @Override
    public int getSampling() {
        return 0;
    }

    public static final Creator<BloodSugar> CREATOR = new BloodSugarCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_device_blood_sugar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The converter goes first, then the active flag; this must stay in step with the Parcel
        // constructor.
        dest.writeParcelable(converter, flags);
        dest.writeByte(active ? (byte) 1 : 0);
    }

    protected BloodSugar(Parcel in) {
        this.converter = in.readParcelable(IConverter.class.getClassLoader());
        this.active = in.readByte() != 0;
    }
}
