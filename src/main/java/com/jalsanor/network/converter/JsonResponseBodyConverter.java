package com.jalsanor.network.converter;

import b.g.c.L;
import b.g.c.q;
import b.g.c.x;

import e.X;

import app.lookup.k;

import java.io.IOException;

final class JsonResponseBodyConverter<T> implements k<X, T> {
    private final q gson;
    private final L<T> adapter;

    JsonResponseBodyConverter(q gson, L<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T a(X value) throws IOException {
        b.g.c.d.b_2 jsonReader = gson.a(value.c());
        try {
            T result = adapter.a(jsonReader);
            if (jsonReader.q() != b.g.c.d.d_2.END_DOCUMENT) {
                throw new x("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
