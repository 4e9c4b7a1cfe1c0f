/*
 * Listener for the record-count request; any result it receives is treated as a failure and shown
 * as a toast, while start and progress events are ignored.
 */
package com.jalsanor.ui.check.offline;

import app.ble.callback.SimpleDataListener;
import lib.ble.client.exception.BleCallback;

import com.en.jalsanor.R;
import com.jalsanor.widget.toast.ToastUtils;

class FetchNumberCallback extends SimpleDataListener {
    final OffLineEcgViewModel viewModel;

    FetchNumberCallback(OffLineEcgViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(BleCallback c) {
        //唤起弹窗
        ToastUtils.show(viewModel.application, R.string.check_offline_get_number_failed);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(float progress) {

    }
}
