/*
 * Stand-in for ObjectBox's android.AndroidScheduler (in memory, because ObjectBox's native core is
 * served only for x86-64 Linux): runs observers on a Looper's thread by posting to it.
 */
package io.objectbox.android;

import android.os.Handler;
import android.os.Looper;

import io.objectbox.reactive.RunWithParam;
import io.objectbox.reactive.Scheduler;

public class AndroidScheduler implements Scheduler {
    private static AndroidScheduler mainThread;

    private final Handler handler;

    public AndroidScheduler(Looper looper) {
        handler = new Handler(looper);
    }

    /** Made again if the main Looper was replaced (as between Robolectric tests). */
    public static synchronized AndroidScheduler mainThread() {
        if (mainThread == null || mainThread.handler.getLooper() != Looper.getMainLooper()) {
            mainThread = new AndroidScheduler(Looper.getMainLooper());
        }
        return mainThread;
    }

    @Override
    public <T> void run(RunWithParam<T> runnable, T param) {
        handler.post(() -> runnable.run(param));
    }
}
