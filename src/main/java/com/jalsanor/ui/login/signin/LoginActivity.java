/*
 * Signs in with account and password typed in or picked from earlier accounts. onRenderFinish ties
 * the view model to the layout, feeds the stored accounts into the account field's drop-down and
 * prefills the last non-trial account on a fresh start. It then routes sign-in button taps to
 * login(). login() checks both fields, sends the request through the view model, and on success
 * puts the typed values on the returned user. It then hands the account to AccountManager, opens
 * the main screen and finishes. The drop-down adapter keeps the full account list and a filtered
 * one that it shows.
 */
package com.jalsanor.ui.login.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.api.AccountManager;
import app.databinding2.AccountListItemBinding;
import app.databinding2.ActivityLoginBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.Account;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in with account and password. The account field offers the accounts signed in before on
 * this device, and picking one fills in its password.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Obtained in onRenderFinish; login() depends on it, so sign-in works only after rendering.
     */
    private LoginViewModel viewModel;
    /**
     * Filled by the account live query; filtering replaces only its shown list.
     */
    private AccountAdapter accountAdapter;

    /**
     * Starts sign-in as a new task, so nothing signed in stays behind it, e.g. after logging out.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK, which is why both flags are set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    /**
     * Binding can still be null if the screen is destroyed before rendering, hence the check.
     */
    @Override
    protected void onDestroy() {
        // Clear the password field
        if (binding != null) {
            binding.passwordInput.setText(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // ViewModelProviders keeps the same view model across configuration changes such as
        // rotation.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        binding.setViewModel(viewModel);
        // Needed so that LiveData in the view model, such as password visibility, updates the
        // layout.
        binding.setLifecycleOwner(this);
        // The binding sets its own listeners on its first pass; run it now so the sign-in
        // listener below is the one that stays on the button.
        binding.executePendingBindings();

        accountAdapter = new AccountAdapter();
        binding.accountInput.setAdapter(accountAdapter);
        // The position refers to the filtered list the drop-down shows, which getItem also reads.
        binding.accountInput.setOnItemClickListener((parent, view, position, id) ->
                fillAccount(accountAdapter.getItem(position)));
        AccountManager.getInstance().getAccountLiveQuery().observe(this, accountAdapter::setAccounts);

        // The last account signed in is offered first, unless it was the trial account.
        AccountInfo lastLogin = AccountManager.getInstance().getLastLogin();
        // Only on a fresh start, so after recreation the restored field contents are not
        // overwritten.
        if (savedInstanceState == null && lastLogin != null && !lastLogin.isTrial()) {
            fillAccount(lastLogin);
        }

        addDisposable(setOnClick(binding.loginButton).subscribe(view -> login()));
    }

    /**
     * Passing false to setText skips filtering, so the drop-down does not pop open. The cursor is
     * then moved to the end of the name.
     */
    private void fillAccount(AccountInfo accountInfo) {
        binding.accountInput.setText(accountInfo.getAccountName(), false);
        binding.accountInput.setSelection(binding.accountInput.length());
        binding.passwordInput.setText(accountInfo.getPassword());
    }

    /**
     * Checks the account before the password, so an empty form gives only the account warning on
     * that tap.
     */
    private void login() {
        String account = binding.accountInput.getText().toString();
        String password = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showWarning(this, R.string.login_account_cannot_null);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showWarning(this, R.string.login_password_cannot_null);
            return;
        }
        addDisposable(viewModel.login(account, password)
                .compose(RxUtils.ioToMainObservable())
                .compose(binding.loginButton.loadingTransformer())
                .subscribe((HttpResult<Account> result) -> {
                    // The typed values are put on the user, not values from the response, before
                    // AccountManager records the account.
                    Account accountEntity = result.getEntity();
                    // Keep the entered account name and password on the returned user
                    accountEntity.getUser().setPassword(password);
                    accountEntity.getUser().setAccountName(account);
                    AccountManager.getInstance().login(accountEntity);
                    MainActivity.start(this);
                    finish();
                }, this::onNetWorkError));
    }

    /**
     * Drop-down of the stored accounts, filtered by what the account field starts with.
     */
    private static class AccountAdapter extends BaseAdapter implements Filterable {
        /**
         * The adapter's own copy of every stored account; the filter always searches this full
         * list.
         */
        private List<AccountInfo> accounts = new ArrayList<>();
        /**
         * Rows currently offered; at first and after each setAccounts it is the same list object
         * as accounts.
         */
        private List<AccountInfo> shown = new ArrayList<>();

        void setAccounts(@Nullable List<AccountInfo> accounts) {
            // Null becomes an empty list. Copying keeps later changes to the caller's list from
            // reaching the adapter.
            this.accounts = accounts == null ? new ArrayList<>() : new ArrayList<>(accounts);
            // A new account list drops any earlier filter result.
            shown = this.accounts;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public AccountInfo getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the stored entity id as the row id.
            return shown.get(position).getEntityId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AccountListItemBinding itemBinding;
            // A new row is inflated the first time; a recycled row reuses the binding already
            // attached to its view.
            if (convertView == null) {
                itemBinding = AccountListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            } else {
                itemBinding = DataBindingUtil.getBinding(convertView);
            }
            itemBinding.setAccountInfo(getItem(position));
            // Applies the new account right away, so a recycled row does not briefly show the
            // previous one.
            itemBinding.executePendingBindings();
            return itemBinding.getRoot();
        }

        @Override
        public Filter getFilter() {
            // A new Filter is built on each call.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<AccountInfo> matched = new ArrayList<>();
                    for (AccountInfo accountInfo : accounts) {
                        String name = accountInfo.getAccountName();
                        // An empty constraint keeps every account. Otherwise the name must start
                        // with the typed text, case-sensitively: "ab" matches "abc" but not "Abc"
                        // or "xab". Accounts with no name are kept only when the constraint is
                        // empty.
                        if (TextUtils.isEmpty(constraint) || (name != null && name.startsWith(constraint.toString()))) {
                            matched.add(accountInfo);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matched;
                    results.count = matched.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread; from now on, getItem and getCount read the filtered
                    // list.
                    shown = (List<AccountInfo>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // This text goes into the account field when a suggestion is chosen.
                    return ((AccountInfo) resultValue).getAccountName();
                }
            };
        }
    }
}
