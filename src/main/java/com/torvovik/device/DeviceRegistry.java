/*
 * Keeps one lazily created DeviceDataHub for each TorvovikDevice, keyed by its hashCode. Wrappers
 * with the same name and address therefore share one hub until release removes it.
 */
package com.torvovik.device;

import android.util.SparseArray;

import androidx.annotation.NonNull;

/**
 * Process-wide map from a TorvovikDevice hashCode to its DeviceDataHub. The SparseArray is not
 * synchronized.
 */
class DeviceRegistry {
    private final SparseArray<DeviceDataHub> devices;

    private static DeviceRegistry instance = null;

    private DeviceRegistry() {
        this.devices = new SparseArray<>();
    }

    /**
     * The class monitor is taken only while instance is still null, and the second null check
     * stops two racing first calls from building two registries.
     */
    public static DeviceRegistry getInstance() {
        if (instance == null) {
            synchronized (DeviceRegistry.class) {
                if (instance == null) {
                    instance = new DeviceRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Resets the hub and clears its samples before dropping it, so a later getOrCreateSession for
     * the same key starts with a new hub; an unknown device only reaches a harmless remove.
     */
    public void release(TorvovikDevice torvovikDevice) {
        DeviceDataHub session = this.devices.get(torvovikDevice.hashCode());
        if (session != null) {
            session.reset();
            session.clearSamples();
        }
        this.devices.remove(torvovikDevice.hashCode());
    }

    @NonNull
    public DeviceDataHub getOrCreateSession(TorvovikDevice torvovikDevice) {
        DeviceDataHub session = this.devices.get(torvovikDevice.hashCode());
        if (session == null) {
            session = new DeviceDataHub();
            this.devices.put(torvovikDevice.hashCode(), session);
        }
        return session;
    }
}
