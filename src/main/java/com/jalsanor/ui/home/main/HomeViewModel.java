/*
 * Holds activity-scoped state for the home screens. It mirrors the account from AccountManager,
 * exposes ObjectBox-backed live data for unread counts and visible check items, and hands out API
 * observables that callers subscribe to. Construction syncs the stored check items with
 * CheckConfig.CHECK_TYPES before the visible-items query is built, so that query runs over the
 * synced set.
 */
package com.jalsanor.ui.home.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import app.api.AccountManager;
import app.api.ApiClient;

import com.jalsanor.base.App;
import com.jalsanor.bean.Account;
import com.jalsanor.bean.ActivityListResult;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.StatisticsListResult;
import com.jalsanor.db.entity.CheckItemInfo;
import com.jalsanor.db.entity.CheckItemInfo_;
import com.jalsanor.db.entity.UnreadMessageCount;
import com.jalsanor.db.entity.UnreadMessageCount_;
import com.jalsanor.ui.home.check.CheckConfig;

import io.reactivex.Observable;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeViewModel extends AndroidViewModel {
    private MediatorLiveData<Account> accountLive;
    private String token;

    private Box<UnreadMessageCount> unreadBox;
    private ObjectBoxLiveData<UnreadMessageCount> unreadCountLive;
    private Box<CheckItemInfo> checkItemBox;
    private ObjectBoxLiveData<CheckItemInfo> checkItemsLive;
    private Query<CheckItemInfo> checkItemsQuery;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        init(application);
    }

    private void init(Application application) {
        accountLive = new MediatorLiveData<>();
        // Every value emitted by AccountManager's account live data is re-posted on accountLive,
        // which accountLiveData returns.
        accountLive.addSource(AccountManager.getInstance().getAccountLiveData(), accountLive::postValue);
        unreadBox = ((App) getApplication()).getBoxStore().boxFor(UnreadMessageCount.class);
        initData();
    }

    /**
     * Reconciles stored check items against CheckConfig.CHECK_TYPES. Stored types that are no
     * longer configured are removed, and configured types with no stored row are added through
     * buildCheckItem, both in a single transaction. Existing rows keep their stored values, and if
     * two rows share a configured type, both are kept.
     */
    private void initCheckItems() {
        List<CheckItemInfo> oldData = checkItemBox.query().build().find();
        List<CheckItemInfo> toDelete = new ArrayList<>();
        List<Integer> toAdd = new ArrayList<>();

        List<Integer> newData = Arrays.asList(CheckConfig.CHECK_TYPES);
        for (CheckItemInfo checkItem : oldData) {
            if (!newData.contains(checkItem.getCheckType())) {
                toDelete.add(checkItem);
            }
        }
        // A linear scan for each configured type; e.g. configured {1, 2} with stored {2, 5}
        // deletes 5 and adds 1.
        for (int type : newData) {
            boolean exists = false;
            for (int i = 0; i < oldData.size(); i++) {
                if (oldData.get(i).getCheckType() == type) {
                    exists = true;
                }
            }
            if (!exists) {
                toAdd.add(type);
            }
        }
        ((App) getApplication()).getBoxStore().runInTx(() -> {
            for (CheckItemInfo checkItem : toDelete) {
                checkItemBox.remove(checkItem);
            }
            for (int type : toAdd) {
                CheckItemInfo checkItemInfo = buildCheckItem(type);
                checkItemBox.put(checkItemInfo);
            }
        });
    }

    private void initData() {
        // checkItemBox must be assigned before initCheckItems, which reads and writes through it.
        checkItemBox = ((App) getApplication()).getBoxStore().boxFor(CheckItemInfo.class);
        initCheckItems();
        // Selects visible items only, sorted by their order property; checkItemsLiveData wraps
        // this query.
        checkItemsQuery = checkItemBox.query().order(CheckItemInfo_.order).equal(CheckItemInfo_.visiable, true).build();
    }

    @Nullable public String getToken() {
        return token;
    }

    public ObjectBoxLiveData<UnreadMessageCount> unreadCountLiveData() {
        // Built once on first call, so the query holds the user id that is current at that moment.
        if (unreadCountLive == null) {
            unreadCountLive = new ObjectBoxLiveData<>(unreadBox.query().equal(UnreadMessageCount_.uid, AccountManager.getInstance().getUserId()).build());
        }
        return unreadCountLive;
    }

    public ObjectBoxLiveData<CheckItemInfo> checkItemsLiveData() {
        if (checkItemsLive == null) {
            checkItemsLive = new ObjectBoxLiveData<>(checkItemsQuery);
        }
        return checkItemsLive;
    }

    public Observable<HttpResult> fetchVersion() {
        return ApiClient.getInstance().updateAccountInfo();
    }

    @SuppressWarnings("SpellCheckingInspection") public Observable<HttpResult<Account>> login(String username,
                                                                                     String password) {
        return ApiClient.getInstance().login(username, password);
    }

    /**
     * Types 1, 3, 4, 9 and 10 get true as the boolean argument and all others get false. The type
     * is also passed as the third argument, e.g. type 2 gives (2, false, 2).
     */
    private CheckItemInfo buildCheckItem(int type) {
        switch (type) {
            case 1:
            case 4:
            case 3:
            case 9:
            case 10:
                return new CheckItemInfo(type, true, type);
            default:
                return new CheckItemInfo(type, false, type);
        }
    }

    public MediatorLiveData<Account> accountLiveData() {
        return accountLive;
    }

    public Observable<HttpResult<ActivityListResult>> fetchActivities(int page, int pageSize, int type) {
        return ApiClient.getInstance().getActivityList2(page, pageSize, type);
    }

    @SuppressWarnings("SpellCheckingInspection")
    public Observable<HttpResult<StatisticsListResult>> fetchStatistics(long startTime, long endTime,
                                                               int type) {
        return ApiClient.getInstance().getStatisticsList2(startTime, endTime, type);
    }

    public void setToken(String token) {
        this.token = token;
    }
}
