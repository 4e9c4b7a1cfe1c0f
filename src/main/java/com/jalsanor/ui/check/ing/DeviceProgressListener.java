package com.jalsanor.ui.check.ing;

import android.util.Log;

import com.torvovik.device.callback.StatusCallback;
import com.en.jalsanor.R;
import com.jalsanor.widget.toast.ToastUtils;

/**
 * Passes device progress to the ECG bar. On success it marks Bluetooth as requested and
 * finishes the check; on failure it shows a toast and closes the screen.
 */
class DeviceProgressListener implements StatusCallback {

    final CheckingActivity activity;

    DeviceProgressListener(CheckingActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onValue(float value) {
        activity.binding.ecgProgress.setSecondProgress(value);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(boolean success) {
        Log.d("CheckLog", "success:  " + success);
        if (success) {
            activity.bluetoothRequested = true;
            activity.finishCheck();
        } else {
            ToastUtils.show(activity, R.string.checking_get_data_failed);
            activity.finish();
        }
    }
}
