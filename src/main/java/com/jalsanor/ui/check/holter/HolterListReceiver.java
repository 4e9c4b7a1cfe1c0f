/*
 * Applies the copy service's broadcasts to HolterActivity's adapter. A negative position or an
 * empty adapter replaces all rows with the broadcast list. Otherwise only the entity at position
 * is found by equals and replaced.
 */
package com.jalsanor.ui.check.holter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.databinding2.HolterReportBaseBinding;

import java.util.List;

class HolterListReceiver extends BroadcastReceiver {
    final HolterActivity activity;

    HolterListReceiver(HolterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        List<HolterEntity> holterList = intent.getParcelableArrayListExtra(HolterCopyService.EXTRA_HOLTER);
        int position = intent.getIntExtra(HolterCopyService.EXTRA_HOLTER_POSITION, -1);
        if (holterList == null || activity.holterAdapter == null) {
            return;
        }
        ((HolterReportBaseBinding) activity.binding).copyButton.setEnabled(false);
        if (position < 0 || activity.holterAdapter.getData().isEmpty()) {
            activity.holterAdapter.setNewData(holterList);
        } else if (position < holterList.size()) {
            HolterEntity entity = holterList.get(position);
            int index = activity.holterAdapter.getData().indexOf(entity);
            if (index >= 0) {
                activity.holterAdapter.setData(index, entity);
            }
        }
    }
}
