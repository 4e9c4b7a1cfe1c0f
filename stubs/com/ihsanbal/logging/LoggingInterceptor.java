/*
 * Stand-in for LoggingInterceptor (com.ihsanbal.logging), an OkHttp interceptor built by its
 * Builder: it adds the Builder's headers to every request, passes the call on, and, when loggable,
 * logs the request under the request tag and the response under the response tag through
 * android.util.Log at the Builder's priority, as much of each as the Level asks.
 */
package com.ihsanbal.logging;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    /**
     * Response bodies longer than this are logged only in part.
     */
    private static final long MAX_BODY_LOG = 64 * 1024;

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (!builder.headers.isEmpty()) {
            Request.Builder requestBuilder = request.newBuilder();
            for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            request = requestBuilder.build();
        }
        if (!builder.loggable || builder.level == Level.NONE) {
            return chain.proceed(request);
        }

        logRequest(request);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log(false, "<-- HTTP FAILED: " + request.url() + " " + e);
            throw e;
        }
        logResponse(response, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start));
        return response;
    }

    private void logRequest(Request request) throws IOException {
        RequestBody body = request.body();
        long length = body == null ? 0 : body.contentLength();
        log(true, "--> " + request.method() + " " + request.url()
                + (body == null ? "" : " (" + length + "-byte body)"));
        if (builder.level == Level.HEADERS || builder.level == Level.BODY) {
            logHeaders(true, request.headers());
        }
        if (builder.level == Level.BODY && body != null) {
            if (isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                log(true, buffer.readString(charset(body.contentType())));
            } else {
                log(true, "(binary " + length + "-byte body omitted)");
            }
        }
        log(true, "--> END " + request.method());
    }

    private void logResponse(Response response, long tookMs) throws IOException {
        log(false, "<-- " + response.code() + (response.message().isEmpty() ? "" : " " + response.message())
                + " " + response.request().url() + " (" + tookMs + "ms)");
        if (builder.level == Level.HEADERS || builder.level == Level.BODY) {
            logHeaders(false, response.headers());
        }
        ResponseBody body = response.body();
        if (builder.level == Level.BODY && body != null) {
            if (isText(body.contentType())) {
                // peekBody leaves the body for the caller to read.
                log(false, response.peekBody(MAX_BODY_LOG).string());
            } else {
                log(false, "(binary " + body.contentLength() + "-byte body omitted)");
            }
        }
        log(false, "<-- END HTTP");
    }

    private void logHeaders(boolean isRequest, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log(isRequest, headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType contentType) {
        if (contentType == null) {
            return false;
        }
        String subtype = contentType.subtype().toLowerCase();
        return "text".equals(contentType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain") || subtype.contains("html");
    }

    private static Charset charset(MediaType contentType) {
        Charset charset = contentType == null ? null : contentType.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }

    /**
     * Each message is sent as one plain Log.println call. The library instead frames requests and
     * responses in box-drawn lines and re-indents JSON bodies.
     */
    private void log(boolean isRequest, String message) {
        Log.println(builder.priority, builder.getTag(isRequest), message);
    }

    /**
     * This Builder lacks the library's query-parameter, logger and executor options. Only the
     * headers, the level, the priority and the tags are kept.
     */
    public static class Builder {
        private static final String DEFAULT_TAG = "LoggingI";

        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String tag = DEFAULT_TAG;
        private String requestTag;
        private String responseTag;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder() {
        }

        /**
         * Whether anything is logged; headers are added either way.
         */
        public Builder loggable(boolean isDebug) {
            this.loggable = isDebug;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * The android.util.Log priority of every line, e.g. Log.INFO (4).
         */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * The tag of every line that has no request or response tag of its own.
         */
        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        /**
         * A header added to every request.
         */
        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        private String getTag(boolean isRequest) {
            String own = isRequest ? requestTag : responseTag;
            return own == null || own.isEmpty() ? tag : own;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
