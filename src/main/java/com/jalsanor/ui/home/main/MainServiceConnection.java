/*
 * Serves as the connection callback for binding the message-pull service; it only logs connect and
 * disconnect events with the component name and does nothing with the binder.
 */
package com.jalsanor.ui.home.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.orhanobut.logger.Logger;

class MainServiceConnection implements ServiceConnection {
    final MainActivity activity;

    MainServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.d("onServiceConnected:" + name);
    }

    @Override public void onServiceDisconnected(ComponentName name) {
        Logger.d("onServiceDisconnected:" + name);
    }
}
