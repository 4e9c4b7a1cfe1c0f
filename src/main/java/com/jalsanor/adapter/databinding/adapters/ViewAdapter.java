package com.jalsanor.adapter.databinding.adapters;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Binding adapters for any view: visibility from a boolean and a round outline.
 */
public class ViewAdapter {

    /**
     * Shown when true, gone (taking no space) when false.
     */
    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shown when true, invisible (keeping its space) when false.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * When true the view is clipped to a round outline: a circle for a square view, rounded ends
     * for a longer one. False gives back the outline of the background.
     */
    public static void setRoundOutline(View view, boolean round) {
        if (round) {
            // The size is read each time the outline is asked for, so the shape follows later size
            // changes.
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    int width = v.getWidth();
                    int height = v.getHeight();
                    // The radius is half the shorter side. A 100 x 40 view gives 20, which makes
                    // rounded ends; an 80 x 80 view gives 40, which makes a circle.
                    outline.setRoundRect(0, 0, width, height, Math.min(width, height) / 2f);
                }
            });
        } else {
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
        // Clipping follows the same flag, so false does not clip to the background outline either.
        view.setClipToOutline(round);
    }
}
