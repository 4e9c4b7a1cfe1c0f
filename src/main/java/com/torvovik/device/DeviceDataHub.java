/*
 * Central store and event router for device data. Converters and device classes push samples into
 * per-channel SparseArrays and call dispatch or notify methods. Each of those methods forwards to
 * one optional listener and does nothing when that listener is null. Sample storage and listeners
 * have separate lifecycles: clearSamples empties every store and rawData but keeps listeners,
 * while reset drops most listeners and leaves stored samples in place. Getters return the live
 * internal structures, not copies.
 */
package com.torvovik.device;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvovik.device.callback.BloodOxygenCallback;
import com.torvovik.device.callback.BloodPressureCallback;
import com.torvovik.device.callback.BloodSugarCallback;
import com.torvovik.device.callback.FloatValueCallback;
import com.torvovik.device.callback.IntPairCallback;
import com.torvovik.device.callback.MeasureCallback;
import com.torvovik.device.callback.StatusCallback;
import com.torvovik.device.data.BloodOxygenData;
import com.torvovik.device.data.BloodPressureData;
import com.torvovik.device.data.BloodPressureStatus;
import com.torvovik.device.data.BloodSugarData;

import java.util.ArrayList;
import java.util.List;

public class DeviceDataHub {
    /**
     * Initial capacity of each per-channel sample list.
     */
    private static final int DEFAULT_CAPACITY = 150000;

    /**
     * Package-private, so only classes in this package create hubs.
     */
    DeviceDataHub() {
    }

    /**
     * Maps each channel to a list of int arrays. storeSample adds one-element arrays and
     * storeIntSamples adds whole arrays.
     */
    private final SparseArray<List<int[]>> intSamples = new SparseArray<>();
    private final SparseArray<List<byte[]>> byteSamples = new SparseArray<>();
    /**
     * Maps channel to category to bytes; each pair keeps only its latest array.
     */
    private final SparseArray<SparseArray<byte[]>> indexedSamples = new SparseArray<>();
    private byte[] rawData;

    private BloodOxygenCallback bloodOxygenListener;
    private MeasureCallback measurementListener;
    private BloodSugarCallback bloodSugarListener;
    private BloodPressureCallback bloodPressureListener;
    private FloatValueCallback temperatureListener;
    private StatusCallback jalsanorListener;
    private IntPairCallback sampleListener;

    /**
     * Clears five of the seven listeners; the measurement and temperature listeners stay set.
     */
    void reset() {
        this.bloodOxygenListener = null;
        this.sampleListener = null;
        this.jalsanorListener = null;
        this.bloodPressureListener = null;
        this.bloodSugarListener = null;
    }

    /**
     * With keep false the sample is only forwarded. The list is created on first use with
     * DEFAULT_CAPACITY, so the first stored sample of each channel reserves that much space.
     */
    void storeSample(int sample, int channel, boolean keep) {
        if (keep) {
            List<int[]> samples = intSamples.get(channel);
            if (samples == null) {
                samples = new ArrayList<>(DEFAULT_CAPACITY);
                intSamples.put(channel, samples);
            }

            // Every sample becomes its own int[1] entry, so n samples add n list entries.
            samples.add(new int[]{sample});
        }
        if (sampleListener != null) {
            sampleListener.onProgress(sample, channel);
        }
    }

    /**
     * Same effect as storeSample with keep false.
     */
    void dispatchSample(int data, int channel) {
        if (sampleListener != null)
            sampleListener.onProgress(data, channel);
    }

    void dispatchBloodOxygenBytes(byte[] breathList, byte[] spo2List) {
        if (bloodOxygenListener != null) {
            bloodOxygenListener.onRawData(breathList, spo2List);
        }
    }

    void dispatchBloodOxygen(BloodOxygenData data) {
        if (bloodOxygenListener != null) {
            bloodOxygenListener.onBloodOxygenData(data);
        }
    }

    void dispatchJalsanorEnabled(boolean enabled) {
        if (jalsanorListener != null) {
            jalsanorListener.onResult(enabled);
        }
    }

    void dispatchJalsanorFloat(float value) {
        if (jalsanorListener != null) {
            jalsanorListener.onValue(value);
        }
    }

    void dispatchTemperature(float temperature) {
        if (temperatureListener != null) {
            temperatureListener.onValue(temperature);
        }
    }

    void dispatchBloodPressure(BloodPressureData data) {
        if (bloodPressureListener != null) {
            bloodPressureListener.onBloodPressureData(data);
        }
    }

    /**
     * A BloodPressureStatus frame reaches the listener through onError, and notifyBpReset below is
     * reported as onStop.
     */
    void dispatchBloodPressureFrame(BloodPressureStatus data) {
        if (bloodPressureListener != null) {
            bloodPressureListener.onError(data);
        }
    }

    void notifyBpReset() {
        if (bloodPressureListener != null) {
            bloodPressureListener.onStop();
        }
    }

    void notifyBpCompleted() {
        if (bloodPressureListener != null) {
            bloodPressureListener.onComplete();
        }
    }

