/*
 * Static pass-throughs to Glide: cache directory lookups, request managers for each Android host
 * type, and test-only setup and teardown of the Glide singleton. Each getRequestManager overload
 * casts the manager that Glide.with returns to GlideRequests, so a manager of any other type fails
 * with ClassCastException.
 */
package com.jalsanor.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Glide的单例帮助类，使用Glide只需要调用这个类的方法
 */
public final class GlideHelper {
    /**
     * The private constructor limits use of the class to its static methods.
     */
    private GlideHelper() {}

    @Nullable
    public static File getCacheFile(@NonNull Context context, @NonNull String cacheName) {
        // Returns whatever Glide.getPhotoCacheDir gives for this name, which may be null.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Returns the manager without a cast, for callers that need only the base RequestManager type.
     */
    @NonNull
    public static com.bumptech.glide.RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }

    @Deprecated
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initialize(Glide glide) {
        Glide.init(glide);
    }

    /**
     * Replaces the global Glide instance with one built from the given builder; tearDown clears it
     * again.
     */
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initialize(@NonNull Context context, @NonNull GlideBuilder registry) {
        Glide.init(context, registry);
    }

    /**
     * Internal method for tests only.
     */
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Takes the deprecated platform Fragment type; androidx Fragment callers use the overload
     * above.
     */
    @Deprecated
    @NonNull
    public static GlideRequests getRequestManager(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
