/*
 * Glide request listener that reports a failed drawable load to its SelectPhotoUtil through
 * onResultCanceled and otherwise leaves Glide's handling untouched.
 */
package com.jalsanor.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PhotoGlideListener implements RequestListener<Drawable> {
    final SelectPhotoUtil selectPhotoUtil;

    PhotoGlideListener(SelectPhotoUtil selectPhotoUtil) {
        this.selectPhotoUtil = selectPhotoUtil;
    }
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        selectPhotoUtil.onResultCanceled();
        // Returning false lets Glide go on to pass the failure to the target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide deliver the loaded drawable to the target itself.
        return false;
    }
}
