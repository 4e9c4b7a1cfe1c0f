package com.torvovik.device.callback;

import androidx.annotation.NonNull;

import com.torvovik.device.data.BloodOxygenData;

import java.io.Serializable;

/**
 * 血氧数据回调
 */
public interface BloodOxygenCallback extends Serializable {
    /**
     * 血氧数据
     */
    void onBloodOxygenData(@NonNull BloodOxygenData data);

    /**
     * 原始数据
     */
    void onRawData(@NonNull byte[] data0, @NonNull byte[] data10);
}
