/*
 * Subclass of Glide's RequestOptions whose static factories each start a fresh instance and set
 * one option, and whose overrides narrow each inherited builder method's return type to
 * ImageOptions by casting the superclass result, so chained calls stay typed as this class. The
 * six static fields hold lazily built shared instances for the common transforms and for turning
 * off animation or transformation. Each shared instance is finished with autoClone, so changes
 * made through it act on a copy instead of the shared object. The casts hold because the inherited
 * methods return either this instance or a clone, and a clone keeps the runtime class.
 */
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

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * 图片加载触发的设置类，就是给Glide传递一些必要的参数
 */
public final class ImageOptions extends RequestOptions implements Cloneable {

    /**
     * Lazily built shared instance returned by centerCropTransform; like the five fields below, it
     * stays null until its factory is first called.
     */
    private static ImageOptions centerCropOptions;

    private static ImageOptions centerInsideOptions;

    private static ImageOptions circleCropOptions;

    private static ImageOptions fitCenterOptions;

    /**
     * Backs noTransition, which is built from dontTransform.
     */
    private static ImageOptions noTransitionOptions;

    /**
     * Backs noAnimation, which is built from dontAnimate.
     */
    private static ImageOptions dontAnimateOptions;

    /**
     * Each static factory starts from a new instance, so its results never share state with one
     * another; the multiplier is annotated for the range 0 to 1.
     */
    @CheckResult
    @NonNull
    public static ImageOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return new ImageOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static ImageOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new ImageOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions priorityOf(@NonNull Priority priority) {
        return new ImageOptions().priority(priority);
    }

    /**
     * Accepts a null drawable; the int overload below takes a resource id instead.
     */
    @CheckResult
    @NonNull
    public static ImageOptions placeholderOf(@Nullable Drawable placeholder) {
        return new ImageOptions().placeholder(placeholder);
    }

    @CheckResult
    @NonNull
    public static ImageOptions placeholderOf(@DrawableRes int placeholderResId) {
        return new ImageOptions().placeholder(placeholderResId);
    }

    /**
     * Builds a new instance whose fallback is the given drawable.
     */
    @CheckResult
    @NonNull
    public static ImageOptions e(@Nullable Drawable fallback) {
        return new ImageOptions().fallback(fallback);
    }

    /**
     * Sets a placeholder from a resource id, doing the same as the int placeholderOf.
     */
    @CheckResult
    @NonNull
    public static ImageOptions i(@DrawableRes int resourceId) {
        return new ImageOptions().placeholder(resourceId);
    }

    /**
     * Returns a new instance with useAnimationPool set to the given flag.
     */
    @CheckResult
    @NonNull
    public static ImageOptions c(boolean flag) {
        return new ImageOptions().useAnimationPool(flag);
    }

    @CheckResult
    @NonNull
    public static ImageOptions overrideOf(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        // The two-argument int overload is distinct from the single-int overrideOf below.
        return new ImageOptions().override(width, height);
    }

    /**
     * The key becomes part of the cache identity, so changing it makes Glide treat the same source
     * as a different cache entry.
     */
    @CheckResult
    @NonNull
    public static ImageOptions signatureOf(@NonNull com.bumptech.glide.load.Key signature) {
        return new ImageOptions().signature(signature);
    }

