/*
 * Hands a blood sugar reading to the result screen, together with the activity's device and check
 * item, then closes the connect screen. Error codes are ignored, so on an error the connect screen
 * stays open.
 */
package com.jalsanor.ui.check.bloodsugar;

import com.torvovik.device.callback.BloodSugarCallback;
import com.torvovik.device.data.BloodSugarData;

class BloodSugarDataCallback implements BloodSugarCallback {
    final BloodSugarConnectActivity activity;

    BloodSugarDataCallback(BloodSugarConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errCode) {
    }

    @Override
    public void onBloodSugarData(BloodSugarData data) {
        BloodSugarActivity.start(activity, activity.device, activity.checkItem, data);
        activity.finish();
    }
}
