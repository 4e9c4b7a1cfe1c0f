/*
 * Static forwarding methods grouped in nested classes named after view types. Each method passes
 * its arguments unchanged to the adapter class of the same simple name in the adapters subpackage,
 * except setImageResource, which reuses setSrcRes.
 */
package com.jalsanor.adapter.databinding;

import android.graphics.drawable.Drawable;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding adapters grouped by view type, each doing what its counterpart in the adapters package
 * does.
 */
public class BindingAdapters {

    public static class ViewAdapter {

        /**
         * Shown when true, gone when false.
         */
        public static void setVisibility(View view, boolean visible) {
            // Fully qualified names are needed because each nested class here has the same simple
            // name as the class it forwards to.
            com.jalsanor.adapter.databinding.adapters.ViewAdapter.setVisibility(view, visible);
        }
    }

    public static class ImageViewAdapter {

        public static void setSrcRes(ImageView view, @DrawableRes int resId) {
            com.jalsanor.adapter.databinding.adapters.ImageViewAdapter.setSrcRes(view, resId);
        }

        /**
         * Another name for the same call as setSrcRes; both reach the adapters-package setSrcRes
         * with the same arguments.
         */
        public static void setImageResource(ImageView view, @DrawableRes int resId) {
            com.jalsanor.adapter.databinding.adapters.ImageViewAdapter.setSrcRes(view, resId);
        }

        /**
         * The url and placeholder may be null. How a null value is handled, and what circleCrop
         * changes, is up to the forwarded method.
         */
        public static void loadCircleImageWithDrawable(ImageView view, @Nullable String url,
                @Nullable Drawable placeholder, boolean circleCrop) {
            com.jalsanor.adapter.databinding.adapters.ImageViewAdapter.loadCircleImageWithDrawable(view, url,
                    placeholder, circleCrop);
        }
    }

    public static class TextViewAdapter {

        public static void setMovementMethod(TextView view, MovementMethod movementMethod) {
            com.jalsanor.adapter.databinding.adapters.TextViewAdapter.setMovementMethod(view, movementMethod);
        }

        /**
         * Takes a colour resource id, not a colour int; the forwarded method resolves it.
         */
        public static void setTextColorRes(TextView view, @ColorRes int colorRes) {
            com.jalsanor.adapter.databinding.adapters.TextViewAdapter.setTextColorRes(view, colorRes);
        }
    }

    public static class CircleBackgroundAdapter {

        /**
         * As with setTextColorRes, a colour resource id is passed on, not a resolved colour.
         */
        public static void setCircleBackgroundColor(CircleImageView view, @ColorRes int colorRes) {
            com.jalsanor.adapter.databinding.adapters.CircleBackgroundAdapter.setCircleBackgroundColor(view, colorRes);
        }
    }
}
