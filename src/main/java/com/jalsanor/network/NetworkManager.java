package com.jalsanor.network;

import b.h.a.c_2;

import com.jalsanor.network.converter.GsonConverterFactory;
import com.jalsanor.network.download.DownloadApi;
import com.jalsanor.network.download.DownloadTransformer;
import com.jalsanor.network.upload.UploadApi;

import d.a.l_2;

import e.L;
import e.r;

import app.lookup.H;
import h.a.a.h_2;

import java.util.concurrent.TimeUnit;

public class NetworkManager {

    private static final int TIMEOUT_SECONDS = 30;
    private static final int SHORT_TIMEOUT_SECONDS = 20;
    private static L loggingClient;
    private static L downloadClient;
    private static ApiService apiService;
    private static L plainClient;
    private static ApiService plainApiService;
    private static DownloadApi downloadService;
    private static final GsonConverterFactory gsonConverterFactory;
    private static L uploadClient;
    private static UploadApi uploadService;

    private static final  String BASE_URL = "http://api.example:808/";

    static {
        gsonConverterFactory =  GsonConverterFactory.create();
    }

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (NetworkManager.class) {
                if (apiService == null) {
                    initLoggingClient();

                    H retrofit = new H.a_2()
                            .a(loggingClient)
                            .a(BASE_URL)
                            .a(gsonConverterFactory)
                            .a(h_2.a())
                            .a();

                    apiService = retrofit.a(ApiService.class);
                }
            }
        }
        return apiService;
    }
    public static ApiService getPlainApiService() {
        if (plainApiService == null) {
            synchronized (NetworkManager.class) {
                if (plainApiService == null) {
                    initPlainClient();

                    H retrofit = new H.a_2()
                            .a(plainClient)
                            .a(BASE_URL)
                            .a(gsonConverterFactory)
                            .a(h_2.a())
                            .a();

                    plainApiService = retrofit.a(ApiService.class);
                }
            }
        }
        return plainApiService;
    }
    public static DownloadApi getDownloadService() {
        if (downloadService == null) {
            synchronized (NetworkManager.class) {
                if (downloadService == null) {
                    // 构建一个专门用于文件下载的Retrofit，使用单独的 响应解析器
                    initDownloadClient();
                    H retrofit = new H.a_2()
                            .a(downloadClient)
                            .a(BASE_URL)
                            .a(GsonConverterFactory.create())
                            .a(h_2.a())
                            .a();

                    downloadService = retrofit.a(DownloadApi.class);
                }
            }
        }
        return downloadService;
    }

    public static GsonConverterFactory getConverterFactory() {
        return gsonConverterFactory;
    }
    public static UploadApi getUploadService() {
        if (uploadService == null) {
            synchronized (NetworkManager.class) {
                if (uploadService == null) {
                    // 构建一个专门用于上传文件的Retrofit
                    initUploadClient();
                    H retrofit = new H.a_2()
                            .a(uploadClient)
                            .a(BASE_URL)
                            .a(GsonConverterFactory.create())
                            .a(h_2.a())
                            .a();

                    uploadService = retrofit.a(UploadApi.class);
                }
            }
        }
        return uploadService;
    }
    
    private static void initDownloadClient() {
        if (downloadClient == null) {
            downloadClient = new L
                    .a_2()
                    .d(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .e(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .b(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .a(new b.h.a.j.a_2()
                            .c(false)
                            .a(c_2.BASIC)
                            .a(4)
                            .c("HeartApp")
                            .a("Request")
                            .b("Response")
                            .a("versionName", "2.3.11en")
                            .a("versionCode", String.valueOf(49))
                            .a("appLocal", "en")
                            .a("applicationId", "com.en.heartapp")
                            .a()
                    )
                    .a();
        }
    }

    private static void initLoggingClient() {
        if (loggingClient == null) {
            loggingClient = new L
                    .a_2()
                    .d(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .e(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .b(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .a(new b.h.a.j.a_2()
                            .c(false)
                            .a(c_2.BASIC)
                            .a(4)
                            .c("HeartApp")
                            .a("Request")
                            .b("Response")
                            .a("versionName", "2.3.11en")
                            .a("versionCode", String.valueOf(49))
                            .a("appLocal","en")
                            .a("applicationId","com.en.heartapp")
                            .a()
                    )
                    .a();
        }
    }

    private static void initPlainClient() {
        if (plainClient == null) {
            plainClient = new L
                    .a_2()
                    .d(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .e(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .b(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .a();
        }
    }

    private static void initUploadClient() {
        if (uploadClient == null) {
            uploadClient = new L.a_2()
                    .d(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .e(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .b(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .a(new r(5, 1, TimeUnit.SECONDS))
                    .a(new b.h.a.j.a_2()
                            .c(false)
                            .a(c_2.BASIC)
                            .a(4)
                            .c("HeartApp")
                            .a("Request")
                            .b("Response")
                            .a("versionName", "2.3.11en")
                            .a("versionCode", String.valueOf(49))
                            .a("appLocal", "en")
                            .a("applicationId", "com.en.heartapp")
                            .a()
                    ).a();
        }
    }
    
    // 提供给外部调用，下载文件
    public static l_2<Object> downloadFile(String url, String path, String fileName) {
        DownloadTransformer transformer = new DownloadTransformer(path, fileName);
        return l_2.i(url)
                .p(requestUrl -> getDownloadService().downloadFile(requestUrl))
                .a(transformer);
    }

    public static String getBaseUrl(){
        return BASE_URL;
    }

}
