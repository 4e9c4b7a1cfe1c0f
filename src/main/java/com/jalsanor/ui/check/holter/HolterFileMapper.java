/*
 * Stateless RxJava Function that hands each File to HolterActivity.handleHolterFile and then emits
 * that same object unchanged.
 */
package com.jalsanor.ui.check.holter;

import io.reactivex.functions.Function;

import java.io.File;

public final class HolterFileMapper implements Function {
    public static final HolterFileMapper INSTANCE = new HolterFileMapper();

    private HolterFileMapper() {
    }

    @Override
    public final Object apply(Object t) throws Exception {
        File f = (File) t;
        HolterActivity.handleHolterFile(f);
        return t;
    }
}
