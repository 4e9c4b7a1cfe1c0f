/*
 * Subclasses Glide's AppGlideModule without overriding anything, leaving every library default in
 * place.
 */
package com.jalsanor.utils;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
    // leave empty
}
