/*
 * Streams one byte range of a file as an OkHttp request body. writeTo opens the file, skips offset
 * bytes and copies up to limit bytes into the sink, flushing after each piece, so each call reads
 * the file again from disk.
 */
package com.jalsanor.network.upload;

import androidx.annotation.NonNull;

import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Source;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.File;
import java.io.IOException;

public class FileChunkRequestBody extends RequestBody {

    private final File file;
    private final long offset;
    /**
     * Upper bound in bytes; if the file ends first, the loop stops when read returns -1.
     */
    private final int limit;
    public static final int BUFFER_SIZE = 2048;
    private long bytesWritten;


    public FileChunkRequestBody(@NonNull File file, long offset, int limit) {

        this.file = file;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {

        Source source = Okio.source(file);
        BufferedSource sourceBuffer = Okio.buffer(source);
        sourceBuffer.skip(offset);
        long readBytes = 0;
        long totalReadBytes = 0;
        // Reads in steps of at most 2 KiB, never reading past the limit.
        while (totalReadBytes < limit
                && (readBytes = sourceBuffer.read(sink.buffer(), Math.min(BUFFER_SIZE, limit - totalReadBytes))) != -1) {
            totalReadBytes += readBytes;
            sink.flush();
        }
        Util.closeQuietly(source);
    }

    @Override
    public okhttp3.MediaType contentType() {

        return okhttp3.MediaType.parse("multipart/form-data");
    }

    @Override
    public long contentLength() {

        // -1 tells OkHttp the length is unknown, so the body is sent with chunked transfer
        // encoding.
        return -1;
    }
}
