/*
 * Describes a single-channel pulse oximeter that reports a sampling value of 50 and a fixed ADC
 * unit, and decodes its byte stream with a BloodOxygenConverter created in the public constructor.
 * processBlockFiltered only opens a notification subscription through BleCore and hands each chunk
 * to a BloodOxygenCallback bound to this device, the listener and the hub. Parceling keeps just
 * the converter and the active flag.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.ble.callback.GattListener;
import app.res.BleCore;
import app.res.ResourceIds;
import app.util2.BleUuids;

import com.torvovik.blecore.data.BleDevice;

class BloodOxygen extends SimpleTorvovikDevice {
    protected final int samplingRate = 50;
    protected final int passageNumbers = 1;
    protected final int startCommand = 0xFFB0;
    protected final int stopCommand = 0xFFB2;

    @Override
    public int getSampling() {
        return samplingRate;
    }

    @Override
    public int getPassageNumbers() {
        return passageNumbers;
    }

    @Override
    public String getName() {
        return "MEDXING-SpO2";
    }

    @Override
    public int getAdUnit() {
        // The ADC unit is reported as a fixed 100.
        return 100;
    }

    public BloodOxygen() {
        converter = new BloodOxygenConverter();
    }

    @Override
    public void sendPayload(BleDevice device, String payload, GattListener listener) {
    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub dataHub, BleDevice device, GattListener listener, boolean active) {
        // BleUuids expands both 16-bit values to full UUID strings before the subscription. The
        // active argument is not used on this path.
        BleCore.getInstance().subscribeCharacteristic(device, BleUuids.uuid16(startCommand).toString(), BleUuids.uuid16(stopCommand).toString(),
                new BloodOxygenCallback(this, listener, dataHub));
    }



    @Override
    public @DrawableRes int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_device_blood_oxygen;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this exact order, so the converter must be written
        // before the flag.
        dest.writeParcelable(converter, flags);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BloodOxygen> CREATOR = new BloodOxygenCreator();

    protected BloodOxygen(Parcel in) {
        this.converter = in.readParcelable(IConverter.class.getClassLoader());
        this.active = in.readByte() != 0;
    }
}
