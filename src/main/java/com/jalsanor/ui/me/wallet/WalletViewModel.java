/*
 * Keeps the current user's balance in an ObjectBox box and exposes it as live data. fetchBalance
 * only returns the network call; the caller subscribes and passes the result to saveBalance.
 */
package com.jalsanor.ui.me.wallet;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.api.AccountManager;
import app.api.ApiClient;

import com.jalsanor.base.App;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.db.entity.Balance;
import com.jalsanor.db.entity.Balance_;

import io.reactivex.Observable;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

import java.util.List;

public class WalletViewModel extends AndroidViewModel {
    private final Box<Balance> balanceBox;
    private ObjectBoxLiveData<Balance> balanceLiveData;

    public WalletViewModel(Application application) {
        super(application);
        balanceBox = ((App) application).getBoxStore().boxFor(Balance.class);
    }

    public void saveBalance(Balance balance) {
        // Stamping the current user id makes the record match the uid-filtered query behind the
        // live data.
        balance.setUid(AccountManager.getInstance().getUserId());
        // getValue() may be null before the live data has delivered, so the box is queried directly then.
        List<Balance> balances = getBalanceLiveData().getValue();
        if (balances == null) {
            balances = balanceBox.query().equal(Balance_.uid, AccountManager.getInstance().getUserId()).build().find();
        }
        if (balances.size() == 0) {
            balanceBox.put(balance);
        } else {
            // Only the first matching record is updated; a new row is added only when none exists.
            balances.get(0).setBalance(balance.getBalance());
            balanceBox.put(balances.get(0));
        }
    }

    public Observable<HttpResult<Balance>> fetchBalance() {
        return ApiClient.getInstance().getBalance2();
    }

    public ObjectBoxLiveData<Balance> getBalanceLiveData() {
        if (balanceLiveData == null) {
            // Created once, so its query uses the user id that was current at the first call.
            balanceLiveData = new ObjectBoxLiveData<>(balanceBox.query().equal(Balance_.uid, AccountManager.getInstance().getUserId()).build());
        }
        return balanceLiveData;
    }
}
