package com.jalsanor.utils;

import java.lang.reflect.Type;

/**
 * Same rule as WholeDoubleSerializer: a double with no fraction is written as a long, e.g. 7.0 as
 * 7.
 */
final class WholeDoubleSerializerCopy implements b.g.c.E<Double> {

    @Override
    public b.g.c.w a(
            Double src,
            Type typeOfSrc,
            b.g.c.D context) {

        boolean isEqual = (src-src.longValue()) == 0.0;
        if(isEqual)
            return new b.g.c.C(src.longValue());

        return new b.g.c.C(src);
    }
}
