/*
 * Routes lifecycle events to a DownLoadSubscriber. Only ON_DESTROY does anything, by calling its
 * onDestroy, and the catch-all onAny pass returns at once.
 */
package com.jalsanor.network.download;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DownLoadSubscriber_LifecycleAdapter implements GeneratedAdapter {
  final DownLoadSubscriber subscriber;

  DownLoadSubscriber_LifecycleAdapter(DownLoadSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny,
      MethodCallsLogger logger) {
		boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // When a logger is present, the call is made only if the logger approves this method name
      // and call type; without a logger it is always made.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        subscriber.onDestroy();
      }
    }
  }
}
