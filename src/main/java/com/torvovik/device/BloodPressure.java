/*
 * Describes the blood-pressure device to the BLE layer: its advertised name, its icon, a
 * BloodPressureConverter for decoding, and one service/characteristic pair. That pair is used both
 * for notifications and for command writes. processBlockFiltered subscribes through BleCore with a
 * BloodPressureNotifyCallback that carries the hub. writeRegister writes start or stop commands to
 * the same characteristic. Sampling, AD unit and channel count are all reported as zero, and
 * sendPayload does nothing.
 */
package com.torvovik.device;

import android.os.Parcel;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.torvovik.blecore.data.BleDevice;

import app.ble.callback.GattListener;
import app.ble.callback.NotifyListener;
import app.res.BleCore;
import app.res.ResourceIds;
import app.util2.BleUuids;

/**
 * 血压仪
 */
class BloodPressure extends SimpleTorvovikDevice {

    /**
     * 16-bit ids, turned into UUID strings by BleUuids.uuid16 before each BleCore call.
     */
    protected final int serviceId = 0xFFB0;
    protected final int characteristicId = 0xFFB2;

    @Override
    public String getName() {
        return "MEDXING-NIBP";
    }

    public BloodPressure() {
        converter = new BloodPressureConverter();
    }

    @Override
    public void sendPayload(BleDevice device, String payload, GattListener listener) {

    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub deviceDataHub, BleDevice bleDevice, GattListener listener, boolean isClearFiltering) {
        // The isClearFiltering flag is not used; each call subscribes again with a new callback.
        BleCore.getInstance().subscribe(bleDevice, BleUuids.uuid16(serviceId).toString(), BleUuids.uuid16(characteristicId).toString(), new BloodPressureNotifyCallback(this, listener, deviceDataHub));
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

    /**
     * Fixed command frames, written exactly as listed.
     */
    private final byte[] START_MEASURE_COMMOND = new byte[]{(byte) 0xFF, (byte) 0xFA, 0x04, (byte) 0xA5, 0x01, (byte) 0xA0};
    private final byte[] END_MEASURE_COMMOND = new byte[]{(byte) 0xFF, (byte) 0xFA, 0x04, (byte) 0xA8, 0x01, (byte) 0xA3};

    @Override
    public void writeRegister(BleDevice bleDevice, int orderId, NotifyListener listener) {
        byte[] command = null;
        // Order 1 writes the start command and order 2 the stop command; any other id returns
        // without writing.
        switch (orderId) {
            case 1:
                command = START_MEASURE_COMMOND;
                break;
            case 2:
                command = END_MEASURE_COMMOND;
                break;
            default:
                return;
        }
        BleCore.getInstance().write(bleDevice, BleUuids.uuid16(serviceId).toString(), BleUuids.uuid16(characteristicId).toString(),
                command, new BloodPressureWriteCallback(this, listener));
    }

    public static final Creator<BloodPressure> CREATOR = new BloodPressureCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The converter goes first, then the active flag as one byte; the Parcel constructor reads
        // them in this order.
        dest.writeParcelable(converter, flags);
        dest.writeByte(active ? (byte) 1 : 0);
    }

    protected BloodPressure(Parcel in) {
        this.converter = in.readParcelable(IConverter.class.getClassLoader());
        this.active = in.readByte() != 0;
    }

    @Override
    @DrawableRes
    public int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_device_blood_pressure;
    }

}
