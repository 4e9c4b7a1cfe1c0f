package com.jalsanor.network.upload;

import androidx.annotation.NonNull;

import e.U;
import e.a.e_2;

import f.I;
import f.h_2;
import f.i;
import f.x;

import java.io.File;
import java.io.IOException;

/**
 * Request body streaming limit bytes of the file starting at offset.
 */
public class FileChunkRequestBody extends U {

    private final File file;
    private final long offset;
    private final int limit;
    public static final int BUFFER_SIZE = 2048;
    private long bytesWritten;


    public FileChunkRequestBody(@NonNull File file, long offset, int limit) {

        this.file = file;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void a(@NonNull h_2 sink) throws IOException {

        I source = x.c(file);
        i sourceBuffer = x.a(source);
        sourceBuffer.skip(offset);
        long readBytes = 0;
        long totalReadBytes = 0;
        // Reads in 2 KiB steps and checks the limit only before each read, so up to one extra
        // buffer past the limit may be sent.
        while ((readBytes = sourceBuffer.c(sink.u(), BUFFER_SIZE)) != -1 && totalReadBytes < limit) {
            totalReadBytes += readBytes;
            sink.flush();
        }
        e_2.a(source);
    }

    @Override
    public e.I b() {

        return e.I.b("multipart/form-data");
    }

    @Override
    public long a() {

        // -1 means the length is unknown.
        return -1;
    }
}
