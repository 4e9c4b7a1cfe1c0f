/*
 * Provides a bindable service that hands every client the same shared, empty Binder and does
 * nothing else.
 */
package com.jalsanor.ui.web;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {

  private final static Binder binder = new Binder();

  @Override public IBinder onBind(Intent intent) {
    return binder;
  }
}
