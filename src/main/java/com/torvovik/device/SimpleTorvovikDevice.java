/*
 * Gives simple devices a shared base: sendConfig connects through BleCore and wraps each raw
 * BleDevice with TorvovikDevice.create before reporting to the caller's DeviceCallback. Most
 * operations answer at once with NotSupportedException on the callback. processBlock and
 * processBlockRange both route to processBlockFiltered, which a subclass overrides to stream data.
 * The converter a subclass installs serves encodeFrame, filterSamples and setRecording, and the
 * active flag starts true, is changed by setAutoSave and is returned by isCalibrated. packFrame
 * builds tagged frames ending in an XOR checksum.
 */
package com.torvovik.device;

import android.bluetooth.BluetoothGatt;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.ble.callback.AbstractGattListener;
import app.ble.callback.DeviceCallback;
import app.ble.callback.GattCallback;
import app.ble.callback.GattListener;
import app.ble.callback.NotifyListener;
import app.ble.callback.StateListener;
import app.ble.callback.TimeoutListener;
import app.callback.IntCallback;
import app.res.BleCore;
import app.res.ResourceIds;
import app.core.res.gatt.BaseGattCallback;
import lib.ble.client.exception.BleCallback;
import lib.app.res.exception.NotSupportedException;

import com.torvovik.blecore.data.BleDevice;

import java.util.Map;

/**
 * 基本的数据处理协议
 * the simple protocol
 */
abstract class SimpleTorvovikDevice implements ITorvovikDevice {
    /**
     * Null until setDataListener is called; SimpleBLE checks for null before reporting heart rate.
     */
    protected IntCallback dataListener;
    /**
     * Set by the subclass constructor; encodeFrame calls it without a null check, while
     * filterSamples and setRecording check first.
     */
    protected IConverter converter;
    protected boolean active;
    /**
     * setSampling writes this value and getFirmwareVersion returns it.
     */
    protected int index;
    /**
     * Nothing in this class assigns charging or deviceState, so isCharging and getDeviceState
     * report false and 0 unless a subclass writes them.
     */
    protected boolean charging;
    protected int deviceState;

    SimpleTorvovikDevice() {
        // Starting true means isCalibrated reports true, and SimpleBLE passes true to its
        // converter, until setAutoSave(false) is called.
        active = true;
    }

    /**
     * Each notify helper wraps the raw BleDevice with TorvovikDevice.create before passing it to the
     * caller's DeviceCallback.
     */
    void notifyGatt(BleDevice device, BluetoothGatt gatt, int state, DeviceCallback callback) {
        callback.onConnected(TorvovikDevice.create(device),gatt,state);
    }

    void notifyResult(BleDevice device, BleCallback callback2, DeviceCallback callback) {
        callback.onDevice(TorvovikDevice.create(device), callback2);
    }

    void notifyGattWithFlag(boolean success, BleDevice device, BluetoothGatt gatt, int state, DeviceCallback callback) {
        callback.onConnectionChanged(success, TorvovikDevice.create(device), gatt, state);
    }

