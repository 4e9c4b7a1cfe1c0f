/*
 * Forwards lifecycle events to a CheckPrepareViewModel. Calls made for ON_ANY are ignored; on
 * ON_STOP it calls stopScan, first asking the logger when one is given, so the method runs only
 * once the logger approves.
 */
package com.jalsanor.ui.check.prepare;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CheckPrepareViewModel_LifecycleAdapter implements GeneratedAdapter {

  final CheckPrepareViewModel viewModel;

  CheckPrepareViewModel_LifecycleAdapter(CheckPrepareViewModel object) {
    this.viewModel = object;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("stopScan", 1)) {
        viewModel.stopScan();
      }
    }
  }
}
