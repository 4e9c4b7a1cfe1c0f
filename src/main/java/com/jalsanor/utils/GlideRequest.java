package com.jalsanor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import app.glide.f_2;
import app.glide.l;
import app.glide.q;

import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.j;
import com.bumptech.glide.load.n;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose option methods keep the held options an ImageOptions, so the ImageOptions
 * setters can be chained on any request.
 */
public class GlideRequest<TranscodeType> extends q<TranscodeType> implements Cloneable {

    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull q<?> other) {
        super(transcodeClass, other);
    }

    GlideRequest(
            @NonNull f_2 glide,
            @NonNull b.d.a.t requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // If the current options are already ImageOptions they are updated in place; otherwise a
        // new ImageOptions is built from h first so no earlier option is lost.
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).d(skip);
        } else {
            // Copying h before setting skip keeps every option set so far; replacing h without
            // a(h) would drop them.
            h = new ImageOptions().a(h).d(skip);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Same pattern as skipMemoryCache: reuse ImageOptions when present, else wrap the existing
        // options and then apply.
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).h(resourceId);
        } else {
            h = new ImageOptions().a(h).h(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0L) int timeout) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).j(timeout);
        } else {
            h = new ImageOptions().a(h).j(timeout);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).f();
        } else {
            h = new ImageOptions().a(h).f();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenter() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).h();
        } else {
            h = new ImageOptions().a(h).h();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).i();
        } else {
            h = new ImageOptions().a(h).i();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).j();
        } else {
            h = new ImageOptions().a(h).j();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).k();
        } else {
            h = new ImageOptions().a(h).k();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalFitCenter() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).X();
        } else {
            h = new ImageOptions().a(h).X();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterInside() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).Y();
        } else {
            h = new ImageOptions().a(h).Y();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).Z();
        } else {
            h = new ImageOptions().a(h).Z();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).aa();
        } else {
            h = new ImageOptions().a(h).aa();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(sizeMultiplier);
        } else {
            h = new ImageOptions().a(h).a(sizeMultiplier);
        }
        return this;
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // The cast holds because super.clone() copies this object, which is a GlideRequest.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).e(onlyRetrieveFromCache);
        } else {
            h = new ImageOptions().a(h).e(onlyRetrieveFromCache);
        }
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        super.load(string);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).d(drawable);
        } else {
            h = new ImageOptions().a(h).d(drawable);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(width, height);
        } else {
            h = new ImageOptions().a(h).a(width, height);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).d();
        } else {
            h = new ImageOptions().a(h).d();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable fallback) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).c(fallback);
        } else {
            h = new ImageOptions().a(h).c(fallback);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(int resourceId) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).f(resourceId);
        } else {
            h = new ImageOptions().a(h).f(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallbackResId(@DrawableRes int resourceId) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).e(resourceId);
        } else {
            h = new ImageOptions().a(h).e(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipDiskCache() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).b();
        } else {
            h = new ImageOptions().a(h).b();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> errorResId(@DrawableRes int errorResId) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).c(errorResId);
        } else {
            h = new ImageOptions().a(h).c(errorResId);
        }
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> d(@Nullable Drawable drawable) {
        // The cast narrows the builder returned by the superclass to this type so calls can go on
        // chaining.
        return (GlideRequest<TranscodeType>) super.d(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> animate(boolean animate) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).b(animate);
        } else {
            h = new ImageOptions().a(h).b(animate);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull n<Bitmap> transforms) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).c(transforms);
        } else {
            h = new ImageOptions().a(h).c(transforms);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public <T> GlideRequest<TranscodeType> addTransform(
            @NonNull Class<T> transformClass,
            @NonNull n<T> transform) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).b(transformClass, transform);
        } else {
            h = new ImageOptions().a(h).b(transformClass, transform);
        }
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@Nullable b.d.a.h.f_2<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.b(listener);
    }

    @Override
    @CheckResult
    @NonNull
    protected GlideRequest<File> a() {
        // Builds a File request that starts from this request's state and then applies q.a to it.
        return new GlideRequest<>(File.class, this).a(q.a);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@Nullable q<TranscodeType> errorBuilder) {
        super.b(errorBuilder);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useCache(boolean canUse) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(canUse);
        } else {
            h = new ImageOptions().a(h).a(canUse);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.b.q strategy) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(strategy);
        } else {
            h = new ImageOptions().a(h).a(strategy);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull l priority) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(priority);
        } else {
            h = new ImageOptions().a(h).a(priority);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallbackDrawable(@Nullable Drawable drawable) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(drawable);
        } else {
            h = new ImageOptions().a(h).a(drawable);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(theme);
        } else {
            h = new ImageOptions().a(h).a(theme);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setOption(@NonNull g_2 option) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(option);
        } else {
            h = new ImageOptions().a(h).a(option);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public <T> GlideRequest<TranscodeType> option(@NonNull j<T> option, @NonNull T value) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).b(option, value);
        } else {
            h = new ImageOptions().a(h).b(option, value);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> resourceType(@NonNull Class<?> clazz) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(clazz);
        } else {
            h = new ImageOptions().a(h).a(clazz);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(format);
        } else {
            h = new ImageOptions().a(h).a(format);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(quality);
        } else {
            h = new ImageOptions().a(h).a(quality);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> frameOption(@IntRange(from = 0L) long millis) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(millis);
        } else {
            h = new ImageOptions().a(h).a(millis);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> decodeFormat(@NonNull b_2 format) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(format);
        } else {
            h = new ImageOptions().a(h).a(format);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull com.bumptech.glide.load.d.a.n strategy) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(strategy);
        } else {
            h = new ImageOptions().a(h).a(strategy);
        }
        return this;
    }

    /**
     * Takes a list of bitmap transforms at once, unlike transformBitmap, which takes a single one.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transforms(@NonNull n<Bitmap>... transforms) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(transforms);
        } else {
            h = new ImageOptions().a(h).a(transforms);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transformBitmap(@NonNull n<Bitmap> transform) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).b(transform);
        } else {
            h = new ImageOptions().a(h).b(transform);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public <T> GlideRequest<TranscodeType> setTransform(
            @NonNull Class<T> transformClass,
            @NonNull n<T> transform) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(transformClass, transform);
        } else {
            h = new ImageOptions().a(h).a(transformClass, transform);
        }
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull b.d.a.h.g_2 options) {
        super.a(options);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull b.d.a.u<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable b.d.a.h.f_2<TranscodeType> listener) {
        super.a(listener);
        return this;
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable q<TranscodeType> thumbnail) {
        super.a(thumbnail);
        return this;
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> a(@Nullable q<TranscodeType>... thumbnails) {
        return (GlideRequest<TranscodeType>) super.a(thumbnails);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(float sizeMultiplier) {
        super.a(sizeMultiplier);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable Object model) {
        super.a(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.a(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable File file) {
        super.a(file);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Each overload returns this request typed as GlideRequest, whether it casts the super
        // result or returns this.
        return (GlideRequest<TranscodeType>) super.a(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> a(@Nullable URL url) {
        super.a(url);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.a(model);
    }
}
