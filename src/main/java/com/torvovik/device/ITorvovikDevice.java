/*
 * Common contract for the Torvovik devices. It covers device info getters, BLE connection and
 * commands, block and record reading into a DeviceDataHub, and recording flags. Almost every BLE
 * call takes the target BleDevice and reports through the listener type passed with it. The
 * interface extends Parcelable so a device object can be passed in a Bundle or Intent.
 */
package com.torvovik.device;

import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ble.callback.AbstractGattListener;
import app.ble.callback.DeviceCallback;
import app.ble.callback.GattCallback;
import app.ble.callback.GattListener;
import app.ble.callback.NotifyListener;
import app.ble.callback.StateListener;
import app.ble.callback.TimeoutListener;
import app.callback.IntCallback;

import com.torvovik.blecore.data.BleDevice;

import java.util.Map;

public interface ITorvovikDevice extends Parcelable {
    int getAdUnit();

    int getSampling();

    @DrawableRes
    int getDeviceIcon();

    String getName();

    int getFirmwareVersion();

    boolean isCalibrated();

    boolean isConnected();

    /**
     * Charging flag and state code as the device last reported them.
     */
    boolean isCharging();

    int getDeviceState();

    /**
     * The connection calls take the BleDevice to act on, so one device object can serve whichever
     * BleDevice the caller supplies.
     */
    void connect(BleDevice bleDevice);

    void sendPayload(BleDevice bleDevice, String data, GattListener gattListener);

    void disconnect(BleDevice bleDevice);

    void requestInfo(BleDevice bleDevice, StateListener callback);

    void requestMeasure(BleDevice bleDevice, GattListener callback);

    void sendSettings(BleDevice bleDevice, GattCallback callback);

    void sendConfig(BleDevice bleDevice, DeviceCallback callback);

    void startSession(BleDevice bleDevice, TimeoutListener callback);

    /**
     * Both the hub and the file path come from the caller; continuous is passed through to the
     * implementation.
     */
    void exportRecord(@NonNull DeviceDataHub hub, BleDevice bleDevice, AbstractGattListener callback, String filePath, boolean continuous);

    /**
     * The four processBlock variants share the hub and listener and differ only by the async form,
     * the waveform flag and the filter range.
     */
    void processBlock(@NonNull DeviceDataHub hub, BleDevice bleDevice, GattListener callback);

    void processBlockAsync(@NonNull DeviceDataHub hub, BleDevice bleDevice, GattListener callback);

    void processBlockFiltered(@NonNull DeviceDataHub hub, BleDevice bleDevice, GattListener callback, boolean isWaveformMode);

    void processBlockRange(@NonNull DeviceDataHub hub, BleDevice bleDevice, GattListener callback, boolean isWaveformMode, int filterRange);

    /**
     * Returns null when the implementation has nothing to encode, so callers must check before
     * sending.
     */
    @Nullable
    byte[] encodeFrame(@NonNull DeviceDataHub hub);

    void subscribeNotify(BleDevice bleDevice, GattListener callback);

    void enableNotify(BleDevice bleDevice, GattListener callback);

    int[] filterSamples(int[] samples);

    void setSampling(int rate);

    /**
     * Each read call delivers its results through a NotifyListener, unlike the GattListener used
     * by block processing.
     */
    void readRecordAt(BleDevice bleDevice, long offset, NotifyListener callback);

    /**
     * Pairs with getDataListener; whatever IntCallback is stored here is what that getter returns.
     */
    void setDataListener(IntCallback listener);

    void readAll(BleDevice bleDevice, NotifyListener callback);

    void writeRegister(BleDevice bleDevice, int preset, NotifyListener callback);

    void setAutoSave(boolean enabled);

    void readPassage(BleDevice bleDevice, int index, NotifyListener callback);

    int getPassageNumbers();

    void readStatus(BleDevice bleDevice, NotifyListener callback);

    void setRecording(boolean active);

    void sendParams(BleDevice bleDevice, Map<String, String> params, NotifyListener callback);

    /**
     * Has the same shape as sendParams, with an extra dataType that the implementation interprets.
     */
    void sendWithParams(BleDevice bleDevice, Map<String, String> params, int dataType, NotifyListener callback);

    IntCallback getDataListener();

    boolean isRecording();
}
