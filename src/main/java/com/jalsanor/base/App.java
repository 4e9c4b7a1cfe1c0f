package com.jalsanor.base;

import android.app.Application;

import com.jalsanor.db.entity.MyObjectBox;
import com.jalsanor.utils.SharedPreferenceManager;
import com.tencent.mmkv.MMKV;

import app.api.AccountManager;
import app.api.ApiClient;
import app.api.AppHolder;
import app.api.RecordUploadManager;
import app.ble.BleFacade;
import io.objectbox.BoxStore;

/**
 * The application: opens the object store once, tracks whether any activity is in the
 * foreground, and starts the app-wide managers in the order they need each other.
 */
public class App extends Application {
    /**
     * Opened once in onCreate and null before it; shared through getBoxStore.
     */
    private BoxStore boxStore;
    private ForegroundTracker foregroundTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // The tracker is registered before any activity starts, so isForeground sees every one.
        foregroundTracker = new ForegroundTracker();
        registerActivityLifecycleCallbacks(foregroundTracker);

        boxStore = MyObjectBox.builder().androidContext(this).build();
        // MMKV must be initialized before any MMKV instance is used.
        MMKV.initialize(this);
        SharedPreferenceManager.getInstance().init(this);
        AppHolder.getInstance().init(this);
        // The account store comes before the managers that observe the current account.
        AccountManager.getInstance().init(this);
        ApiClient.getInstance().init();
        RecordUploadManager.getInstance().init(this);
        BleFacade.getInstance().init(this);
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * True while at least one activity is in the foreground.
     */
    public boolean isForeground() {
        return !foregroundTracker.isInBackground();
    }
}
