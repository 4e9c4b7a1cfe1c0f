/*
 * Converts objects to and from JSON with Gson and builds a new Gson on each call. toJson writes
 * Doubles without a fraction as integers, using WholeDoubleSerializer.
 */
package com.jalsanor.utils;

import com.google.gson.GsonBuilder;

public class JsonUtils {
    public static String toJson(Object object) {
        return new GsonBuilder()
                .registerTypeAdapter(Double.class, new WholeDoubleSerializer())
                .create()
                .toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return new GsonBuilder()
                .registerTypeAdapter(Double.class, new WholeDoubleSerializerCopy())
                .create()
                .fromJson(json, type);
    }
}
