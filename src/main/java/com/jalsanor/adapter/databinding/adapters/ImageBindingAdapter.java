package com.jalsanor.adapter.databinding.adapters;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * Binding adapter for an image from a drawable resource, as ImageViewAdapter.setSrcRes.
 */
public class ImageBindingAdapter {

    /**
     * Resource 0 clears the image, as ImageViewAdapter.setSrcRes does.
     */
    public static void setImageRes(ImageView view, @DrawableRes int resId) {
        ImageViewAdapter.setSrcRes(view, resId);
    }
}
