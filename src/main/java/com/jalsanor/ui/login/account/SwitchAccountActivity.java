/*
 * Lists the accounts stored on this device, marks the current user's row and signs in again as
 * whichever other account is tapped, using that account's stored name and password. Rows come from
 * AccountManager's live query, so the list redraws on each change. A successful sign-in puts the
 * stored name and password on the returned user, hands the account to AccountManager, opens the
 * main screen and closes this one. A failed one goes to onNetWorkError. Tapping the title opens
 * the sign-in screen for a new account.
 */
package com.jalsanor.ui.login.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.AccountManager;
import app.api.ApiClient;
import app.databinding2.AccountListBindingBase;
import app.databinding2.AccountListRvItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.Account;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.login.signin.LoginActivity;

import java.util.List;

/**
 * Lists the accounts signed in before on this device; tapping another one signs in with its stored
 * account name and password.
 */
public class SwitchAccountActivity extends BaseActivity<AccountListBindingBase> {
    /**
     * Created in onRenderFinish; its rows are filled only by the live query observed there.
     */
    private AccountAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SwitchAccountActivity.class));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_switch_account);
        setUpToolbar(binding.toolbar.toolbar, R.string.login_switch_account);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // Starts with no data; the first emission of the account query fills it.
        adapter = new AccountAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A null item is possible here, and switchTo ignores it.
        adapter.setOnItemClickListener((adapter1, view, position) -> switchTo(adapter.getItem(position)));
        // Bound to this screen's lifecycle; each emission replaces the whole list, and rebinding
        // recomputes the check mark for every row.
        AccountManager.getInstance().getAccountLiveQuery().observe(this, adapter::setNewData);
        // Another account signs in on the sign-in screen.
        binding.title.setOnClickListener(v -> LoginActivity.start(this));
    }

    /**
     * Does nothing for a null item or for the account already signed in, so tapping the checked
     * row sends no request.
     */
    private void switchTo(@Nullable AccountInfo accountInfo) {
        // The current account needs no new sign-in.
        if (accountInfo == null || accountInfo.getId() == AccountManager.getInstance().getUserId()) {
            return;
        }
        String accountName = accountInfo.getAccountName();
        String password = accountInfo.getPassword();
        addDisposable(ApiClient.getInstance().login(accountName, password)
                .compose(RxUtils.ioToMainObservable())
                .subscribe((HttpResult<Account> result) -> {
                    Account account = result.getEntity();
                    // Keep the stored account name and password on the returned user
                    account.getUser().setAccountName(accountName);
                    account.getUser().setPassword(password);
                    // The account is recorded before the main screen starts.
                    AccountManager.getInstance().login(account);
                    MainActivity.start(this);
                    // Closes this screen so that Back from the main screen does not return here.
                    finish();
                }, this::onNetWorkError));
    }

    /**
     * One row per stored account; the current account carries the check mark.
     */
    private static class AccountAdapter extends BaseDataBindingQuickAdapter<AccountInfo, BaseDataBindingViewHolder> {
        /**
         * Accepts null, which the base adapter is given as is.
         */
        AccountAdapter(@Nullable List<AccountInfo> data) {
            super(R.layout.account_list_rv_item, data);
        }

        @Override
        protected void convert(BaseDataBindingViewHolder helper, AccountInfo item) {
            AccountListRvItemBinding binding = (AccountListRvItemBinding) helper.getBinding();
            binding.setAccountInfo(item);
            // Compares the row's id with the signed-in user's id. For example, ids 7 and 7 show
            // the check mark, and 7 and 9 hide it.
            boolean current = item.getId() == AccountManager.getInstance().getUserId();
            // Both branches are set because rows are recycled. GONE also frees the icon's space.
            binding.checkedIcon.setVisibility(current ? View.VISIBLE : View.GONE);
        }
    }
}
