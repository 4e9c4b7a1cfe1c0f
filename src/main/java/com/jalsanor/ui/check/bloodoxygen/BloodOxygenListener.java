package com.jalsanor.ui.check.bloodoxygen;

import androidx.annotation.NonNull;

import com.torvovik.device.callback.BloodOxygenCallback;
import com.torvovik.device.data.BloodOxygenData;

class BloodOxygenListener implements BloodOxygenCallback {
    final BloodOxygenActivity activity;

    BloodOxygenListener(BloodOxygenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRawData(@NonNull byte[] sample, @NonNull byte[] sampleRaw) {
        activity.binding.dataView.addSamples(sample);
        if (sampleRaw != null) {
            // The last raw byte becomes the bar level; BloodOxygenPulseStrengthView.setValue
            // clamps it to 0–15.
            activity.binding.pulseStrengthView.setValue(sampleRaw[sampleRaw.length - 1]);
        }
    }

    @Override
    public void onBloodOxygenData(@NonNull BloodOxygenData data) {
        // postValue can be called from any thread, unlike setValue on LiveData.
        activity.viewModel.getData().postValue(data);
        activity.dataSubject.onNext(data);
        // The bytes are read as unsigned, so 0xFF becomes 255 rather than -1; a value like that
        // fails the range check below.
        int bloodOxygen = data.getBloodOxygen() & 0xFF;
        int pulseRate = data.getPulseRate() & 0xFF;
        // Out-of-range readings are still shown and written to the file; they are only left out of
        // the averages computed in finishCheck.
        if (bloodOxygen <= 100 && pulseRate <= 250) {
            activity.saturationSum += bloodOxygen;
            activity.pulseRateSum += pulseRate;
            activity.sampleCount++;
        }
    }
}
