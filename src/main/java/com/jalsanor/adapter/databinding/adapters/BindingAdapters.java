package com.jalsanor.adapter.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * Binding adapters under one name, each doing what its counterpart in ViewAdapter or
 * ImageViewAdapter does.
 */
public class BindingAdapters {

    /**
     * Resource 0 clears the image, as it does in ImageViewAdapter.setSrcRes.
     */
    public static void setSrcRes(ImageView view, @DrawableRes int resId) {
        ImageViewAdapter.setSrcRes(view, resId);
    }

    /**
     * Shows the placeholder while loading, and also when the URL is null or the load fails.
     */
    public static void loadImageWithDrawable(ImageView view, @Nullable String url, @Nullable Drawable placeholder) {
        ImageViewAdapter.loadImageWithDrawable(view, url, placeholder);
    }

    /**
     * Visible when true, invisible (keeping its space) when false.
     */
    public static void setVisible(View view, boolean visible) {
        ViewAdapter.setVisible(view, visible);
    }

    /**
     * Clips the view to a round outline when true.
     */
    public static void setOutline(View view, boolean round) {
        // False goes back to the background's outline and stops clipping.
        ViewAdapter.setRoundOutline(view, round);
    }
}
