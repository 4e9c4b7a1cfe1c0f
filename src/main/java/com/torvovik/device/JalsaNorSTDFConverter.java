package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * Converter of the STDF: type 1 is the live stream as on the STD, type 2 a record read back from
 * the device's memory.
 */
public class JalsaNorSTDFConverter extends JalsaNorSTDConverter {
    public static final Parcelable.Creator<JalsaNorSTDFConverter> CREATOR = new JalsaNorSTDFConverterCreator();
    /**
     * Any other type is the live stream and goes to the STD handling.
     */
    static final int TYPE_RECORD = 2;
    /**
     * Samples per second of a stored record, ten to a packet.
     */
    private static final int RECORD_SAMPLING = 200;
    private static final int POINTS_EACH_RECEIVED = 10;
    /**
     * A two-byte packet of 0xFF 0xFF closes the record.
     */
    private static final byte[] RECORD_END = {(byte) 0xFF, (byte) 0xFF};

    private boolean recordStart;
    private float recordSecond;
    private byte[] recordData;

    public JalsaNorSTDFConverter() {
        super();
    }

    protected JalsaNorSTDFConverter(Parcel in) {
        // The parent's fields come first because writeToParcel writes the parent first.
        super(in);
        recordStart = in.readByte() != 0;
        recordSecond = in.readFloat();
        recordData = in.createByteArray();
    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub hub, @NonNull byte[] data, int type, boolean keep) {
        if (type == TYPE_RECORD) {
            convertRecord(hub, data);
        } else {
            super.convertBytes(hub, data, type, keep);
        }
    }

    /**
     * One byte is the number of stored records; 20 bytes are ten samples of the record; the end
     * packet hands the whole record to the measurement listener.
     */
    private void convertRecord(DeviceDataHub hub, byte[] data) {
        // A one-byte packet is the record count, unsigned: 0xFF gives 255. It is tested before the
        // two-byte end marker.
        if (data.length == 1) {
            hub.dispatchMeasurementInt(data[0] & 0xFF);
        } else if (Arrays.equals(data, RECORD_END)) {
            // An end with no samples before it still resets the state but dispatches nothing.
            recordStart = false;
            recordSecond = 0;
            if (recordData != null) hub.dispatchMeasurement(System.currentTimeMillis(), recordData);
            recordData = null;
        } else if (data.length == PACKET_SIZE) {
            // The first 20-byte packet after an end, or after construction, opens a new record.
            if (!recordStart) {
                recordStart = true;
                hub.notifyMeasurementStart();
                recordData = new byte[0];
            }
            // Appends the packet at the end: after three packets recordData is 60 bytes.
            recordData = Arrays.copyOf(recordData, recordData.length + PACKET_SIZE);
            System.arraycopy(data, 0, recordData, recordData.length - PACKET_SIZE, PACKET_SIZE);
            // Each packet adds 10 / 200 = 0.05 s, so 20 packets make one second.
            recordSecond += 1.0f * POINTS_EACH_RECEIVED / RECORD_SAMPLING;
            hub.dispatchMeasurementFloat(recordSecond);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(recordStart ? (byte) 1 : (byte) 0);
        dest.writeFloat(recordSecond);
        // A null record is written as null and read back as null by createByteArray.
        dest.writeByteArray(recordData);
    }
}
