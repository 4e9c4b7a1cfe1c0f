package com.jalsanor.adapter.databinding.adapters;

import android.view.View;

/**
 * Binding adapter for visibility from a boolean, as ViewAdapter.setVisible.
 */
public class ViewBindingAdapter {

    /**
     * False makes the view invisible, keeping its space, not gone.
     */
    public static void setVisible(View view, boolean visible) {
        ViewAdapter.setVisible(view, visible);
    }
}
