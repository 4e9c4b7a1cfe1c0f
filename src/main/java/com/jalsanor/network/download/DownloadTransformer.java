/*
 * Turns each downloaded ResponseBody into a stream that writes the body to baseDir/fileName,
 * emitting progress integers and then the saved path.
 */
package com.jalsanor.network.download;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;

import okhttp3.ResponseBody;

public class DownloadTransformer implements FlowableTransformer<ResponseBody, Object> {

  private final String baseDir;
  private final String fileName;

  public DownloadTransformer(String baseDir, String fileName) {

    this.baseDir = baseDir;
    this.fileName = fileName;
  }

  @Override
  public Flowable<Object> apply(@NonNull Flowable<ResponseBody> upstream) {
      // FileDownloader is built inside flatMap, so the target file is opened as each body arrives.
      // BUFFER keeps every progress item until the subscriber requests it.
      return upstream.flatMap(x ->
              Flowable.create(new FileDownloader(x,baseDir,fileName), BackpressureStrategy.BUFFER));
  }
}
