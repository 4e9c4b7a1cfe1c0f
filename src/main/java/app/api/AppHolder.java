/*
 * Holds the first Application passed to init in a process-wide singleton; later init calls are
 * ignored, and release does nothing.
 */
package app.api;

import android.app.Application;

public class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();
    private Application application;


    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (this.application == null) {
            this.application = application;
        }
    }

    public void release() {
    }
}
