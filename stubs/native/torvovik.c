/*
 * Stand-in for the app's native library "torvovik" (the QRS detector behind
 * com.torvovik.jni.util.QRSDetUtil), which is not in the sources: built with gcc for the host JVM.
 *
 * QRSDet*(datum, init): init != 0 resets the detector and returns 0. Otherwise it takes one ECG
 * sample and returns the delay in samples since the detected R wave when a beat ends, else 0.
 * The detector squares the signal's slope, integrates it over a 150 ms window, and marks a beat
 * when the integral rises over an adaptive threshold between the running signal and noise levels
 * and falls back under it, at most one beat per 200 ms.
 */
#include <jni.h>
#include <string.h>

#define MAX_RATE 320
#define MAX_WINDOW (MAX_RATE * 15 / 100)

typedef struct {
    int rate;
    int history[MAX_RATE / 50 + 1];
    int historyIndex;
    long long window[MAX_WINDOW];
    int windowIndex;
    long long windowSum;
    int samples;
    long long learnMax;
    long long signalLevel;
    long long noiseLevel;
    long long peak;
    int above;
    int sincePeak;
    int sinceBeat;
} Detector;

static Detector detectors[3];

static void reset(Detector *d, int rate) {
    memset(d, 0, sizeof(*d));
    d->rate = rate;
    d->sinceBeat = rate;
}

static int detect(Detector *d, int rate, int datum, int init) {
    if (init || d->rate != rate) {
        reset(d, rate);
        if (init) {
            return 0;
        }
    }
    int slopeSpan = rate / 50;
    int windowSize = rate * 15 / 100;

    /* Slope over slopeSpan samples, squared and integrated over the window. */
    int previous = d->history[d->historyIndex];
    d->history[d->historyIndex] = datum;
    d->historyIndex = (d->historyIndex + 1) % slopeSpan;
    long long slope = d->samples >= slopeSpan ? datum - previous : 0;
    long long energy = slope * slope;
    d->windowSum += energy - d->window[d->windowIndex];
    d->window[d->windowIndex] = energy;
    d->windowIndex = (d->windowIndex + 1) % windowSize;
    long long value = d->windowSum / windowSize;
    d->samples++;
    d->sinceBeat++;

    /* The first two seconds learn the levels. */
    if (d->samples <= 2 * rate) {
        if (value > d->learnMax) {
            d->learnMax = value;
        }
        if (d->samples == 2 * rate) {
            d->signalLevel = d->learnMax;
            d->noiseLevel = d->learnMax / 8;
        }
        return 0;
    }

    long long threshold = d->noiseLevel + (d->signalLevel - d->noiseLevel) / 4;
    if (!d->above) {
        if (value > threshold && d->sinceBeat > rate / 5) {
            d->above = 1;
            d->peak = value;
            d->sincePeak = 0;
        } else {
            d->noiseLevel = (63 * d->noiseLevel + value) / 64;
        }
        return 0;
    }
    d->sincePeak++;
    if (value > d->peak) {
        d->peak = value;
        d->sincePeak = 0;
    }
    if (value < threshold / 2) {
        d->above = 0;
        d->signalLevel = (7 * d->signalLevel + d->peak) / 8;
        d->sinceBeat = 0;
        /* The R wave lies half a window before the integral's peak. */
        return d->sincePeak + windowSize / 2;
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_com_torvovik_jni_util_QRSDetUtil_QRSDet(JNIEnv *env, jclass cls, jint datum, jint init) {
    return detect(&detectors[0], 200, datum, init);
}

JNIEXPORT jint JNICALL Java_com_torvovik_jni_util_QRSDetUtil_QRSDet_1320(JNIEnv *env, jclass cls, jint datum, jint init) {
    return detect(&detectors[1], 320, datum, init);
}

JNIEXPORT jint JNICALL Java_com_torvovik_jni_util_QRSDetUtil_QRSDet_1160(JNIEnv *env, jclass cls, jint datum, jint init) {
    return detect(&detectors[2], 160, datum, init);
}
