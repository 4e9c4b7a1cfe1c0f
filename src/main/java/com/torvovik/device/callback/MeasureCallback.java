package com.torvovik.device.callback;

import androidx.annotation.NonNull;

/**
 * 测量状态回调接口
 */
public interface MeasureCallback {
    /**
     * Reports measurement start, float values, counts and raw byte records tagged with a long
     * timestamp.
     */
    void onStart();

    void onValue(float value);

    void onCount(int count);

    /**
     * 测量结果
     */
    void onRecord(long timestamp, @NonNull byte[] value);
}
