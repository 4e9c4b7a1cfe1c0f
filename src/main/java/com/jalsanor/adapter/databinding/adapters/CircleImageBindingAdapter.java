package com.jalsanor.adapter.databinding.adapters;

import androidx.annotation.ColorRes;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding adapter for the circle colour of a round image, as CircleBackgroundAdapter.
 */
public class CircleImageBindingAdapter {

    /**
     * Resource 0 leaves the colour as it is, as in CircleBackgroundAdapter.
     */
    public static void setCircleBackgroundColor(CircleImageView view, @ColorRes int colorRes) {
        CircleBackgroundAdapter.setCircleBackgroundColor(view, colorRes);
    }
}
