/*
 * Retrofit declarations for four upload requests. Each takes a full URL and returns an Observable
 * of an HttpResult: a plain GET, a POST with a raw request body, and two GETs that add a map of
 * query parameters.
 */
package com.jalsanor.network.upload;

import com.jalsanor.bean.AppendUploadResult;
import com.jalsanor.bean.EndUploadResult;
import com.jalsanor.bean.FileInfoResult;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.StartUploadResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.Map;

public interface UploadApi {

  @GET
  Observable<HttpResult<StartUploadResult>> startUpload(@Url String url);

  @POST
  Observable<HttpResult<AppendUploadResult>> appendUpload(@Url String url, @Body RequestBody requestBody);

  @GET
  Observable<HttpResult<FileInfoResult>> getFileInfo(@Url String url, @QueryMap Map<String, String> params);

  @GET
  Observable<HttpResult<EndUploadResult>> endUpload(@Url String url, @QueryMap Map<String, String> params);
}
