/*
 * Okio source wrapper that passes each read's byte count, including -1 at end of stream, to its
 * FileDownloader before returning the count unchanged.
 */
package com.jalsanor.network.download;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

class ProgressSource extends ForwardingSource {

  final FileDownloader downloader;

  ProgressSource(FileDownloader downloader, Source source) {
    super(source);
    this.downloader = downloader;
  }

  @Override
  public long read(Buffer sink, long byteCount) throws IOException {
    long bytesRead = super.read(sink, byteCount);
    downloader.updateProgress(bytesRead);
    return bytesRead;
  }
}
