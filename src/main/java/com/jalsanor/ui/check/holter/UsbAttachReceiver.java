/*
 * Routes system USB attach and detach broadcasts to HolterViewModel: an attach that carries a
 * device starts a file scan, and a detach cancels the scan and clears the list.
 */
package com.jalsanor.ui.check.holter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.en.jalsanor.R;
import com.jalsanor.widget.toast.ToastUtils;

class UsbAttachReceiver extends BroadcastReceiver {
    final HolterViewModel viewModel;

    UsbAttachReceiver(HolterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Shown for every broadcast, before the action is checked.
        ToastUtils.show(viewModel.getApplication(), intent.getDataString());
        String action = intent.getAction();
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (action == null) {
            return;
        }
        switch (action) {
            case UsbManager.ACTION_USB_DEVICE_ATTACHED: {
                // An attach without EXTRA_DEVICE is ignored; a detach is handled whether or not a
                // device is present.
                if (device != null) {
                    ToastUtils.show(viewModel.getApplication(), R.string.check_holter_device_attached);
                    viewModel.loadHolterFiles();
                }

                break;
            }
            case UsbManager.ACTION_USB_DEVICE_DETACHED: {
                viewModel.onDeviceDetached();
                break;
            }

            default: {
                break;
            }
        }
    }
}