    @CheckResult
    @NonNull
    public static ImageOptions formatOf(@NonNull DecodeFormat format) {
        return new ImageOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static ImageOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new ImageOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static ImageOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
        // Annotated for 0..100, unlike frameOf below, which takes a long.
        return new ImageOptions().encodeQuality(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions frameOf(@IntRange(from = 0) long value) {
        // Accepts any non-negative long. The annotation range differs from encodeQualityOf.
        return new ImageOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions downsampleOf(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return new ImageOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        return new ImageOptions().decode(resourceClass);
    }

    /**
     * A single value asks Glide for a square target of value by value pixels.
     */
    @CheckResult
    @NonNull
    public static ImageOptions overrideOf(@IntRange(from = 0) int value) {
        return new ImageOptions().override(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions timeoutOf(@IntRange(from = 0) int value) {
        return new ImageOptions().timeout(value);
    }

    /**
     * Applies one bitmap transformation to a new instance; the varargs transform override below
     * takes several.
     */
    @CheckResult
    @NonNull
    public static ImageOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return new ImageOptions().transform(transformation);
    }

    /**
     * Sets a typed option; the type parameter ties the value to the Option at compile time.
     */
    @CheckResult
    @NonNull
    public static <T> ImageOptions option(@NonNull Option<T> option, @NonNull T value) {
        return new ImageOptions().set(option, value);
    }

    /**
     * After Glide's lock, further changes to this instance fail; returning this keeps the
     * ImageOptions type for chaining.
     */
    @Override
    @NonNull
    public final ImageOptions lock() {
        super.lock();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions optionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }

    /**
     * Clears transformations; noTransition caches an instance built from this call.
     */
    @Override
    @CheckResult
    @NonNull
    public final ImageOptions dontTransform() {
        return (ImageOptions) super.dontTransform();
    }

    /**
     * The copy keeps the ImageOptions runtime class because Object.clone preserves it, which is
     * why the cast succeeds.
     */
    @Override
    @CheckResult
    public final ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions centerCrop() {
        return (ImageOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions fitCenter() {
        return (ImageOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    /**
     * Both placeholder overloads return ImageOptions, and the static placeholderOf factories call
     * them.
     */
    @Override
    @CheckResult
    @NonNull
    public final ImageOptions placeholder(@DrawableRes int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions timeout(@IntRange(from = 0) int value) {
        return (ImageOptions) super.timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    /**
     * Passing true keeps the loaded result out of Glide's memory cache.
     */
    @Override
    @CheckResult
    @NonNull
    public final ImageOptions skipMemoryCache(boolean flag) {
        return (ImageOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    /**
     * Passing true restricts the load to data that is already cached.
     */
    @Override
    @CheckResult
    @NonNull
    public final ImageOptions onlyRetrieveFromCache(boolean flag) {
        return (ImageOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions signature(@NonNull com.bumptech.glide.load.Key signature) {
        return (ImageOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions priority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions dontAnimate() {
        return (ImageOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions placeholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions useAnimationPool(boolean flag) {
        return (ImageOptions) super.useAnimationPool(flag);
    }

    /**
     * The fallback is used when the requested model is null, unlike error, which covers a failed
     * load.
     */
    @Override
    @CheckResult
    @NonNull
    public final ImageOptions fallback(@DrawableRes int resourceId) {
        return (ImageOptions) super.fallback(resourceId);
    }

    /**
     * Sets the resource shown when a load fails; the Drawable overload below does the same with a
     * Drawable.
     */
    @Override
    @CheckResult
    @NonNull
    public final ImageOptions error(@DrawableRes int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions fallback(@Nullable Drawable drawable) {
        return (ImageOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> ImageOptions optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (ImageOptions) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Equivalent to override(value, value) in Glide.
     */
    @Override
    @CheckResult
    @NonNull
    public final ImageOptions override(int value) {
        return (ImageOptions) super.override(value);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (ImageOptions) super.encodeQuality(value);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions frame(@IntRange(from = 0) long value) {
        return (ImageOptions) super.frame(value);
    }

    /**
     * Stops Glide from decoding into hardware bitmaps.
     */
    @Override
    @CheckResult
    @NonNull
    public final ImageOptions disallowHardwareConfig() {
        return (ImageOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions format(@NonNull DecodeFormat format) {
        return (ImageOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions decode(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions error(@Nullable Drawable drawable) {
        return (ImageOptions) super.error(drawable);
    }

    /**
     * Theme used when resolving drawable resource ids such as placeholders.
     */
    @Override
    @CheckResult
    @NonNull
    public final ImageOptions theme(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> ImageOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (ImageOptions) super.set(option, value);
    }

    /**
     * The SafeVarargs annotation is allowed on this instance method only because the method is
     * final.
     */
    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> ImageOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (ImageOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Accepts any BaseRequestOptions object and returns the result typed as ImageOptions.
        return (ImageOptions) super.apply(options);
    }

    /**
     * Returns the one shared instance that has animations turned off.
     */
    @CheckResult
    @NonNull
    public static ImageOptions noAnimation() {
        if (dontAnimateOptions == null) {
            // The chain ends with autoClone(), as in the other cached options, before the instance is
            // stored for reuse.
            dontAnimateOptions = new ImageOptions().dontAnimate().autoClone();
        }
        return dontAnimateOptions;
    }

    /**
     * Built once from dontTransform and autoClone, then the same instance is returned on each
     * later call.
     */
    @CheckResult
    @NonNull
    public static ImageOptions noTransition() {
        if (noTransitionOptions == null) {
            noTransitionOptions = new ImageOptions().dontTransform().autoClone();
        }
        return noTransitionOptions;
    }

    /**
     * The first call builds and stores the instance; later calls return that stored instance, and
     * autoClone makes any change through it act on a copy.
     */
    @CheckResult
    @NonNull
    public static ImageOptions centerCropTransform() {
        if (centerCropOptions == null) {
            centerCropOptions = new ImageOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            // Reused across calls in the same way as centerCropTransform.
            fitCenterOptions = new ImageOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            // Reused across calls in the same way as centerCropTransform.
            centerInsideOptions = new ImageOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions circleCropTransform() {
        if (circleCropOptions == null) {
            // Reused across calls in the same way as centerCropTransform.
            circleCropOptions = new ImageOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    /**
     * Narrows the return type so the cached factories above can store the result without a cast;
     * it is the last call in each of their chains.
     */
    @Override
    @NonNull
    public final ImageOptions autoClone() {
        return (ImageOptions) super.autoClone();
    }
}
