/*
 * Controls a single-lead recorder whose ECG, command, clock and record characteristics all sit on
 * service 0xFFF0; write sends framed commands to 0xFFF2. Connecting writes the set-time frame
 * before the connection is reported. processBlockFiltered opens the live stream and requestMeasure
 * sends the start command. startSession and then readRtcTime read the clock. Stored records come
 * back through processBlockAsync, onNotifyOpened and onCommandWritten, in that order, each step
 * handing the hub, device and listener on. buildCommand gives only the set-time command a payload,
 * and this class keeps no beat state, so only time, converter, active and index are parcelled.
 */
package com.torvovik.device;

import android.bluetooth.BluetoothGatt;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.ble.callback.DeviceCallback;
import app.ble.callback.GattListener;
import app.ble.callback.NotifyListener;
import app.ble.callback.StateListener;
import app.ble.callback.TimeoutListener;
import app.core.res.gatt.BaseGattCallback;
import app.res.BleCore;
import app.res.ResourceIds;
import app.sdk.res.exception.BleException;
import app.util2.BleUuids;
import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.blecore.data.BleDevice;

import java.util.Calendar;

/**
 * Single-lead transtelephonic recorder on one service 0xFFF0: live ECG on 0xFFF1 once the measure
 * command is written to 0xFFF2, the clock on 0xFFF3, stored records on 0xFFF4 (count and end) and
 * 0xFFF5 (samples). Samples are unsigned 16-bit little-endian at 200 Hz, ten to a notification.
 */
class JalsaNorTTM extends SimpleTorvovikDevice {
    public static final Parcelable.Creator<JalsaNorTTM> CREATOR = new JalsaNorTTMCreator();
    private final int SAMPLING = 200;     // 采样率
    private final int ADUNIT = 840;       // 分辨力
    private final int PASSAGE_NUMBERS = 1;
    /**
     * Every characteristic below is on this one service; the battery level uses the standard
     * Battery service instead.
     */
    private final int TTM_SUUID = 0xFFF0;
    private final int ECG_CUUID = 0xFFF1;
    private final int WRITE_CUUID = 0xFFF2;
    private final int RTC_CUUID = 0xFFF3;
    private final int RECORD_INFO_CUUID = 0xFFF4;
    private final int RECORD_DATA_CUUID = 0xFFF5;
    private final int BATTERY_SUUID = 0x180F;
    private final int BATTERY_CUUID = 0x2A19;

    /**
     * Two-byte header handed to packFrame for every command frame.
     */
    private final byte[] PACKAGE_HEADER = new byte[]{(byte) 0xAA, (byte) 0x55};
    /**
     * These codes become the command byte of buildCommand. Any other int is framed the same way,
     * with no payload.
     */
    public static final int COMMAND_START_ECG = 0x01;
    public static final int COMMAND_SET_TIME = 0x02;
    public static final int COMMAND_GET_TIME = 0x03;
    public static final int COMMAND_UPLOAD_RECORD = 0x04;
    public static final int COMMAND_RECORD_COUNT = 0x05;
    /**
     * Subtracted from the calendar year so that the year fits in one byte; a year 24 past this
     * offset is sent as 24.
     */
    private final int OFFSET_YEAR = 2000;

    float time;

    JalsaNorTTM() {
        // No detector setup or beat filter here, so construction only picks the converter.
        converter = new JalsaNorTTMConverter();
    }

    protected JalsaNorTTM(Parcel in) {
        // Same order as writeToParcel: time, converter, active, index.
        time = in.readFloat();
        converter = in.readParcelable(IConverter.class.getClassLoader());
        active = in.readByte() != 0;
        index = in.readInt();
    }

    @Override
    public String getName() {
        return "JalsaNor TTM";
    }

    @Override
    public int getSampling() {
        return SAMPLING;
    }

    @Override
    public int getAdUnit() {
        return ADUNIT;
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

    @Override
    public void sendPayload(BleDevice device, String payload, GattListener callback) {
    }

    /**
     * Connects, then sets the device clock; the connection is reported once the clock is set.
     */
    @Override
    public void sendConfig(final BleDevice device, final DeviceCallback callback) {
        BleCore.getInstance().connect(device, new BaseGattCallback() {
            @Override
            public void onConnected(BleDevice d, BluetoothGatt gatt, int state) {
                // The set-time frame goes out as soon as the link is up. JalsaNorTTMGattCallback
                // keeps d, gatt, state and callback, the same arguments that notifyGattFailure
                // takes.
                writeRegister(d, COMMAND_SET_TIME, new JalsaNorTTMGattCallback(JalsaNorTTM.this, d, gatt, state, callback));
            }

            @Override
            public void onConnectionChanged(boolean success, BleDevice d, BluetoothGatt gatt, int status) {
                // Connection changes are passed straight on, without waiting for the clock write.
                notifyGattWithFlag(success, d, gatt, status, callback);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResult(BleDevice d, BleCallback callback2) {
                // The parameter is named callback2 so that callback still refers to the caller's
                // DeviceCallback here.
                notifyResult(d, callback2, callback);
            }
        });
    }

    final void notifyGattFailure(BleDevice device, BluetoothGatt gatt, int state, DeviceCallback callback) {
        // gatt and state are ignored; the caller gets only a BleException about the clock.
        notifyResult(device, new BleException("set device time failure"), callback);
    }

    /**
     * Listens on the ECG characteristic; once it is on, the measure command starts the stream.
     */
    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub hub, BleDevice device, GattListener callback, boolean resetTime) {
        // Opens 0xFFF1. JalsaNorTTMEcgCallback receives resetTime, the device, the listener and
        // the hub.
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(TTM_SUUID).toString(), BleUuids.uuid16(ECG_CUUID).toString(),
                new JalsaNorTTMEcgCallback(this, resetTime, device, callback, hub));
    }

