/*
 * Gson serializer for Double that writes whole values as integer numbers, so 3.0 becomes 3, while
 * 2.5 is written as is.
 */
package com.jalsanor.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class WholeDoubleSerializer implements JsonSerializer<Double> {

    @Override
    public JsonElement serialize(
            Double src,
            Type typeOfSrc,
            JsonSerializationContext context) {

        // Values beyond the long range fail this test because longValue saturates, so 1e20 stays a
        // double.
        boolean isEqual = (src-src.longValue()) == 0.0;
        if(isEqual)
            return new JsonPrimitive(src.longValue());

        return new JsonPrimitive(src);
    }
}
