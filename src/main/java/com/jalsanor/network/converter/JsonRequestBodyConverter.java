package com.jalsanor.network.converter;

import androidx.annotation.NonNull;

import b.g.c.L;
import b.g.c.q;

import e.I;
import e.U;

import app.lookup.k;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

final class JsonRequestBodyConverter<T> implements k<T, U> {
    private static final I MEDIA_TYPE = I.b("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final q gson;
    private final L<T> adapter;

    JsonRequestBodyConverter(q gson, L<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public e.U a(@NonNull T value) throws IOException {
        f.g_2 buffer = new f.g_2();
        Writer writer = new OutputStreamWriter(buffer.x(), UTF_8);
        b.g.c.d.e_2 jsonWriter = gson.a(writer);
        adapter.a(jsonWriter, value);
        jsonWriter.close();
        return e.U.a(MEDIA_TYPE, buffer.D());
    }
}
