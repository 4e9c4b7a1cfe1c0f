/*
 * Shows a failed-to-get-data toast when a record fetch reports a result while fewer records have
 * arrived than the device announced; notifications are ignored.
 */
package com.jalsanor.ui.check.offline;

import app.ble.callback.NotifyListener;
import lib.ble.client.exception.BleCallback;

import com.en.jalsanor.R;
import com.jalsanor.widget.toast.ToastUtils;

class FetchDataCallback implements NotifyListener {
    final OffLineEcgViewModel viewModel;

    FetchDataCallback(OffLineEcgViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(BleCallback c) {
        // Only a short download triggers the toast. With expected 5 and received 3 it shows; once
        // received reaches 5, a result is silent.
        if (viewModel.receivedCount.get() < viewModel.expectedCount.get()) {
            ToastUtils.show(viewModel.application, R.string.check_offline_get_data_failed);
        }
    }

    @Override
    public void onNotify(int cmd, int status, byte[] datas) {

    }
}
