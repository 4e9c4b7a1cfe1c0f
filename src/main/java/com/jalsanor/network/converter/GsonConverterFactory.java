/*
 * Retrofit converter factory wrapped around one Gson instance. create() registers lenient adapters
 * for boxed and primitive int, double and long, for String, and for HttpResult. The two converter
 * methods pass Gson's adapter for the requested type to the JSON body converters. Both methods
 * return a converter for every type, so Retrofit never consults a factory added after this one.
 */
package com.jalsanor.network.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.jalsanor.bean.HttpResult;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.Converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends Converter.Factory {

    public static GsonConverterFactory create() {
        // Boxed and primitive forms are registered separately because Gson looks adapters up by
        // exact type; an int field would not pick up an adapter registered only for Integer.
        return create(new GsonBuilder().registerTypeAdapter((Type) Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter((Type) int.class, new IntegerTypeAdapter())
                .registerTypeAdapter((Type) Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter((Type) double.class, new DoubleTypeAdapter())
                .registerTypeAdapter((Type) Long.class, new LongTypeAdapter())
                .registerTypeAdapter((Type) long.class, new LongTypeAdapter())
                .registerTypeAdapter((Type) String.class, new StringTypeAdapter())
                .registerTypeAdapter((Type) HttpResult.class, new HttpResultDeserializer())
                .create());
    }

    private final Gson gson;
        /**
         * Create an instance using {@code gson} for conversion. Encoding to JSON and
         * decoding from JSON (when no charset is specified by a header) will use UTF-8.
         */
        public static GsonConverterFactory create(Gson gson) {
            // Rejecting null here makes a missing Gson fail at setup rather than at the first
            // request.
            if (gson == null) throw new NullPointerException("gson == null");
            return new GsonConverterFactory(gson);
        }

        private GsonConverterFactory(Gson gson) {
            this.gson = gson;
        }

        public Gson getParser() {
            return gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The adapter is raw because its element type is known only from the runtime Type that
            // Retrofit passes in.
            TypeAdapter adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
            return new JsonResponseBodyConverter<>(gson, adapter);
        }

        @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            final TypeAdapter adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
            return new JsonRequestBodyConverter<>(gson, adapter);
        }
}
