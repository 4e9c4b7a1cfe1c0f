package com.torvovik.blecore.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvovik.device.ITorvovikDevice;

/**
 * A device found by a scan: the platform device, its advertised name, signal strength and scan
 * record. It also carries the model object made for it, so every wrapper of one device shares it.
 */
public class BleDevice implements Parcelable {
    private final BluetoothDevice device;
    private final String name;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestamp;
    /**
     * Not parcelled; the wrapper parcels its model object itself.
     */
    private ITorvovikDevice torvovikDevice;

    public BleDevice(BluetoothDevice device, String name, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
    }

    /**
     * Reads must follow writeToParcel's order: device, name, rssi, scan record, timestamp.
     */
    protected BleDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        name = in.readString();
        rssi = in.readInt();
        scanRecord = in.createByteArray();
        timestamp = in.readLong();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        // Null when there is no platform device.
        return device != null ? device.getAddress() : null;
    }

    /**
     * Name and address together, e.g. "JalsaNor UN00:11:22:33:44:55".
     */
    public String getId() {
        // Plain concatenation with no separator; a null name or address shows up as "null".
        return name + getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Null until setTorvovikDevice is called, and again after unparcelling, since it is not
     * parcelled.
     */
    public ITorvovikDevice getTorvovikDevice() {
        return torvovikDevice;
    }

    public void setTorvovikDevice(ITorvovikDevice torvovikDevice) {
        this.torvovikDevice = torvovikDevice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor.
        dest.writeParcelable(device, flags);
        dest.writeString(name);
        dest.writeInt(rssi);
        dest.writeByteArray(scanRecord);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
