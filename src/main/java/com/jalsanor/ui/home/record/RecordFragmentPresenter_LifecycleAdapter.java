/*
 * Routes lifecycle events to the presenter. Only ON_STOP is forwarded, to onStop. Calls made for
 * the catch-all "any" event are ignored, and when a logger is present it can refuse a call that
 * has already run for this event.
 */
package com.jalsanor.ui.home.record;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RecordFragmentPresenter_LifecycleAdapter implements GeneratedAdapter {

    final RecordFragmentPresenter presenter;

    RecordFragmentPresenter_LifecycleAdapter(RecordFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                presenter.onStop();
            }
        }
    }
}
