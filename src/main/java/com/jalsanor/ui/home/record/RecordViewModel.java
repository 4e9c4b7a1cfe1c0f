/*
 * Builds and runs the local record query and forwards remote record list requests to the API
 * client. Every local query is limited to the current account's user id. rebuildQuery replaces the
 * stored query, and findRecords pages through whichever query was built last.
 */
package com.jalsanor.ui.home.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.api.AccountManager;
import app.api.ApiClient;
import app.api.RecordUploadManager;

import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.RemoteRecordListResult;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.LocalRecord_;

import io.reactivex.Observable;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.Collections;
import java.util.List;

public class RecordViewModel extends AndroidViewModel {

    private Query<LocalRecord> query;

    public RecordViewModel(@NonNull Application application) {
        super(application);

        // The default query sorts by creation time, newest first.
        query = RecordUploadManager.getInstance().getBox().query()
                .equal(LocalRecord_.uid, AccountManager.getInstance().getUserId())
                .contains(LocalRecord_.condition, "")
                .orderDesc(LocalRecord_.createdTime)
                .build();
    }

    /**
     * The keyword is matched against the condition field. Status is matched against the flag
     * field, and -1 for type or status leaves that filter out. A time range applies only when the
     * end is positive and after the start; for example, a range of -1 and -1 adds no time clause.
     * This query sorts by id, newest first.
     */
    public void rebuildQuery(int type, int status, @NonNull String keyword, long startTime, long endTime) {
        QueryBuilder<LocalRecord> builder = RecordUploadManager.getInstance().getBox().query()
                .equal(LocalRecord_.uid, AccountManager.getInstance().getUserId())
                .contains(LocalRecord_.condition, keyword);
        if (endTime > 0 && endTime > startTime) {
            builder.between(LocalRecord_.createdTime, startTime, endTime);
        }
        if (type != -1) { // -1: ALL
            builder.equal(LocalRecord_.type, type);
        }
        if (status != -1) {// -1: ALL
            builder.equal(LocalRecord_.flag, status);
        }
        query = builder.orderDesc(LocalRecord_.id).build();
    }

    /**
     * Offset and limit are passed straight to the query, so the caller does the paging. For
     * example, offset 20 with limit 20 gives the third page of 20.
     */
    public List<LocalRecord> findRecords(long offset, long limit) {
        if (query == null) {
            return Collections.emptyList();
        }
        return query.find(offset, limit);
    }

    public Observable<HttpResult<RemoteRecordListResult>> fetchRemoteRecords(int page, int pageSize) {
        return ApiClient.getInstance().getRemoteRecordList(page, pageSize);
    }

    /**
     * The filter values are read from the presenter at call time, so the request carries whatever
     * the presenter holds at that moment.
     */
    public Observable<HttpResult<RemoteRecordListResult>> fetchFilteredRemoteRecords(int page, int pageSize, RecordFragmentPresenter recordFragmentPresenter) {
        return ApiClient.getInstance().getRemoteRecordsPaged(page, pageSize, recordFragmentPresenter.getSelectedType(),
                recordFragmentPresenter.getStoplightStatus(),
                recordFragmentPresenter.getStartTime(),
                recordFragmentPresenter.getEndTime(),
                recordFragmentPresenter.getKeyword(),
                recordFragmentPresenter.getConsultationStatus(),
                recordFragmentPresenter.getRecordStatus());
    }
}
