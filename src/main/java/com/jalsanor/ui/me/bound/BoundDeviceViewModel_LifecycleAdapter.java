/*
 * Routes lifecycle events from the owner to the view model; ON_STOP is the only event handled, and
 * it calls stopScan.
 */
package com.jalsanor.ui.me.bound;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to the annotated methods of {@link BoundDeviceViewModel}.
 */
public class BoundDeviceViewModel_LifecycleAdapter implements GeneratedAdapter {
    final BoundDeviceViewModel viewModel;

    BoundDeviceViewModel_LifecycleAdapter(BoundDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for ON_ANY observers are skipped, since no method here listens to every
        // event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // When a logger is given, it approves the call only once, so stopScan runs at most
            // once per event dispatch.
            if (!hasLogger || logger.approveCall("stopScan", 1)) {
                viewModel.stopScan();
            }
        }
    }
}
