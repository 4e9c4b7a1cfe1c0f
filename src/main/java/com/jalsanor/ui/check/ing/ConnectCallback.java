/*
 * Follows CheckingViewModel2's connection lifecycle through DeviceCallback events. Each event
 * writes a step number into progressState: 1 on start, 2 on a device event, 3 on connect and 4 on
 * a connection change. The start and change events also post false to readyLiveData. A device
 * event while running reconnects with connectDevice(false). Once checkStarted is set, device and
 * connected events release the owner instead.
 */
package com.jalsanor.ui.check.ing;

import android.bluetooth.BluetoothGatt;

import app.ble.callback.DeviceCallback;
import lib.ble.client.exception.BleCallback;

import com.torvovik.device.TorvovikDevice;
import com.jalsanor.utils.RecordUtils;

class ConnectCallback extends DeviceCallback {
    final CheckingViewModel2 owner;

    ConnectCallback(CheckingViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        this.owner.progressState.set(1);
        this.owner.readyLiveData.postValue(false);
    }

    @Override
    public void onDevice(TorvovikDevice device, BleCallback error) {
        this.owner.progressState.set(2);
        // running is checked first, so when both flags are set it reconnects and does not release.
        if (this.owner.running) {
            this.owner.connectDevice(false);
        } else if (this.owner.checkStarted) {
            this.owner.release();
        }

    }

    @Override
    public void onConnected(TorvovikDevice device, BluetoothGatt gatt, int status) {
        // After the check has started, a new connection only releases the owner. Otherwise
        // measuring starts.
        if (this.owner.checkStarted) {
            this.owner.release();
        } else {
            this.owner.progressState.set(3);
            this.owner.startMeasuring();
            // Samples buffered before the reconnect are hashed and the record sent again, only for
            // devices that RecordUtils.isUnDevice accepts, and only when the buffer is non-empty.
            if (RecordUtils.isUnDevice(device) && !this.owner.sampleBytes.isEmpty()) {
                this.owner.finishRecordFile(this.owner.sampleBytes);
            }

        }
    }

    @Override
    public void onConnectionChanged(boolean active, TorvovikDevice device, BluetoothGatt gatt, int status) {
        this.owner.progressState.set(4);
        this.owner.readyLiveData.postValue(false);
        // Only a drop (active false) reconnects, and the step and ready values are reset either
        // way.
        if (!active) {
            this.owner.connectDevice(false);
        }

    }
}
