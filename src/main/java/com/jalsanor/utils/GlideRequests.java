package com.jalsanor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import b.d.a.e.i;
import b.d.a.e.o;
import app.glide.f_2;
import b.d.a.h.g_2;

import com.bumptech.glide.load.d.e.c_2;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose builders are GlideRequest instances, so the added option methods can be
 * reached from any load call.
 */
public class GlideRequests extends b.d.a.t {

    public GlideRequests(
            @NonNull f_2 context,
            @NonNull i lifecycle,
            @NonNull o treeNode,
            @NonNull Context requestManagerContext) {
        super(context, lifecycle, treeNode, requestManagerContext);
    }

    @NonNull
    @Override
    public GlideRequests b(@NonNull g_2 requestOptions) {
        super.b(requestOptions);
        return this;
    }

    @NonNull
    @Override
    public GlideRequests a(@NonNull g_2 requestOptions) {
        super.a(requestOptions);
        return this;
    }

    /**
     * Every default options object passed in is held as an ImageOptions; a plain one is copied
     * into a new ImageOptions before it is stored.
     */
    @Override
    protected void c(@NonNull g_2 requestOptions) {
        // keep the options as ImageOptions
        if (requestOptions instanceof ImageOptions) {
            super.c(requestOptions);
        } else {
            super.c(new ImageOptions().a(requestOptions));
        }
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> c() {
        return (GlideRequest<Bitmap>) super.c();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<c_2> f() {
        return (GlideRequest<c_2>) super.f();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> d() {
        return (GlideRequest<Drawable>) super.d();
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Creates GlideRequest directly rather than calling super, so every typed builder below
        // can safely be cast to GlideRequest.
        return new GlideRequest<>(d, this, resourceClass, e);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> e() {
        return (GlideRequest<File>) super.e();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> g() {
        return (GlideRequest<File>) super.g();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> b(@Nullable Object any) {
        // Takes any model and returns a File request.
        return (GlideRequest<File>) super.b(any);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.a(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> d(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.d(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.a(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@Nullable File file) {
        return (GlideRequest<Drawable>) super.a(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.a(resourceId);
    }

    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<Drawable> a(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.a(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.a(model);
    }
}
