package com.jalsanor.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling for screens whose content reaches up behind the status bar.
 */
public class StatusBarUtils {

    /**
     * Makes the status bar transparent and lays the content out behind it; the layout itself
     * decides what keeps clear of the bar (fitsSystemWindows or applyStatusBarPadding).
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag draws its own scrim and overrides setStatusBarColor, so it is
        // cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect only with this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // The flags are ORed in, so flags already set, such as light mode, stay. LAYOUT_STABLE
        // keeps the insets steady when bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons for a light background. Android before 6.0 has no dark icons, so
     * there it does nothing.
     */
    public static void setLightMode(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    /**
     * Transparent status bar with dark icons, for a screen with a light header under the bar.
     */
    public static void applyLightStatusBar(Activity activity) {
        setTransparent(activity);
        setLightMode(activity);
    }

    /**
     * Adds the status bar height to the top padding of the content view, so a content laid out
     * behind a transparent status bar starts below it. Needs the content view to be set.
     */
    public static void applyStatusBarPadding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Before setContentView there is no child, and nothing happens.
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View root = content.getChildAt(0);
        // The height is added, not set, so a second call doubles it. Call once per view.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + getStatusBarHeight(activity),
                root.getPaddingRight(), root.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the framework dimen by name. It is 0 when the dimen is absent.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
