package com.jalsanor.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short messages shown as plain toasts. Every kind (error, warning, success, info, tip) looks the
 * same; the names only tell what the caller reports.
 */
public class ToastUtils {
    /**
     * Bound to the main looper, so posts from any thread run on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The toast on screen, cancelled when the next one comes so messages do not queue up.
     */
    private static Toast currentToast;

    public static void show(Context context, @StringRes int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void show(Context context, @StringRes int resId, int duration) {
        // Checked here because getText is called before showText's own null check.
        if (context == null) {
            return;
        }
        // getText keeps any styling spans of the string resource.
        showText(context, context.getText(resId), duration);
    }

    public static void show(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showError(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showWarning(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showSuccess(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showInfo(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showTip(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessageRes(Context context, @StringRes int resId) {
        show(context, resId);
    }

    /**
     * A null context or empty text shows nothing. Callers on a background thread, such as a
     * failed upload, get the toast posted to the main thread.
     */
    private static void showText(Context context, CharSequence text, int duration) {
        // Empty or null text returns before any toast is cancelled, so the current toast stays up.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding on to a finished activity.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Either branch runs showNow on the main thread, so currentToast is only touched there and
        // needs no lock.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(appContext, text, duration);
        } else {
            // Posted toasts run in posting order, each cancelling the one before it.
            MAIN_HANDLER.post(() -> showNow(appContext, text, duration));
        }
    }

    private static void showNow(Context context, CharSequence text, int duration) {
        // Cancelling first means a burst of calls shows only the last message rather than a queue.
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = Toast.makeText(context, text, duration);
        currentToast.show();
    }
}
