package com.jalsanor.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.d.a.h.g_2;
import app.glide.l;

import com.bumptech.glide.load.b.q;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.j;
import com.bumptech.glide.load.n;

/**
 * 图片加载触发的设置类，就是给Glide传递一些必要的参数
 */
public final class ImageOptions extends g_2 implements Cloneable {

    /**
     * The cached instances below are created lazily on first use and then shared by every caller.
     */
    private static ImageOptions centerCropOptions;

    private static ImageOptions centerInsideOptions;

    private static ImageOptions circleCropOptions;

    private static ImageOptions fitCenterOptions;

    private static ImageOptions noTransitionOptions;

    private static ImageOptions dontAnimateOptions;

    @CheckResult
    @NonNull
    public static ImageOptions b(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Each static factory starts from a new ImageOptions, so results from different calls
        // never share state.
        return new ImageOptions().a(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static ImageOptions b(@NonNull q diskCacheStrategy) {
        return new ImageOptions().a(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions b(@NonNull l priority) {
        return new ImageOptions().a(priority);
    }

    @CheckResult
    @NonNull
    public static ImageOptions b(@Nullable Drawable placeholder) {
        return new ImageOptions().a(placeholder);
    }

    @CheckResult
    @NonNull
    public static ImageOptions d(@DrawableRes int placeholderResId) {
        return new ImageOptions().c(placeholderResId);
    }

    @CheckResult
    @NonNull
    public static ImageOptions e(@Nullable Drawable fallback) {
        return new ImageOptions().d(fallback);
    }

    @CheckResult
    @NonNull
    public static ImageOptions i(@DrawableRes int resourceId) {
        return new ImageOptions().h(resourceId);
    }

    @CheckResult
    @NonNull
    public static ImageOptions c(boolean flag) {
        return new ImageOptions().b(flag);
    }

    @CheckResult
    @NonNull
    public static ImageOptions b(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        // The two-argument int overload is distinct from the single int and long overloads below.
        // A single int literal selects the 0..100 version.
        return new ImageOptions().a(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageOptions b(@NonNull com.bumptech.glide.load.g_2 signature) {
        return new ImageOptions().a(signature);
    }

    @CheckResult
    @NonNull
    public static ImageOptions b(@NonNull b_2 format) {
        return new ImageOptions().a(format);
    }

    @CheckResult
    @NonNull
    public static ImageOptions b(@NonNull Bitmap.CompressFormat format) {
        return new ImageOptions().a(format);
    }

    @CheckResult
    @NonNull
    public static ImageOptions b(@IntRange(from = 0, to = 100) int value) {
        // This one-int overload is annotated for 0..100. Passing a long literal, such as 5L,
        // selects the long overload instead.
        return new ImageOptions().a(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions b(@IntRange(from = 0) long value) {
        // Accepts any non-negative long. The annotation range differs from the int overload.
        return new ImageOptions().a(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions b(@NonNull com.bumptech.glide.load.d.a.n strategy) {
        return new ImageOptions().a(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions b(@NonNull Class<?> resourceClass) {
        return new ImageOptions().a(resourceClass);
    }

    @CheckResult
    @NonNull
    public static ImageOptions g(@IntRange(from = 0) int value) {
        return new ImageOptions().f(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions k(@IntRange(from = 0) int value) {
        return new ImageOptions().j(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions a(@NonNull n<Bitmap> transformation) {
        // Static entry point that applies a single Bitmap transformation to a new instance.
        return new ImageOptions().c(transformation);
    }

    @CheckResult
    @NonNull
    public static <T> ImageOptions a(@NonNull j<T> option, @NonNull T value) {
        // The value type must match the option's type parameter T, which the compiler enforces.
        return new ImageOptions().b(option, value);
    }

    @Override
    @NonNull
    public final ImageOptions U() {
        // Returns this directly instead of casting the parent's result, so the instance itself is
        // the one that changed.
        super.U();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions X() {
        // Each override casts the inherited result to ImageOptions, so chained calls keep this
        // type and its methods. All of them rely on the parent returning an ImageOptions.
        return (ImageOptions) super.X();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions Y() {
        return (ImageOptions) super.Y();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions Z() {
        return (ImageOptions) super.Z();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions aa() {
        return (ImageOptions) super.aa();
    }

    @Override
    @CheckResult
    public final ImageOptions clone() {
        // The cast keeps clone() typed as ImageOptions, so a copy can be changed without touching
        // the original, including the cached shared instances.
        return (ImageOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions f() {
        return (ImageOptions) super.f();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions h() {
        return (ImageOptions) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions j() {
        return (ImageOptions) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions h(@DrawableRes int resourceId) {
        return (ImageOptions) super.h(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions j(@IntRange(from = 0) int value) {
        return (ImageOptions) super.j(value);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions k() {
        return (ImageOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions d(boolean flag) {
        return (ImageOptions) super.d(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions i() {
        return (ImageOptions) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions e(boolean flag) {
        return (ImageOptions) super.e(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@NonNull Bitmap.CompressFormat format) {
        return (ImageOptions) super.a(format);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageOptions) super.a(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@NonNull com.bumptech.glide.load.g_2 signature) {
        return (ImageOptions) super.a(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@NonNull l priority) {
        return (ImageOptions) super.a(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@NonNull q diskCacheStrategy) {
        return (ImageOptions) super.a(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(boolean flag) {
        return (ImageOptions) super.a(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions d() {
        return (ImageOptions) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions d(@Nullable Drawable drawable) {
        return (ImageOptions) super.d(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions b(boolean flag) {
        return (ImageOptions) super.b(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions e(@DrawableRes int resourceId) {
        return (ImageOptions) super.e(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions c(@DrawableRes int resourceId) {
        return (ImageOptions) super.c(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions c(@Nullable Drawable drawable) {
        return (ImageOptions) super.c(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions c(@NonNull n<Bitmap> transformation) {
        return (ImageOptions) super.c(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions b(@NonNull n<Bitmap> transformation) {
        return (ImageOptions) super.b(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> ImageOptions b(@NonNull Class<T> resourceClass, @NonNull n<T> transformation) {
        return (ImageOptions) super.b(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions f(int value) {
        return (ImageOptions) super.f(value);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@IntRange(from = 0, to = 100) int value) {
        return (ImageOptions) super.a(value);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@IntRange(from = 0) long value) {
        return (ImageOptions) super.a(value);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions b() {
        return (ImageOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@NonNull com.bumptech.glide.load.d.a.n strategy) {
        return (ImageOptions) super.a(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@NonNull b_2 format) {
        return (ImageOptions) super.a(format);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.a(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@Nullable Drawable drawable) {
        return (ImageOptions) super.a(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.a(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(int width, int height) {
        return (ImageOptions) super.a(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> ImageOptions b(@NonNull j<T> option, @NonNull T value) {
        return (ImageOptions) super.b(option, value);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageOptions a(@NonNull n<Bitmap>... transformations) {
        // SafeVarargs requires this method to be final, which it is. The array is only forwarded
        // to the parent.
        return (ImageOptions) super.a(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> ImageOptions a(@NonNull Class<T> resourceClass, @NonNull n<T> transformation) {
        return (ImageOptions) super.a(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions a(@NonNull g_2 options) {
        // Accepts any g_2 options object and returns the result typed as ImageOptions.
        return (ImageOptions) super.a(options);
    }

    @CheckResult
    @NonNull
    public static ImageOptions dontAnimate() {
        // The check is not synchronized, so two threads calling this at the same time may each
        // build an instance. Only the last assignment is kept.
        if (dontAnimateOptions == null) {
            // The chain ends with a(), as in the other cached options, before the instance is
            // stored for reuse.
            dontAnimateOptions = new ImageOptions().i().a();
        }
        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions noTransition() {
        if (noTransitionOptions == null) {
            // Built once and then returned to every caller. Callers that need changes should
            // clone() first.
            noTransitionOptions = new ImageOptions().b().a();
        }
        return noTransitionOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerCrop() {
        if (centerCropOptions == null) {
            // Same lazy pattern as the other cached options: one instance is built and reused for
            // all later calls.
            centerCropOptions = new ImageOptions().k().a();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions fitCenter() {
        if (fitCenterOptions == null) {
            // Reused across calls in the same way as centerCrop.
            fitCenterOptions = new ImageOptions().f().a();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerInside() {
        if (centerInsideOptions == null) {
            // Reused across calls in the same way as centerCrop.
            centerInsideOptions = new ImageOptions().d().a();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions circleCrop() {
        if (circleCropOptions == null) {
            // Reused across calls in the same way as centerCrop.
            circleCropOptions = new ImageOptions().j().a();
        }
        return circleCropOptions;
    }

    @Override
    @NonNull
    public final ImageOptions a() {
        // This is the final call in every cached builder above. It casts the result back to
        // ImageOptions.
        return (ImageOptions) super.a();
    }
}
