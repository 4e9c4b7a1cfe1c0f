/*
 * Writes a Double with no fractional part as a long JSON number, so 3.0 becomes 3; any other value
 * is written as a plain double.
 */
package com.jalsanor.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class WholeDoubleSerializerCopy implements JsonSerializer<Double> {

    @Override
    public JsonElement serialize(
            Double src,
            Type typeOfSrc,
            JsonSerializationContext context) {

        // NaN and infinity fail this test, since subtracting leaves them unchanged, so they are
        // written as doubles.
        boolean isEqual = (src-src.longValue()) == 0.0;
        if(isEqual)
            return new JsonPrimitive(src.longValue());

        return new JsonPrimitive(src);
    }
}
