package com.jalsanor.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp and sp to pixels with the display metrics of the given context.
 */
public class DensityUtils {

    /**
     * Rounds to the nearest pixel; for example 0.5dp at density 1 gives 1 pixel.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values: 1.4px gives 1 and 1.5px gives 2.
        return (int) (dpToPxF(context, dp) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dpToPxF(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Like a dimension pixel size: rounded, and at least 1 pixel for any positive dp.
     */
    public static int dpToPxSize(Context context, float dp) {
        int px = Math.round(dpToPxF(context, dp));
        // For example, 0.3dp at density 1 rounds to 0 and is raised to 1. Zero and negative dp are
        // not raised.
        if (px == 0 && dp > 0) {
            return 1;
        }
        return px;
    }

    /**
     * Scaled pixels follow the user's font size setting as well as the density.
     */
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Height of the display area in pixels, without the navigation bar.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