    @Override
    public void sendConfig(final BleDevice device, final DeviceCallback callback) {
        // Connection and result events carry a wrapped device; onStart passes straight through.
        BleCore.getInstance().connect(device, new BaseGattCallback() {
            @Override
            public void onConnected(BleDevice d, BluetoothGatt gatt, int state) {
                notifyGatt(d, gatt, state, callback);
            }

            @Override
            public void onConnectionChanged(boolean success, BleDevice device, BluetoothGatt gatt, int status) {
                notifyGattWithFlag(success, device, gatt, status, callback);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResult(BleDevice d, BleCallback callback2) {
                notifyResult(d, callback2, callback);
            }
        });
    }

    @Override
    public void disconnect(BleDevice device) {
        // Drops the device's callbacks first, so nothing more reaches them, then disconnects.
        BleCore.getInstance().clearCallbacks(device);
        BleCore.getInstance().disconnect(device);
    }

    @Override
    public boolean isCharging() {
        return charging;
    }

    @Override
    public int getDeviceState() {
        return deviceState;
    }

    @Override
    public void connect(BleDevice device) {
        // ignore
    }

    @Override
    public void readPassage(BleDevice device, int first, NotifyListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    /**
     * Reports true without checking any link state.
     */
    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void processBlock(final @NonNull DeviceDataHub data, BleDevice device, final GattListener callback) {
        // Always passes false for the reset flag, so a subclass's processBlockFiltered resets its
        // timer on start.
        processBlockFiltered(data,device,callback,false);
    }

    @Override
    public void processBlockAsync(@NonNull DeviceDataHub data, BleDevice device, GattListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void processBlockRange(@NonNull DeviceDataHub data, BleDevice device, GattListener callback, boolean resetTime, int startPoint) {
        // Delegates to processBlockFiltered exactly as processBlock does.
        processBlockFiltered(data,device,callback,false);
    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub data, BleDevice device, GattListener callback, boolean resetTimer) {
        // A subclass that does not override this answers processBlock and processBlockRange with
        // NotSupportedException as well.
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void requestInfo(BleDevice device, StateListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void requestMeasure(BleDevice device, GattListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void sendParams(BleDevice device, Map<String, String> params, NotifyListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void sendWithParams(BleDevice device, Map<String, String> params, int serviceType, NotifyListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void sendPayload(BleDevice device, String payload, GattListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public byte[] encodeFrame(@NonNull DeviceDataHub data) {
        // Requires converter to be set; the converter decides how the hub's data becomes bytes.
        return converter.encode(data);
    }

    @Override
    public void sendSettings(BleDevice device, GattCallback callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void readAll(BleDevice device, NotifyListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void readStatus(BleDevice device, NotifyListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void readRecordAt(BleDevice device, long index, NotifyListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void startSession(BleDevice device, TimeoutListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void subscribeNotify(BleDevice device, GattListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void enableNotify(BleDevice device, GattListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void writeRegister(BleDevice device, int cmd, NotifyListener callback) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void exportRecord(@NonNull DeviceDataHub data, BleDevice device, AbstractGattListener callback,String dataDir, boolean isUCommand) {
        callback.onResult(new NotSupportedException("this device not support this method"));
    }

    @Override
    public void setDataListener(IntCallback dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void setRecording(boolean isRecording) {
        // Forwards the recording state as the converter's auto-calibrate setting; with no
        // converter nothing happens.
        if (converter != null) {
            converter.setAutoCalibrate(isRecording);
        }
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public boolean isCalibrated() {
        return active;
    }

    @Override
    public int getFirmwareVersion() {
        return index;
    }

    @Override
    public int[] filterSamples(int[] data) {
        if (converter != null) {
            return converter.process(data);
        }
        // With no converter an empty array is returned rather than null.
        return new int[0];
    }

    @Override
    public IntCallback getDataListener() {
        return dataListener;
    }

    @Override
    public void setSampling(int sampling) {
        this.index = sampling;
    }

    @Override
    @DrawableRes
    public int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_unknown_device;
    }

    /**
     * Frame layout is packet, length byte, tag byte, value, checksum; the length byte is value
     * length plus 1 and keeps only its low 8 bits, so a 300-byte value writes 45.
     */
    protected byte[] packFrame(byte[] packet, int tagNum, byte[] value) {
        int valueLen = value != null ? value.length : 0;
        valueLen++; // the length byte also counts the tag byte
        // With a 2-byte packet and 3-byte value, valueLen is 4 and the buffer is 8 bytes: p0 p1 4
        // tag v0 v1 v2 checksum; a null value still gives a length byte of 1.
        byte[] buffer = new byte[packet.length + valueLen + 1 + 1];
        int count = 0;
        System.arraycopy(packet, 0, buffer, 0, packet.length);
        count += packet.length;
        buffer[count++] = (byte) (valueLen & 0xFF);
        buffer[count++] = (byte) (tagNum & 0xFF);
        if (value != null) {
            System.arraycopy(value, 0, buffer, count, value.length);
            count += value.length;
        }
        // Starts from 0xFF and XORs every byte before the last; sign extension of negative bytes
        // only touches high bits, which the mask drops.
        int sum = 0xFF;
        for (int i = 0; i < buffer.length - 1; i++) {
            sum ^= buffer[i];
        }
        // count has reached buffer.length - 1 here, so the checksum lands in the last byte.
        buffer[count] = (byte) (sum & 0xFF);
        return buffer;
    }

    @Override
    public void setAutoSave(boolean isAutoSave) {
        // Also the value isCalibrated returns and SimpleBLE passes to its converter.
        active = isAutoSave;
    }
}
