/*
 * Wraps a native QRS detector and turns R-peak spacing into heart rate. The static initializer
 * loads the native library, and that must succeed before any native method runs. detectQrs sends
 * each sample to the detector for 160, 200 or 320 Hz. Any other rate falls back to the 200 Hz
 * routine.
 */
package com.torvovik.jni.util;

public class QRSDetUtil {
    public static final int SAMPLE_RATE_320 = 320;
    public static final int SAMPLE_RATE_160 = 160;
    public static final int SAMPLE_RATE_200 = 200;
    private static final int SECONDS_PER_MINUTE = 60;
    private static final int PEAK_THRESHOLD = 250;
    private static final int MIN_HEART_RATE = 40;
    /**
     * 60 * 320 / 40 = 480 samples, which is the longest interval accepted at 320 Hz (40 bpm).
     */
    private static final int MAX_RR_SAMPLES = SECONDS_PER_MINUTE * SAMPLE_RATE_320 / MIN_HEART_RATE;
    private static final int MIN_RR_SAMPLES = 64;

    static {
        System.loadLibrary("torvovik");
    }

    public static int detectQrs(int sampleRate, int value, int threshold) {
        switch (sampleRate) {
            case SAMPLE_RATE_160:
                return QRSDet_160(value, threshold);
            case SAMPLE_RATE_200:
                return QRSDet(value, threshold);
            case SAMPLE_RATE_320:
                return QRSDet_320(value, threshold);
        }
        return QRSDet(value,threshold);
    }

    /**
     * 计算两个R波峰之间时间对应的心率值
     */
    public static float heartRateBetween(int sampleRate, float previousR, float currentR) {
        float interval = currentR - previousR;
        // Intervals outside the scaled range give 0 instead of a rate.
        if (interval < scaleSamples(sampleRate, MIN_RR_SAMPLES)
                || interval > scaleSamples(sampleRate, MAX_RR_SAMPLES)) {
            return 0;
        }
        return heartRateFromInterval(sampleRate, interval);
    }

    /**
     * The product is computed in int before widening to float, so at 200 Hz the value 64 becomes
     * 40 and 480 becomes 300.
     */
    private static float scaleSamples(int sampleRate, int samples) {
        return sampleRate * samples / SAMPLE_RATE_320;
    }

    public static float heartRateFromInterval(int sampleRate, float interval) {
        // Dividing samples by the rate gives seconds: 160 samples at 320 Hz is 0.5 s, which is 120
        // bpm.
        return SECONDS_PER_MINUTE / (interval / sampleRate);
    }

    public static native int QRSDet(int datum, int init);

    public static native int QRSDet_320(int datum, int init);

    public static native int QRSDet_160(int datum, int init);
}