    void notifyBpStarted() {
        if (bloodPressureListener != null) {
            bloodPressureListener.onStart();
        }
    }

    void notifyBpAborted() {
        if (bloodPressureListener != null) {
            bloodPressureListener.onCancel();
        }
    }

    void dispatchBpValue(int zoom, int value) {
        if (bloodPressureListener != null) {
            bloodPressureListener.onProgress(zoom, value);
        }
    }

    void dispatchBloodSugar(BloodSugarData data) {
        if (bloodSugarListener != null) {
            bloodSugarListener.onBloodSugarData(data);
        }
    }

    /**
     * Errors go only to the blood sugar listener, whatever device reported them.
     */
    void dispatchError(int errorType) {
        if (bloodSugarListener != null) {
            bloodSugarListener.onError(errorType);
        }
    }

    void notifyJalsanorStart() {
        if (jalsanorListener != null) {
            jalsanorListener.onStart();
        }
    }

    void notifyTemperatureStart() {
        if (temperatureListener != null) {
            temperatureListener.onStart();
        }
    }

    void notifyMeasurementStart() {
        if (measurementListener != null)
            measurementListener.onStart();
    }

    void dispatchMeasurementFloat(float value) {
        if (measurementListener != null)
            measurementListener.onValue(value);
    }

    void dispatchMeasurementInt(int value) {
        if (measurementListener != null)
            measurementListener.onCount(value);
    }

    void dispatchMeasurement(long time, byte[] record) {
        if (measurementListener != null)
            measurementListener.onRecord(time, record);
    }

    void storeIntMatrix(@NonNull int[][] data, int channel, boolean keep) {
    }

    void addIntSamples(@NonNull int[] data, int channel) {
        storeIntSamples(data, channel, true);
    }

    /**
     * The caller's array is stored as one entry without copying, so later changes to it show in
     * the stored list. The listener still gets one call per element. Example: {4, 7} on channel 2
     * adds one entry and makes two onProgress calls, (4, 2) then (7, 2).
     */
    void storeIntSamples(@NonNull int[] data, int channel, boolean keep) {
        if (keep) {
            List<int[]> samples = intSamples.get(channel);
            if (samples == null) {
                samples = new ArrayList<>(DEFAULT_CAPACITY);
                intSamples.put(channel, samples);
            }

            samples.add(data);
        }
        if (sampleListener != null) {
            for (int elem : data)
                sampleListener.onProgress(elem, channel);
        }
    }

    /**
     * Unlike the int stores, this one never notifies a listener.
     */
    void addByteSample(@NonNull byte[] datum, int channel) {
        List<byte[]> samples = byteSamples.get(channel);
        if (samples == null) {
            samples = new ArrayList<>(DEFAULT_CAPACITY);
            byteSamples.put(channel, samples);
        }

        samples.add(datum);
    }

    /**
     * Listeners are untouched, so a running measurement keeps reporting after its stored data is
     * cleared.
     */
    void clearSamples() {
        byteSamples.clear();
        intSamples.clear();
        rawData = null;
        indexedSamples.clear();
    }

    /**
     * The returned array is the hub's own, so edits made by the caller change stored data.
     */
    @NonNull
    SparseArray<List<int[]>> getIntSamples() {
        return intSamples;
    }

    @NonNull
    SparseArray<List<byte[]>> getByteSamples() {
        return byteSamples;
    }

    void setRawData(@Nullable byte[] rawData) {
        this.rawData = rawData;
    }

    @Nullable
    byte[] getRawData() {
        return rawData;
    }

    /**
     * A second call with the same channel and categ replaces the earlier array.
     */
    void storeIndexedBytes(int categ, @NonNull byte[] datum, int channel) {
        SparseArray<byte[]> bucket = indexedSamples.get(channel);
        if (bucket == null) {
            bucket = new SparseArray<>();
            indexedSamples.put(channel, bucket);
        }

        bucket.put(categ, datum);
    }

    @NonNull
    SparseArray<SparseArray<byte[]>> getIndexedSamples() {
        return indexedSamples;
    }


    void setBloodOxygenListener(BloodOxygenCallback bloodOxygenListener) {
        this.bloodOxygenListener = bloodOxygenListener;
    }

    void setMeasurementListener(MeasureCallback measurementListener) {
        this.measurementListener = measurementListener;
    }

    void setSampleListener(IntPairCallback sampleListener) {
        this.sampleListener = sampleListener;
    }

    void setJalsanorListener(StatusCallback jalsanorListener) {
        this.jalsanorListener = jalsanorListener;
    }

    void setTemperatureListener(FloatValueCallback temperatureListener) {
        this.temperatureListener = temperatureListener;
    }

    void setBloodSugarListener(BloodSugarCallback bloodSugarListener) {
        this.bloodSugarListener = bloodSugarListener;
    }

    void setBloodPressureListener(BloodPressureCallback bloodPressureListener) {
        this.bloodPressureListener = bloodPressureListener;
    }

}
