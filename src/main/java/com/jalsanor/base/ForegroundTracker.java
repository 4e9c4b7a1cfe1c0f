/*
 * Tracks whether any activity of the app is started by counting onActivityStarted calls against
 * onActivityStopped calls, and tells activities that implement BackgroundChangeListener when that
 * count crosses zero. Listeners are registered when their activity is created and dropped when it
 * is destroyed. Only the activity whose start or stop caused the crossing is notified: it gets
 * false when the count goes from 0 to 1 and true when it goes from 1 to 0.
 */
package com.jalsanor.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by activity so that onActivityDestroyed can drop the entry.
     */
    private final HashMap<Activity, BackgroundChangeListener> activityListeners = new HashMap<>();
    private boolean inBackground;
    /**
     * Number of activities between onStart and onStop; if A is started, then B starts, then A
     * stops, the count goes 1, 2, 1 and no change is reported.
     */
    private int startedCount;

    ForegroundTracker() {
    }

    boolean isInBackground() {
        return inBackground;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        if (activity instanceof BackgroundChangeListener) {
            activityListeners.put(activity, (BackgroundChangeListener) activity);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof BackgroundChangeListener) {
            activityListeners.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount += 1;
        if (startedCount == 1) {
            inBackground = false;
            BackgroundChangeListener listener = activityListeners.get(activity);
            if (listener != null && listener == activity) {
                listener.onAppBackgroundChange(inBackground);
            }
        }
    }


    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount -= 1;
        if (startedCount == 0) {
            inBackground = true;
            BackgroundChangeListener listener = activityListeners.get(activity);
            if (listener != null && listener == activity) {
                listener.onAppBackgroundChange(inBackground);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }
}
