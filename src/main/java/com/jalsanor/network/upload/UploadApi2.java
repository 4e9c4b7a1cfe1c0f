/*
 * Singleton client for a four-step chunked upload protocol: start, file info, append and end. init
 * must run first, since every request reads the stored UploadConfig for its URL and the stored
 * Account for signing. Each request builds a signed URL, calls the upload service, tags the reply
 * with its entity class through parseResult, and passes it through RxUtils.checkResultCode.
 * Signing sorts all parameter names, joins their values in that order, appends the account token
 * and hashes the result with Md5Util.
 */
package com.jalsanor.network.upload;

import android.text.TextUtils;
import android.util.Log;

import com.jalsanor.bean.Account;
import com.jalsanor.bean.AppendUploadResult;
import com.jalsanor.bean.EndUploadResult;
import com.jalsanor.bean.FileInfoResult;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.StartUploadResult;
import com.jalsanor.network.HttpStatus;
import com.jalsanor.network.NetworkManager;
import com.jalsanor.network.ResultCode;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.Md5Util;

import io.reactivex.Observable;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UploadApi2 {

    private static final UploadApi2 instance = new UploadApi2();

    private UploadConfig uploadConfig;

    private UploadApi2() {

    }

    public static UploadApi2 getInstance() {

        return instance;
    }

    public void init(UploadConfig uploadConfig, Account account) {

        this.uploadConfig = uploadConfig;
        this.account = account;
    }

    private Account account;

    public Observable<HttpResult<StartUploadResult>> startUpload() {

        // buildUrl runs when startUpload is called, not on subscription, so a NOT_LOGGED_IN
        // HttpStatus is thrown straight to the caller rather than delivered to onError.
        return NetworkManager.getUploadService().startUpload(buildUrl(uploadConfig.getStartUpload(), null))
                .flatMap(httpResult -> {
                    Log.d("Upload", "startUploadResultHttpResult:  " + httpResult);
                    return parseResult(httpResult, StartUploadResult.class);
                })
                .compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<FileInfoResult>> getFileInfo(String fileId) {

        // The map is created now but filled inside flatMap, so signing and the stamp happen at
        // subscription time and a signing failure arrives as onError.
        return Observable.just(new HashMap<String, String>())
                .flatMap(params -> {
                    params.put("file_id", fileId);
                    String requestUrl = buildUrl(uploadConfig.getFileInfo(), params);
                    // params holds only file_id here, because buildSignedUrl removes the fields it
                    // added for signing.
                    return NetworkManager.getUploadService().getFileInfo(requestUrl, params);
                })
                .flatMap(getFileInfoResultHttpResult -> parseResult(getFileInfoResultHttpResult, FileInfoResult.class))
                .compose(RxUtils.checkResultCode());
    }

    public String buildUrl(String url, Map<String, String> params) {

        return buildSignedUrl(url, params, false);
    }

    /**
     * Appends stamp, sign, user_id and app_id as a query string to url. The sign covers the
     * caller's params plus app_id, stamp and user_id; those three are put into the map only for
     * signing and removed before returning, so the caller's map ends up as it started. A null map
     * is treated as empty.
     */
    public String buildSignedUrl(String url, Map<String, String> params, boolean signFileFields) {

        if (params == null) {
            params = new HashMap<>();
        }
        StringBuilder sb = new StringBuilder("?");
        // With signFileFields set, the caller's params are also written into the query string.
        if (signFileFields) {
            for (Map.Entry<String, String> field : params.entrySet()) {
                sb.append(field.getKey())
                        .append("=")
                        .append(field.getValue())
                        .append("&");
            }
        }
        params.put("app_id", "YOUR_APP_ID");
        // Seconds since the epoch; the same value is both signed and sent in the query.
        String stamp = String.valueOf((int) (System.currentTimeMillis() / 1000));
        params.put("stamp", stamp);
        String userId = "";
        if (account != null) {
            // An account with an empty token or a trial user ends with NOT_LOGGED_IN; with no
            // account, user_id stays empty and out of the sign, and signParams then throws.
            if (TextUtils.isEmpty(account.getToken()) || account.getUser().isTrial()) {
                throw new HttpStatus(ResultCode.NOT_LOGGED_IN.getCode(), ResultCode.NOT_LOGGED_IN.getDefaultMessage());
            }
            userId = String.valueOf(account.getUser().getId());
            params.put("user_id", userId);
        }
        String sign = signParams(params);
        sb.append("stamp=")
                .append(stamp)
                .append("&sign=")
                .append(sign)
                .append("&user_id=")
                .append(userId)
                .append("&app_id=")
                .append("YOUR_APP_ID");
        params.remove("app_id");
        params.remove("stamp");
        params.remove("user_id");
        return url + sb.toString();
    }

    public UploadConfig getUploadConfig() {

        return uploadConfig;
    }

    /**
     * Example: {file_id=f1, app_id=A, stamp=S, user_id=U} sorts to app_id, file_id, stamp, user_id
     * and hashes the string A, f1, S, U followed by the token. Values are joined with no
     * separator, and a null value is appended as the text null.
     */
    private String signParams(Map<String, String> params) {

        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        String[] keys = new String[params.size()];
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            keys[i] = entry.getKey().toString();
            i++;
        }
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(params.get(key));
        }
        if (account == null || TextUtils.isEmpty(account.getToken())) {
            throw new HttpStatus(ResultCode.NOT_LOGGED_IN.getCode(), ResultCode.NOT_LOGGED_IN.getDefaultMessage());
        }
        sb.append(account.getToken());
        return Md5Util.md5String(sb.toString());
    }

    /**
     * Sends length bytes of file starting at offset as the body; offset and file_id are both
     * signed and written into the query string through signFileFields.
     */
    public Observable<HttpResult<AppendUploadResult>> appendChunk(File file, String fileId, int offset,
                                                         int length) {

        return Observable.just(new HashMap<String, String>())
                .flatMap(params -> {
                    FileChunkRequestBody body = new FileChunkRequestBody(file, offset, length);
                    params.put("file_id", fileId);
                    params.put("offset", String.valueOf(offset));
                    String url = buildSignedUrl(uploadConfig.getAppendUpload(), params, true);
                    return NetworkManager.getUploadService().appendUpload(url, body);
                })
                .flatMap(appendUploadResultHttpResult -> parseResult(appendUploadResultHttpResult, AppendUploadResult.class))
                .compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<EndUploadResult>> endUpload(String fileId) {

        return Observable.just(new HashMap<String, String>())
                .flatMap(params -> {
                    params.put("file_id", fileId);
                    String url = buildUrl(uploadConfig.getEndUpload(), params);
                    return NetworkManager.getUploadService().endUpload(url, params);
                })
                .flatMap(endUploadResultHttpResult -> parseResult(endUploadResultHttpResult, EndUploadResult.class))
                .compose(RxUtils.checkResultCode());
    }

    /**
     * Tags the result with its entity class and rewraps it so it can be chained with flatMap and checked
     * by checkResultCode.
     */
    private <T> Observable<HttpResult<T>> parseResult(HttpResult<T> result, Class<T> entityClass) {

        result.setEntity(entityClass);
        return Observable.just(result);
    }

    public Account getAccount() {

        return account;
    }

}
