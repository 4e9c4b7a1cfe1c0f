package com.jalsanor.network.converter;

import b.g.c.L;
import b.g.c.q;
import b.g.c.r;

import com.jalsanor.bean.HttpResult;

import e.U;
import e.X;

import app.lookup.H;
import app.lookup.k;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends k.a_2 {

    public static GsonConverterFactory create() {
        return create(new r().a((Type) Integer.class, new IntegerTypeAdapter())
                .a((Type) int.class, new IntegerTypeAdapter())
                .a((Type) Double.class, new DoubleTypeAdapter())
                .a((Type) double.class, new DoubleTypeAdapter())
                .a((Type) Long.class, new LongTypeAdapter())
                .a((Type) long.class, new LongTypeAdapter())
                .a((Type) String.class, new StringTypeAdapter())
                .a((Type) HttpResult.class, new HttpResultDeserializer())
                .a());
    }

    private final q gson;
        /**
         * Create an instance using {@code gson} for conversion. Encoding to JSON and
         * decoding from JSON (when no charset is specified by a header) will use UTF-8.
         */
        public static GsonConverterFactory create(q gson) {
            if (gson == null) throw new NullPointerException("gson == null");
            return new GsonConverterFactory(gson);
        }

        private GsonConverterFactory(q gson) {
            this.gson = gson;
        }

        public q getGson() {
            return gson;
        }

        @Override
        public k<X, ?> a(Type type, Annotation[] annotations, H retrofit) {
            L adapter = gson.a(b.g.c.c.a_2.a(type));
            return new JsonResponseBodyConverter<>(gson, adapter);
        }

        @Override public k<?, U> a(Type type,
                                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, H retrofit) {
            final L adapter = gson.a(b.g.c.c.a_2.a(type));
            return new JsonRequestBodyConverter<>(gson, adapter);
        }
}
