/*
 * Static wrappers over android.util.Log under one fixed tag, silenced by a shared switch.
 */
package app.util;

import android.util.Log;

public final class Logger {
    /**
     * Global switch checked by every method; when false, nothing is logged.
     */
    public static boolean enabled = true;

    private static String tag = "FastBle";

    public static void debug(String message) {
        // Null messages are dropped too.
        if (!enabled || message == null)
            return;

        Log.d(tag, message);
    }

    public static void error(String message) {
        if (!enabled || message == null)
            return;

        Log.e(tag, message);
    }

    public static void info(String message) {
        if (!enabled || message == null)
            return;

        Log.i(tag, message);
    }

    public static void warn(String message) {
        if (!enabled || message == null)
            return;

        Log.w(tag, message);
    }
}
