/*
 * Drives a polled oximeter. processBlockFiltered stores the device, hub and listener, then
 * restartSession issues a stop write followed by start and read-result reads on characteristics
 * under the CMD_OPEN service. Each command either goes straight to BleCore or, once the scheduled
 * flag is set, is queued on retryTimer as a 20 ms task holding this instance. release runs after a
 * GATT notification and on disconnect; it drops the device and cancels the timer, after which no
 * command is sent. Only the converter and the active flag survive parceling.
 */
package com.torvovik.device;

import android.bluetooth.BluetoothGatt;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.ble.callback.DeviceCallback;
import app.ble.callback.GattListener;
import app.res.BleCore;
import app.res.ResourceIds;
import lib.ble.client.callback.NotifyCallback;
import lib.ble.client.callback.ReadCallback;
import app.util2.BleUuids;

import com.torvovik.blecore.data.BleDevice;

import java.util.Timer;

public class BloodOxygenKS extends SimpleTorvovikDevice {
    protected Timer retryTimer;
    protected BleDevice device;
    /**
     * True when commands must go through retryTimer. It is set from BleCore's busy state and by
     * every direct write or read.
     */
    protected boolean scheduled;
    protected DeviceDataHub dataHub;
    protected GattListener listener;
    protected final int samplingRate = 50;
    protected final int passageNumbers = 1;

    protected static final int CMD_OPEN = 0xFFF0;
    protected static final int CMD_START_MEASURE = 0xFFF1;
    protected static final int CMD_STOP_MEASURE = 0xFFF2;
    protected static final int CMD_READ_RESULT = 0xFFF3;

    protected static final byte[] SUBSCRIBE_PAYLOAD = {0x01, 0x02};
    protected static final byte[] UNSUBSCRIBE_PAYLOAD = {0x01, 0x03};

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
        return DeviceNames.KS_M6100P_NAME;
    }

    @Override
    public int getAdUnit() {
        return 100;
    }

    public BloodOxygenKS() {
        converter = new BloodOxygenKSConverter();
    }

    @Override
    public void sendPayload(BleDevice device, String payload, GattListener listener) {
    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub dataHub, BleDevice device, GattListener listener, boolean active) {
        // The busy flag decides whether commands go through the timer or are written at once.
        this.scheduled = BleCore.getInstance().isBusy(device);
        this.dataHub = dataHub;
        this.device = device;
        this.listener = listener;
        this.active = active;
        restartSession(device);
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    void notifyGattWithFlag(boolean started, BleDevice device, BluetoothGatt gatt, int status,
                            DeviceCallback listener) {
        super.notifyGattWithFlag(started, device, gatt, status, listener);
        release();
    }

    @Override
    public void disconnect(BleDevice device) {
        super.disconnect(device);
        release();
    }

    private void release() {
        device = null;
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
    }

    void restartSession(BleDevice device) {
        // A fresh Timer replaces any earlier one, whose pending tasks are cancelled. Example: when
        // the device is not busy, the stop write runs at once and sets scheduled, so start and
        // read-result are then queued 20 ms later.
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        retryTimer = new Timer();
        sendStopCommand(device);
        // Uses the stored field, which processBlockFiltered sets to the same device just before
        // this call.
        sendCommand(this.device, CMD_START_MEASURE);
        sendCommand(device, CMD_READ_RESULT);
    }

    private void sendStopCommand(BleDevice device) {
        // A null timer means the session was released, so nothing is sent.
        if (retryTimer == null)
            return;
        if (scheduled) {
            retryTimer.schedule(new BloodOxygenIdleTask(this), 20);
        } else {
            sendSubscribedCommand(device, CMD_STOP_MEASURE);
        }
    }

    void sendCommand(BleDevice device, int cmd) {
        if (retryTimer == null)
            return;
        if (scheduled) {
            retryTimer.schedule(new BloodOxygenDelayTask(this, device, cmd), 20);
        } else {
            readCommand(device, cmd);
        }
    }

    private void sendSubscribedCommand(BleDevice device, int cmd) {
        // Set before the write so that every command issued after it in this session is queued on
        // the timer.
        scheduled = true;
        BleCore.getInstance().writeCharacteristic(device, BleUuids.uuid16(CMD_OPEN).toString(), BleUuids.uuid16(cmd).toString(),
                SUBSCRIBE_PAYLOAD, callback);
    }

    private void readCommand(BleDevice device, int cmd) {
        scheduled = true;
        BleCore.getInstance().readCharacteristic(device, BleUuids.uuid16(CMD_OPEN).toString(), BleUuids.uuid16(cmd).toString(),
                readCallback);
    }


    @Override
    public int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_device_blood_oxygen;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(converter, flags);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Receives the result of the stop write; readCallback handles the reads made by readCommand.
     */
    protected final NotifyCallback callback = new BloodOxygenKSListener(this);
    ReadCallback readCallback = new BloodOxygenNotifyCallback(this);

    public static final Parcelable.Creator<BloodOxygenKS> CREATOR = new BloodOxygenKSCreator();

    protected BloodOxygenKS(Parcel in) {
        this.converter = in.readParcelable(IConverter.class.getClassLoader());
        this.active = in.readByte() != 0;
    }
}
