/*
 * Decides whether a signal is stable enough to use. It counts the values that stray from an
 * average by at least 2% of 9333 and fails the signal when more than 1% of values stray. One check
 * reads 24-bit values out of raw sample bytes, and the other sums int triples from channel 2 of a
 * hub. A global switch turns both checks off, and they then return false.
 */
package com.torvovik.device;

import android.util.SparseArray;

import app.util2.AverageUtils;
import app.util2.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class SignalQuality {
    /**
     * Static, so the switch applies process-wide to every caller.
     */
    private static boolean enabled = true;

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean b) {
        enabled = b;
    }

    public static boolean isStableSamples(SparseArray<byte[]> samples) {
        if (!enabled) {
            return false;
        }
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < samples.size(); i++) {
            // Each byte array is read in 6-byte steps, and the first three bytes of every step
            // form one big-endian unsigned value. An array's length must reach p + 3 for its last
            // step.
            for (int p = 0; p < samples.get(samples.keyAt(i)).length; p += 6) {
                values.add(ByteUtils.bytesToUnsignedIntBE(
                        samples.get(samples.keyAt(i))[p],
                        samples.get(samples.keyAt(i))[p + 1],
                        samples.get(samples.keyAt(i))[p + 2]));
            }
        }
        // Passes two thirds of the value count, rounded down, as the middle size; for example, 9
        // values give 6.
        float avg = AverageUtils.averageOfMiddle(values, 2 * values.size() / 3);
        int error = 0;
        final float max = 9333.0f;
        // Stable when at most 1% of the values deviate from the average by 2% of max or more
        for (int i = 0; i < values.size(); i++) {
            // The threshold is 0.02 × 9333 ≈ 186.7, so any value 187 or more away from the average
            // counts as an error.
            if (1.f * Math.abs(values.get(i) - avg) / max >= 0.02f) {
                error++;
            }
        }
        // With 200 values the limit is 2.0, so 2 errors still pass and 3 fail.
        return !(error > 0.01f * values.size());
    }

    public static boolean isStableFrame(DeviceDataHub hub) {
        if (!enabled) {
            return false;
        }
        // Takes the list stored under key 2; the later division assumes each array in it holds
        // exactly three values.
        List<int[]> ecg = hub.getIntSamples().get(2);
        float avg = 0;
        for (int i = 0; i < ecg.size(); i++) {
            int[] values = ecg.get(i);
            for (int v : values) {
                avg += v;
            }
        }
        // An empty list gives 0/0 = NaN here; no comparison then counts as an error, so the method
        // returns true.
        avg = avg / (ecg.size() * 3);
        int error = 0;
        final float max = 9333.0f;
        for (int i = 0; i < ecg.size(); i++) {
            int[] values = ecg.get(i);
            for (int v : values) {
                if (1.f * Math.abs(v - avg) / max >= 0.02f) {
                    error++;
                }
            }
        }
        return !(error > 0.01f * (ecg.size() * 3));
    }
}
