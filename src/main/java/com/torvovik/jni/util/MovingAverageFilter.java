/*
 * Smooths a stream of integer samples over a five-sample sliding window. add appends each sample,
 * and a zero sample is replaced by the last average or dropped if no average exists yet. average
 * returns 0 until the recorded count reaches five, then returns the truncated mean and removes the
 * oldest sample, so each later add refills the window.
 */
package com.torvovik.jni.util;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class MovingAverageFilter {
    private final int windowSize = 5;
    private      int                      sampleCount   = 0;
    private      int                      lastAverage   = 0;
    private      ArrayList<Integer>       window        = new ArrayList<>(windowSize);
    private      LinkedBlockingQueue<Integer> pending       = new LinkedBlockingQueue<>();

    public MovingAverageFilter() {
    }

    public void add(int data) {
        if (data == 0) {
            if (lastAverage != 0) {
                window.add(lastAverage);
            }
        } else {
            window.add(data);
            sampleCount = window.size();
        }
    }

    //值为0的数据在add中用上次的平均值代替;窗口满5个数据时求平均并移除最早的数据,否则返回0
    public int average() {
        // The count is refreshed from the window size here because adds that substitute the last
        // average do not update it, so such a window is recognised on the next call.
        if (sampleCount != windowSize) {
            sampleCount = window.size();
            return 0;
        } else {
            int sum = 0;
            for (int item : window) {
                sum += item;
            }
            window.remove(0);
            // Integer division truncates, so 70, 71, 72, 73 and 75 sum to 361 and give 72.
            lastAverage = sum / sampleCount;
            return sum / sampleCount;
        }
    }

}
