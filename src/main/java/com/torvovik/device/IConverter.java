/*
 * Turns device bytes, int arrays or matrices into a DeviceDataHub, encodes a hub back to bytes,
 * and processes int arrays. It is Parcelable so a converter can travel with its device.
 */
package com.torvovik.device;

import android.os.Parcelable;

import androidx.annotation.NonNull;

interface IConverter extends Parcelable {
    int[] process(int[] data);

    byte[] encode(DeviceDataHub hub);

    void convertBytes(@NonNull DeviceDataHub hub, @NonNull byte[] data, int type, boolean applyCalibration);

    void convertInts(@NonNull DeviceDataHub hub, @NonNull int[] data, int type, boolean applyCalibration);

    void convertMatrix(@NonNull DeviceDataHub hub, @NonNull int[][] data, int type, boolean applyCalibration);

    void setAutoCalibrate(boolean enabled);
}
