package com.jalsanor.adapter.databinding.adapters;

import android.text.method.MovementMethod;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Binding adapters for text views: movement method and text colour from a colour resource.
 */
public class TextViewAdapter {

    /**
     * A null method leaves the text with no movement method.
     */
    public static void setMovementMethod(TextView view, MovementMethod movementMethod) {
        view.setMovementMethod(movementMethod);
    }

    /**
     * Resource 0 (nothing to show yet) leaves the colour as it is.
     */
    public static void setTextColorRes(TextView view, @ColorRes int colorRes) {
        // 0 is no valid colour id, and ContextCompat.getColor would throw on it.
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }
}
