/*
 * Builds and caches Retrofit service proxies for JSON calls, downloads and uploads, each created
 * on first request and then reused. Every getter checks its field, takes the class lock, checks
 * again, and only then builds its OkHttpClient through a matching init helper and a Retrofit bound
 * to that client. All four services share BASE_URL, a 30 s read/write timeout and a 20 s connect
 * timeout. They differ in how the client is set up and in whether the shared converter factory or
 * a freshly created one is used. downloadFile chains the download service with a
 * DownloadTransformer.
 */
package com.jalsanor.network;

import com.ihsanbal.logging.Level;

import com.jalsanor.network.converter.GsonConverterFactory;
import com.jalsanor.network.download.DownloadApi;
import com.jalsanor.network.download.DownloadTransformer;
import com.jalsanor.network.upload.UploadApi;

import io.reactivex.Flowable;

import okhttp3.OkHttpClient;
import okhttp3.ConnectionPool;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

public class NetworkManager {

    /**
     * Read and write timeout for every client built here; connect uses the shorter value below.
     */
    private static final int TIMEOUT_SECONDS = 30;
    private static final int SHORT_TIMEOUT_SECONDS = 20;
    private static OkHttpClient loggingClient;
    private static OkHttpClient downloadClient;
    private static ApiService apiService;
    private static OkHttpClient plainClient;
    private static ApiService plainApiService;
    private static DownloadApi downloadService;
    /**
     * Converter factory shared by the main and plain services and returned by getConverterFactory;
     * assigned once in the static block.
     */
    private static final GsonConverterFactory gsonConverterFactory;
    private static OkHttpClient uploadClient;
    private static UploadApi uploadService;

    /**
     * Fixed when the class initializes: the jalsanor.base.url system property if it is set,
     * otherwise the default. Retrofit's baseUrl rejects a URL whose path does not end in "/", so
     * an override must keep the trailing slash or every getter will throw.
     */
    private static final  String BASE_URL = System.getProperty("jalsanor.base.url", "http://api.example:808/");

    static {
        gsonConverterFactory =  GsonConverterFactory.create();
    }

    /**
     * Returns the main service, whose client carries the logging interceptor. Its responses go
     * through the shared converter factory, so int, double, long, String and HttpResult values are
     * read by the lenient adapters registered there.
     */
    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (NetworkManager.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a service.
                if (apiService == null) {
                    // Must run before the builder, because client(...) receives the static field,
                    // which stays null until this helper fills it.
                    initLoggingClient();

                    Retrofit retrofit = new Retrofit.Builder()
                            .client(loggingClient)
                            .baseUrl(BASE_URL)
                            .addConverterFactory(gsonConverterFactory)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();

                    apiService = retrofit.create(ApiService.class);
                }
            }
        }
        return apiService;
    }
    /**
     * Same as getApiService, but the client has no interceptor, so requests carry none of the
     * interceptor's fixed headers; responses still use the shared converter factory.
     */
    public static ApiService getPlainApiService() {
        if (plainApiService == null) {
            synchronized (NetworkManager.class) {
                if (plainApiService == null) {
                    initPlainClient();

                    Retrofit retrofit = new Retrofit.Builder()
                            .client(plainClient)
                            .baseUrl(BASE_URL)
                            .addConverterFactory(gsonConverterFactory)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();

                    plainApiService = retrofit.create(ApiService.class);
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
                    Retrofit retrofit = new Retrofit.Builder()
                            .client(downloadClient)
                            .baseUrl(BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();

                    downloadService = retrofit.create(DownloadApi.class);
                }
            }
        }
        return downloadService;
    }

    /**
     * Exposes the factory used by getApiService and getPlainApiService, for code that needs the
     * same Gson setup outside Retrofit.
     */
    public static GsonConverterFactory getConverterFactory() {
        return gsonConverterFactory;
    }
    /**
     * Upload service, built like the download service but on a client that has its own short-lived
     * connection pool.
     */
    public static UploadApi getUploadService() {
        if (uploadService == null) {
            synchronized (NetworkManager.class) {
                if (uploadService == null) {
                    // 构建一个专门用于上传文件的Retrofit
                    initUploadClient();
                    Retrofit retrofit = new Retrofit.Builder()
                            .client(uploadClient)
                            .baseUrl(BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();

                    uploadService = retrofit.create(UploadApi.class);
                }
            }
        }
        return uploadService;
    }
    
    /**
     * Each init helper checks its own field, so a repeated call never replaces an existing client;
     * the caller's lock keeps the check and the assignment from racing.
     */
    private static void initDownloadClient() {
        if (downloadClient == null) {
            downloadClient = new OkHttpClient
                    .Builder()
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .connectTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new com.ihsanbal.logging.LoggingInterceptor.Builder()
                            .loggable(false)
                            .setLevel(Level.BASIC)
                            .log(4)
                            .tag("HeartApp")
                            .request("Request")
                            .response("Response")
                            .addHeader("versionName", "2.3.11en")
                            .addHeader("versionCode", String.valueOf(49))
                            .addHeader("appLocal", "en")
                            .addHeader("applicationId", "com.en.heartapp")
                            .build()
                    )
                    .build();
        }
    }

    private static void initLoggingClient() {
        if (loggingClient == null) {
            loggingClient = new OkHttpClient
                    .Builder()
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .connectTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new com.ihsanbal.logging.LoggingInterceptor.Builder()
                            .loggable(false)
                            .setLevel(Level.BASIC)
                            .log(4)
                            .tag("HeartApp")
                            .request("Request")
                            .response("Response")
                            .addHeader("versionName", "2.3.11en")
                            .addHeader("versionCode", String.valueOf(49))
                            .addHeader("appLocal","en")
                            .addHeader("applicationId","com.en.heartapp")
                            .build()
                    )
                    .build();
        }
    }

    /**
     * Only the timeouts are set here; there is no interceptor.
     */
    private static void initPlainClient() {
        if (plainClient == null) {
            plainClient = new OkHttpClient
                    .Builder()
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .connectTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
    }

    private static void initUploadClient() {
        if (uploadClient == null) {
            uploadClient = new OkHttpClient.Builder()
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .connectTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                    .addInterceptor(new com.ihsanbal.logging.LoggingInterceptor.Builder()
                            .loggable(false)
                            .setLevel(Level.BASIC)
                            .log(4)
                            .tag("HeartApp")
                            .request("Request")
                            .response("Response")
                            .addHeader("versionName", "2.3.11en")
                            .addHeader("versionCode", String.valueOf(49))
                            .addHeader("appLocal", "en")
                            .addHeader("applicationId", "com.en.heartapp")
                            .build()
                    ).build();
        }
    }
    
    // 提供给外部调用，下载文件
    public static Flowable<Object> downloadFile(String url, String path, String fileName) {
        // A new transformer is created for each call with the target path and file name, so each
        // download stream has its own instance.
        DownloadTransformer transformer = new DownloadTransformer(path, fileName);
        // Wrapping url in Flowable.just and calling the service inside flatMap defers both the
        // lazy service creation and the request until subscription. For example, downloadFile(u,
        // dir, name) with no subscriber only builds the transformer.
        return Flowable.just(url)
                .flatMap(requestUrl -> getDownloadService().downloadFile(requestUrl))
                .compose(transformer);
    }

    public static String getBaseUrl(){
        return BASE_URL;
    }

}
