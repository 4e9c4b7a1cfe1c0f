package com.torvovik.device.callback;

/**
 * Reports progress as a pair of ints, progress and total.
 */
public interface IntPairCallback {
    void onProgress(int progress, int total);
}
