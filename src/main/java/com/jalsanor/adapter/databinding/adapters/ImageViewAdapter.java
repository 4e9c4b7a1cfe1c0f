package com.jalsanor.adapter.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Binding adapters for images: a drawable resource, or an image URL loaded with Glide that shows
 * the placeholder while loading and when the URL is empty or fails.
 */
public class ImageViewAdapter {

    /**
     * Resource 0 clears the image.
     */
    public static void setSrcRes(ImageView view, @DrawableRes int resId) {
        view.setImageResource(resId);
    }

    public static void loadImageWithDrawable(ImageView view, @Nullable String url, @Nullable Drawable placeholder) {
        load(view, url, placeholder).into(view);
    }

    /**
     * With circleCrop the image is cropped to a circle; without, it is shown as it is.
     */
    public static void loadCircleImageWithDrawable(ImageView view, @Nullable String url,
            @Nullable Drawable placeholder, boolean circleCrop) {
        // The crop must be added before into, because calling into starts the request.
        RequestBuilder<Drawable> request = load(view, url, placeholder);
        if (circleCrop) {
            request = request.circleCrop();
        }
        request.into(view);
    }

    /**
     * Same behaviour as loadCircleImageWithDrawable under a second name.
     */
    public static void loadCircleImageWithPlaceholder(ImageView view, @Nullable String url,
            @Nullable Drawable placeholder, boolean circleCrop) {
        loadCircleImageWithDrawable(view, url, placeholder, circleCrop);
    }

    /**
     * Glide.with(view) ties the request to the view's lifecycle, and a later load into the same
     * view replaces this one. The placeholder also serves as the error image, so a null URL or a
     * failed load shows it.
     */
    private static RequestBuilder<Drawable> load(ImageView view, @Nullable String url, @Nullable Drawable placeholder) {
        return Glide.with(view)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder);
    }
}
