package com.torvovik.device.callback;

import com.torvovik.device.data.BloodSugarData;

/**
 * Delivers one BloodSugarData reading, or an int error code.
 */
public interface BloodSugarCallback {

    void onBloodSugarData(BloodSugarData data);

    void onError(int code);
}
