/*
 * Receives blood-pressure measurement events: start, progress as seconds and pressure, result
 * data, BloodPressureStatus errors, and complete, cancel and stop.
 */
package com.torvovik.device.callback;

import com.torvovik.device.data.BloodPressureData;
import com.torvovik.device.data.BloodPressureStatus;

public interface BloodPressureCallback {
    void onStart();

    void onProgress(int timeSecond, int secondPressure);

    void onBloodPressureData(BloodPressureData data);

    void onError(BloodPressureStatus bloodPressureStatus);

    void onComplete();

    void onCancel();

    void onStop();
}
