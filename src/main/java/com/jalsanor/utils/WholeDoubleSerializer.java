package com.jalsanor.utils;

import java.lang.reflect.Type;

/**
 * Writes whole-number doubles as longs, e.g. 3.0 becomes 3 and 3.5 stays 3.5.
 */
final class WholeDoubleSerializer implements b.g.c.E<Double> {

    @Override
    public b.g.c.w a(
            Double src,
            Type typeOfSrc,
            b.g.c.D context) {

        // longValue truncates toward zero, so the difference is 0.0 only when there is no
        // fraction.
        boolean isEqual = (src-src.longValue()) == 0.0;
        if(isEqual)
            return new b.g.c.C(src.longValue());

        return new b.g.c.C(src);
    }
}
