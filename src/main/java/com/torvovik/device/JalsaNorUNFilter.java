package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * ECG filter built on FilterCoefficients: the FIR taps take out the mains notch band, then the
 * pulse taps estimate the baseline, which is taken off. Output values are centred on zero.
 */
public class JalsaNorUNFilter implements Parcelable {
    public static final Parcelable.Creator<JalsaNorUNFilter> CREATOR = new JalsaNorUNFilterCreator();

    private final FilterCoefficients coefficients = new FilterCoefficients();
    /**
     * One running filter per channel, so the leads of a stream keep their own history.
     */
    private final SparseArray<Lead> leads = new SparseArray<>();

    public JalsaNorUNFilter() {
    }

    /**
     * The history is not parcelled; a restored filter starts over.
     */
    protected JalsaNorUNFilter(Parcel in) {
    }

    /**
     * Filters a whole block on its own, with a fresh history.
     */
    public int[] filter(int[] samples) {
        // A new Lead on every call, so consecutive blocks are not joined. filterChannel keeps a
        // channel's history across blocks.
        Lead lead = new Lead();
        int[] result = new int[samples.length];
        for (int i = 0; i < samples.length; i++) {
            result[i] = lead.next(samples[i]);
        }
        return result;
    }

    public int[] filterSamples(int[] samples) {
        return filter(samples);
    }

    public int[] applyFilter(int[] samples) {
        return filter(samples);
    }

    /**
     * Filters the samples as the next part of the channel's stream and stores them in the hub.
     */
    public void applyFilter(@NonNull int[] samples, @NonNull DeviceDataHub hub, int channel) {
        hub.storeIntSamples(filterChannel(samples, channel), channel, true);
    }

    public void filterAndStore(@NonNull int[] samples, @NonNull DeviceDataHub hub, int channel) {
        applyFilter(samples, hub, channel);
    }

    int[] filterChannel(int[] samples, int channel) {
        // A channel's Lead is made on first use and kept while this object lives. A filter
        // restored from a Parcel starts with none.
        Lead lead = leads.get(channel);
        if (lead == null) {
            lead = new Lead();
            leads.put(channel, lead);
        }
        int[] result = new int[samples.length];
        for (int i = 0; i < samples.length; i++) {
            result[i] = lead.next(samples[i]);
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Ring buffers of the last inputs and the last notch outputs of one channel.
     */
    private final class Lead {
        private final double[] fir = coefficients.firCoefficients;
        private final double[] pulse = coefficients.pulseCoefficients;
        /**
         * inputs holds one sample per FIR tap and notched one notch output per pulse tap, so each
         * convolution reads every slot once.
         */
        private final double[] inputs = new double[fir.length];
        private final double[] notched = new double[pulse.length];
        private final double pulseSum;
        /**
         * -1 marks a lead that has not seen a sample yet.
         */
        private int inputPos = -1;
        private int notchedPos = -1;

        Lead() {
            double sum = 0;
            for (double tap : pulse) {
                sum += tap;
            }
            pulseSum = sum;
        }

        int next(int sample) {
            if (inputPos < 0) {
                // The first sample fills both histories, so the output starts near zero instead of
                // with a step.
                Arrays.fill(inputs, sample);
                Arrays.fill(notched, sample);
                inputPos = 0;
                notchedPos = 0;
            }
            inputPos = (inputPos + 1) % inputs.length;
            inputs[inputPos] = sample;
            double notch = 0;
            for (int k = 0; k < fir.length; k++) {
                // k steps back from the newest slot. Adding the length keeps the index
                // non-negative: position 1, k 3 and length 8 give slot 6.
                notch += fir[k] * inputs[(inputPos - k + inputs.length) % inputs.length];
            }

            notchedPos = (notchedPos + 1) % notched.length;
            notched[notchedPos] = notch;
            double baseline = 0;
            for (int k = 0; k < pulse.length; k++) {
                baseline += pulse[k] * notched[(notchedPos - k + notched.length) % notched.length];
            }
            // Dividing by the tap sum gives the baseline a gain of one on a constant input.
            baseline /= pulseSum;
            // The baseline lags by half the pulse taps, so it is taken off the notch output of
            // that many samples ago.
            int delay = pulse.length / 2;
            double centre = notched[(notchedPos - delay + notched.length) % notched.length];
            // Can be negative, because the output is centred on zero.
            return (int) Math.round(centre - baseline);
        }
    }
}
