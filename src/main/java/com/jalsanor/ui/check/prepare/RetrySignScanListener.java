package com.jalsanor.ui.check.prepare;

/**
 * The prepare screen's scan listener on the retry screen's list; loadingState carries whether the
 * scan is running.
 */
class RetrySignScanListener extends CheckPrepareScanListener {
    RetrySignScanListener(RetrySignViewModel viewModel) {
        // The device list must hold a list before the scan starts, as the parent requires.
        super(viewModel.devices, viewModel.loadingState);
    }
}
