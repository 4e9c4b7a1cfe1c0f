/*
 * Binds fixed query arguments into an RxJava Function. The constructor captures the login, paging,
 * filter and time range values, and apply() takes the form-field map from upstream and passes it,
 * last and after the captured values, to ApiClient.queryRecordList. Each apply call starts a new
 * request with the same captured values, so one instance can serve repeated emissions.
 */
package app.api;

import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.RemoteRecordListResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;

/**
 * Fills the record list query into the given map and starts the request through
 * ApiClient.queryRecordList, with the arguments in the order they were given.
 */
final class RecordListRequest implements Function<HashMap<String, String>, ObservableSource<HttpResult<RemoteRecordListResult>>> {

    private final ApiClient apiClient;
    private final int loginId;
    private final int keepLines;
    private final int pageIndex;
    private final boolean isDownloadForAdd;
    private final int aid;
    private final int resultCode;
    /**
     * Bounds of the time range in milliseconds, passed on unchanged.
     */
    private final long startTimeMs;
    private final long endTimeMs;
    private final int reportState;
    private final int userType;
    private final String key;

    RecordListRequest(ApiClient apiClient, int loginId, int keepLines, int pageIndex, boolean isDownloadForAdd, int aid, int resultCode,
                      long startTimeMs, long endTimeMs, int reportState, int userType, String key) {
        this.apiClient = apiClient;
        this.loginId = loginId;
        this.keepLines = keepLines;
        this.pageIndex = pageIndex;
        this.isDownloadForAdd = isDownloadForAdd;
        this.aid = aid;
        this.resultCode = resultCode;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.reportState = reportState;
        this.userType = userType;
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ObservableSource<HttpResult<RemoteRecordListResult>> apply(HashMap<String, String> formFields) throws Exception {
        // Returns whatever observable queryRecordList builds; this class adds no handling of its
        // own.
        return apiClient.queryRecordList(loginId, keepLines, pageIndex, isDownloadForAdd, aid, resultCode,
                startTimeMs, endTimeMs, reportState, userType, key, formFields);
    }
}
