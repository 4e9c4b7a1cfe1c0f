/*
 * Serves as every listener the device API takes, so one object can be passed to each call. Each
 * callback of interest becomes a short text in log, in call order, and tests compare these texts
 * exactly, for example "state 64" or "connected". Samples are grouped by channel, and raw data
 * packets are kept as given. onProgress(float) and onNotify ignore their input.
 */
package com.torvovik.device;

import android.bluetooth.BluetoothGatt;

import app.ble.callback.DeviceCallback;
import app.ble.callback.GattListener;
import app.ble.callback.NotifyListener;
import app.ble.callback.StateListener;
import app.ble.callback.TimeoutListener;

import com.torvovik.device.callback.IntPairCallback;

import lib.ble.client.exception.BleCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * What the app's device listeners hear: events in order as short texts, samples by channel, and
 * the raw data handed on.
 */
class Events extends DeviceCallback implements GattListener, NotifyListener, StateListener, TimeoutListener,
        IntPairCallback {
    final List<String> log = new ArrayList<>();
    /**
     * A TreeMap keeps channels in ascending order; its size is the number of leads that delivered
     * samples.
     */
    final Map<Integer, List<Integer>> samples = new TreeMap<>();
    final List<byte[]> data = new ArrayList<>();

    @Override
    public void onStart() {
        log.add("start");
    }

    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int status) {
        log.add("connected");
    }

    @Override
    public void onConnectionChanged(boolean active, TorvovikDevice device, BluetoothGatt gatt, int status) {
        // Logs "disconnected" whatever the active flag says.
        log.add("disconnected");
    }

    @Override
    public void onDevice(TorvovikDevice device, BleCallback error) {
        log.add("failed " + error.getDescription());
    }

    @Override
    public void onResult(BleCallback error) {
        log.add("error " + error.getDescription());
    }

    @Override
    public void onData(byte[] bytes) {
        data.add(bytes);
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onNotify(int current, int total, byte[] written) {
    }

    @Override
    public void onStateChanged(int state) {
        log.add("state " + state);
    }

    @Override
    public void onTimeout(long time) {
        log.add("time " + time);
    }

    /**
     * computeIfAbsent creates a channel's list on its first sample, so channels that never report
     * have no entry.
     */
    @Override
    public void onProgress(int sample, int channel) {
        samples.computeIfAbsent(channel, c -> new ArrayList<>()).add(sample);
    }
}
