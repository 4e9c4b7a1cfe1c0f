/*
 * Retrofit GET of a full URL marked @Streaming, so the body is read as it is consumed rather than
 * buffered whole.
 */
package com.jalsanor.network.download;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

  @GET
  @Streaming
  Flowable<ResponseBody> downloadFile(@Url String url);
}
