/*
 * Write callback that ignores both outcomes. A successful write and a failed write alike lead to
 * no action and no report.
 */
package com.torvovik.device;

import lib.ble.client.callback.WriteCallback;
import lib.ble.client.exception.BleCallback;

class JalsaNorPLUSEmptyCallback extends WriteCallback {
    JalsaNorPLUSEmptyCallback(JalsaNorPLUS device) {
        this.device = device;
    }

    private final JalsaNorPLUS device;

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
    }

    @Override
    public void onWriteFailure(BleCallback exception) {
    }
}
