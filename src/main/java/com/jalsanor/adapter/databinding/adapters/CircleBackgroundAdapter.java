package com.jalsanor.adapter.databinding.adapters;

import androidx.annotation.ColorRes;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding adapter for the colour of the circle behind a round image.
 */
public class CircleBackgroundAdapter {

    /**
     * Resource 0 (nothing to show yet) leaves the colour as it is.
     */
    public static void setCircleBackgroundColor(CircleImageView view, @ColorRes int colorRes) {
        // 0 is never a valid resource id, so it stands for a colour not known yet.
        if (colorRes != 0) {
            view.setCircleBackgroundColorResource(colorRes);
        }
    }
}
