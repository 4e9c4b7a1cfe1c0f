/*
 * Typed wrapper over Glide's RequestBuilder that re-declares its chainable option and load methods
 * to return GlideRequest, so a whole call chain keeps this type and the aliases added here. Most
 * methods call the superclass method and cast its result; the cast holds because that result is
 * this request or a copy of it. Some methods instead discard the superclass result and return
 * this. Requests are created by GlideRequests.as, or by getDownloadOnlyRequest when a File request
 * is built from an existing one.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import java.io.File;
import java.net.URL;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies another builder's state into a request with a new resource class;
     * getDownloadOnlyRequest uses it to turn this request into a File request.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starting constructor called by GlideRequests.as, which supplies the manager, the context and
     * the resource class.
     */
    GlideRequest(
            @NonNull Glide glide,
            @NonNull com.bumptech.glide.RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Passing true makes this load bypass the in-memory cache; disk caching is set separately
     * through diskCacheStrategy.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // The request is its own options object, so the option is set on it and every option set
        // so far is kept.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Same pattern as skipMemoryCache: the option is set on the request, keeping earlier ones.
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0L) int timeout) {
        return (GlideRequest<TranscodeType>) super.timeout(timeout);
    }

    /**
     * Required transformation: a resource type with no matching transformation makes the load fail
     * instead of loading untransformed.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    /**
     * Optional variant: resource types with no matching transformation load untransformed instead
     * of failing.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * Removes the transformations set earlier in the chain.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    /**
     * Loads at a fraction of the target size; for example, 0.5 on a 400x300 target decodes at
     * 200x150.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * The copy keeps this runtime class, so the cast holds; it lets one configured request branch
     * into several variants.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    /**
     * With true, the load fails unless the resource is already in the memory or disk cache, and no
     * source fetch is made.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * The superclass result is discarded and this is returned. The String is the model, such as a
     * URL or file path.
     */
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
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * A fixed pixel size used instead of the target's measured size; override(100, 100) decodes
     * for 100x100 whatever view receives it.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable fallback) {
        return (GlideRequest<TranscodeType>) super.fallback(fallback);
    }

    /**
     * Drawable shown when the load fails; errorResId below forwards to this same call.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    /**
     * Fallback is shown when the model is null, while error covers loads that fail.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    /**
     * Keeps decoded bitmaps out of the HARDWARE config, which matters when their pixels are read
     * or drawn on a software Canvas.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * Alias that forwards to error(int).
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> errorResId(@DrawableRes int errorResId) {
        return (GlideRequest<TranscodeType>) super.error(errorResId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    /**
     * With true, frames of animated resources are decoded on Glide's separate animation executor.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useAnimationPool(boolean animate) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(animate);
    }

    /**
     * A later transform or crop call replaces this one; to combine several transformations, use
     * transforms.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transforms) {
        return (GlideRequest<TranscodeType>) super.transform(transforms);
    }

    /**
     * Optional transformation for one resource class only; other classes load untransformed.
     */
    @CheckResult
    @NonNull
    public <T> GlideRequest<TranscodeType> optionalTransform(
            @NonNull Class<T> transformClass,
            @NonNull Transformation<T> transform) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformClass, transform);
    }

    /**
     * Makes this listener the only one and drops those added earlier; addListener appends instead.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    /**
     * Overridden so that the File request built for download-only loads is also a GlideRequest.
     */
    @Override
    @CheckResult
    @NonNull
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Builds a File request that starts from this request's state and then applies DOWNLOAD_ONLY_OPTIONS to it.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Starts errorBuilder as a separate request when this one fails, instead of showing a fixed
     * drawable.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        super.error(errorBuilder);
        return this;
    }

    /**
     * With true, source fetching uses an unbounded executor, so it does not wait behind other
     * loads.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean canUse) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(canUse);
    }

    /**
     * Chooses what is written to and read from the disk cache; for example, DiskCacheStrategy.NONE
     * turns disk caching off.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * Affects the order in which queued loads start.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * Alias that forwards to fallback(Drawable).
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallbackDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    /**
     * Theme used to resolve themed drawables loaded by resource id.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * Extra part of the cache key; changing it makes earlier cached results for the same model
     * miss.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull Key option) {
        return (GlideRequest<TranscodeType>) super.signature(option);
    }

    /**
     * Sets one decoder option; value must have the option's own type T.
     */
    @CheckResult
    @NonNull
    public <T> GlideRequest<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    /**
     * Resource class that the source is decoded to before it is transcoded to TranscodeType.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * Quality from 0 to 100, used with encodeFormat when transformed bitmaps are written to the
     * disk cache.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0L) long millis) {
        return (GlideRequest<TranscodeType>) super.frame(millis);
    }

    /**
     * Preferred bitmap config; PREFER_RGB_565 uses half the memory per pixel of ARGB_8888 for
     * images without alpha.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * Decides how the source is scaled down to the target size during decoding, before any
     * transformation runs.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * Takes a list of bitmap transforms at once, unlike optionalTransform, which takes a single one.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transforms) {
        return (GlideRequest<TranscodeType>) super.transform(transforms);
    }

    /**
     * Optional form of transform(Transformation): unsupported resource types load untransformed.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transform) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transform);
    }

    /**
     * Required transformation for one resource class.
     */
    @CheckResult
    @NonNull
    public <T> GlideRequest<TranscodeType> transform(
            @NonNull Class<T> transformClass,
            @NonNull Transformation<T> transform) {
        return (GlideRequest<TranscodeType>) super.transform(transformClass, transform);
    }

    /**
     * Merges the given options into this request; where they overlap, their values replace the
     * ones set earlier.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        super.apply(options);
        return this;
    }

    /**
     * Animation used when the result is shown.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transition(@NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    /**
     * Adds to the listener list and keeps listeners set by listener or by earlier addListener
     * calls.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        super.addListener(listener);
        return this;
    }

    /**
     * Runs the given request alongside this one and shows its result until this one finishes; null
     * removes it.
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnail) {
        super.thumbnail(thumbnail);
        return this;
    }

    /**
     * SafeVarargs requires the method to be final, which is why only this overload is final.
     */
    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * Loads this same model at a fraction of the size as the thumbnail; for example, 0.1 gives a
     * tenth-size preview.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        super.thumbnail(sizeMultiplier);
        return this;
    }

    /**
     * Generic model; Glide picks the loader from the object's runtime class.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        super.load(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        super.load(uri);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        super.load(file);
        return this;
    }

    /**
     * Resource id model; the annotations accept both drawable and raw resource ids.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * Deprecated as in the superclass; the String and Uri overloads take the same address.
     */
    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        super.load(url);
        return this;
    }

    /**
     * Bytes model. Unless they are set already, the superclass turns off disk and memory caching
     * for it.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }
}