    @Override
    public void requestMeasure(BleDevice device, GattListener callback) {
        // Writes the start frame, with no payload; JalsaNorTTMCommandCallback receives the
        // listener.
        write(device, buildCommand(COMMAND_START_ECG), new JalsaNorTTMCommandCallback(this, callback));
    }

    @Override
    public void requestInfo(BleDevice device, StateListener callback) {
        // The standard Battery Level characteristic holds one byte from 0 to 100.
        BleCore.getInstance().read(device, BleUuids.uuid16(BATTERY_SUUID).toString(), BleUuids.uuid16(BATTERY_CUUID).toString(),
                new JalsaNorTTMBatteryCallback(this, callback));
    }

    /**
     * Reads the device clock: listens on the clock characteristic, then asks for the time.
     */
    @Override
    public void startSession(BleDevice device, TimeoutListener callback) {
        // readRtcTime should run only once this subscription on 0xFFF3 is active. RtcTimeCallback2
        // receives the device and listener that call needs.
        BleCore.getInstance().subscribe(device, BleUuids.uuid16(TTM_SUUID).toString(), BleUuids.uuid16(RTC_CUUID).toString(),
                new RtcTimeCallback2(this, device, callback));
    }

    final void readRtcTime(BleDevice device, TimeoutListener callback) {
        // Writes the get-time frame, which has no payload; TtmCallback receives the listener.
        write(device, buildCommand(COMMAND_GET_TIME), new TtmCallback(this, callback));
    }

    /**
     * Reads the stored record back: listens for its count and end, asks for the upload, then
     * listens for its samples.
     */
    @Override
    public void processBlockAsync(@NonNull DeviceDataHub hub, BleDevice device, GattListener callback) {
        // Step one of three: 0xFFF4 is opened first. TtmDataCallback carries the hub, device and
        // listener for the next two steps.
        BleCore.getInstance().notify(device, BleUuids.uuid16(TTM_SUUID).toString(), BleUuids.uuid16(RECORD_INFO_CUUID).toString(),
                new TtmDataCallback(this, hub, device, callback));
    }

    final void onNotifyOpened(DeviceDataHub hub, BleDevice device, GattListener callback) {
        // Step two, the upload request. TtmRetryCallback carries the hub and device so that
        // onCommandWritten can follow.
        write(device, buildCommand(COMMAND_UPLOAD_RECORD), new TtmRetryCallback(this, callback, hub, device));
    }

    final void onCommandWritten(DeviceDataHub hub, BleDevice device, GattListener callback) {
        // Step three: samples on 0xFFF5 go to TtmSendCallback with the same hub and listener.
        BleCore.getInstance().notify(device, BleUuids.uuid16(TTM_SUUID).toString(), BleUuids.uuid16(RECORD_DATA_CUUID).toString(),
                new TtmSendCallback(this, callback, hub));
    }

    /**
     * Asks for the number of stored records; the count comes back on the record characteristic.
     */
    @Override
    public void readAll(BleDevice device, NotifyListener callback) {
        // Only the count request is written here; TtmRawCallback receives the listener.
        write(device, buildCommand(COMMAND_RECORD_COUNT), new TtmRawCallback(this, callback));
    }

    @Override
    public void writeRegister(BleDevice device, int command, NotifyListener callback) {
        // Any command code can go out this way. COMMAND_SET_TIME carries the current clock; every
        // other code goes out with no payload.
        write(device, buildCommand(command), new JalsaNorTTMWriteForwarder(this, callback));
    }

    private void write(BleDevice device, byte[] data, BaseBleCallback callback) {
        // All commands use 0xFFF0/0xFFF2, whatever the code.
        BleCore.getInstance().write(device, BleUuids.uuid16(TTM_SUUID).toString(), BleUuids.uuid16(WRITE_CUUID).toString(),
                data, callback);
    }

    /**
     * Set-time carries year (from 2000), month, day, hour, minute and second; every other command
     * has no payload.
     */
    byte[] buildCommand(int command) {
        if (command == COMMAND_SET_TIME) {
            // The time is taken when the frame is built, so a frame sent later carries that
            // earlier time.
            return packFrame(PACKAGE_HEADER, command, encodeDateTime(System.currentTimeMillis()));
        }
        return packFrame(PACKAGE_HEADER, command, null);
    }

    private byte[] encodeDateTime(long millis) {
        // Calendar.getInstance uses the default time zone, so the device is set to the phone's
        // local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Six bytes in order: year, month, day, hour, minute, second. Calendar.MONTH counts from
        // 0, so March (2) is sent as 3, and HOUR_OF_DAY runs from 0 to 23.
        return new byte[]{
                (byte) (calendar.get(Calendar.YEAR) - OFFSET_YEAR),
                (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) calendar.get(Calendar.DAY_OF_MONTH),
                (byte) calendar.get(Calendar.HOUR_OF_DAY),
                (byte) calendar.get(Calendar.MINUTE),
                (byte) calendar.get(Calendar.SECOND)
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: time, converter, active flag, index.
        dest.writeFloat(time);
        dest.writeParcelable(converter, flags);
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeInt(index);
    }
}
