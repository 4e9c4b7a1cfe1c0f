/*
 * Describes the body fat scale device to the BLE layer: its advertised name, its icon, a
 * BodyFatScaleConverter, and the notification source it subscribes to. processBlockFiltered
 * subscribes through BleCore with a BodyFatScaleDataCallback that carries the hub. No commands are
 * written, sendPayload is empty, and sampling, AD unit and channel count are all zero.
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
 * 体脂秤
 */
class BodyFatScale extends SimpleTorvovikDevice {
    /**
     * The same 16-bit service and characteristic ids as BloodPressure, turned into UUID strings by
     * BleUuids.uuid16.
     */
    protected final int serviceId = 0xFFB0;
    protected final int characteristicId = 0xFFB2;

    public BodyFatScale() {
        converter = new BodyFatScaleConverter();
    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub deviceDataHub, BleDevice bleDevice, GattListener listener, boolean isClearFiltering) {
        BleCore.getInstance().subscribe(bleDevice, BleUuids.uuid16(serviceId).toString(), BleUuids.uuid16(characteristicId).toString(), new BodyFatScaleDataCallback(this, listener, deviceDataHub));
    }

    @Override
    public String getName() {
        return "MEDXING-BMI";
    }

    @Override
    public int getSampling() {
        return 0;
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
    public int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_body_fat_scale;
    }

    public static final Creator<BodyFatScale> CREATOR = new BodyFatScaleCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The converter goes first, then the active flag; the Parcel constructor reads them back
        // in the same order.
        dest.writeParcelable(converter, flags);
        dest.writeByte(active ? (byte) 1 : 0);
    }

    protected BodyFatScale(Parcel in) {
        this.converter = in.readParcelable(IConverter.class.getClassLoader());
        this.active = in.readByte() != 0;
    }

    @Override
    public void sendPayload(BleDevice device, String payload, GattListener listener) {

    }
}
