/*
 * Receives the measurement events of an offline download and drives the fetch loop. The count sets
 * expectedCount, start marks the view model busy, and each record increments receivedCount, saves
 * the data and schedules the next fetch.
 */
package com.jalsanor.ui.check.offline;

import androidx.annotation.NonNull;

import com.torvovik.device.callback.MeasureCallback;

class OffLineEcgDeviceCallback implements MeasureCallback {
    final OffLineEcgViewModel viewModel;

    OffLineEcgDeviceCallback(OffLineEcgViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCount(int count) {
        // A zero or negative count means there is nothing to download, so the screen is marked
        // complete at once.
        if (count <= 0) {
            viewModel.dataComplete.set(true);
        } else {
            viewModel.dataComplete.set(false);
        }
        viewModel.expectedCount.set(count);
        viewModel.scheduleNextFetch();
    }

    @Override
    public void onStart() {
        viewModel.busy.set(true);
    }

    @Override
    public void onRecord(long timestamp, @NonNull byte[] data) {
        viewModel.busy.set(false);
        viewModel.receivedCount.set(viewModel.receivedCount.get() + 1);
        viewModel.saveRecordFiles(timestamp, data);
        viewModel.scheduleNextFetch();
    }

    @Override
    public void onValue(float value) {

    }
}
