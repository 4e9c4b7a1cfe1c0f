package com.jalsanor.utils;

import b.d.a.f.a_2;

/**
 * An empty subclass is enough; the parent class supplies the behaviour.
 */
public final class MyAppGlideModule extends a_2 {
    // leave empty
}
