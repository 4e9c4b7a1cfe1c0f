/*
 * Wallet screen: a list of menu rows under a header that shows the account balance. The header is
 * filled from the view model's stored live data. loadBalance refreshes the balance from the
 * network and saves the result back into storage, which makes the observer update the header. A
 * refresh_balance event carrying true triggers the same reload, and tapping a row opens the screen
 * matched to that row's icon.
 */
package com.jalsanor.ui.me.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.api.EventBus;
import app.databinding2.BalanceBindingBase;
import app.databinding2.WalletBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.jalsanor.R;
import com.jalsanor.adapter.SimpleListAdapter;
import com.jalsanor.adapter.SimpleListEntity;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.db.entity.Balance;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.me.wallet.bill.BillActivity;
import com.jalsanor.ui.me.wallet.bought.BoughtServicePackageActivity;
import com.jalsanor.ui.me.wallet.paymentpassword.ModifyPaymentPasswordActivity;
import com.jalsanor.ui.me.wallet.topup.TopUpActivity;
import com.jalsanor.utils.PatientUtils;
import com.jalsanor.utils.ResourceUtil;
import com.jalsanor.utils.StatusBarUtils;

public class MyWalletActivity extends BaseActivity<WalletBinding> implements BaseQuickAdapter.OnItemClickListener {
    private SimpleListAdapter listAdapter;
    private BalanceBindingBase headBinding;
    private WalletViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        // setupList must run first because it creates headBinding, which the next line uses.
        setupList();
        headBinding.backButton.setOnClickListener(v -> onBackPressed());

        EventBus.getInstance().getEvent("refresh_balance", Boolean.class).observe(this, refresh -> {
            // Null or false values are ignored; only true reloads.
            if (refresh != null && refresh)
                loadBalance();
        });
    }

    private void setupList() {
        listAdapter = SimpleListAdapter.create(R.layout.activity_my_wallet_rv_item
                , ResourceUtil.getResourceIds(this, R.array.me_my_wallet_icons)
                , ResourceUtil.getResourceIds(this, R.array.me_my_wallet_texts)
        );
        listAdapter.setOnItemClickListener(this);

        // Inflated against the RecyclerView for its layout parameters but not attached, because
        // the adapter adds it as a header view.
        headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_my_wallet_rv_item_head, binding.recyclerView, false);

        listAdapter.addHeaderView(headBinding.getRoot());
        binding.recyclerView.addItemDecoration(new WalletItemDecoration(this));
        binding.recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final SimpleListEntity entity = (SimpleListEntity) adapter.getItem(position);
        if (entity == null) {
            return;
        }
        // Routing uses the row's icon resource rather than its position, so reordering the icon
        // and text arrays together keeps each row opening the same screen. An icon not listed here
        // does nothing.
        switch (entity.getIconRes()) {
            case R.drawable.ic_me_my_wallet_bill:
                BillActivity.start(this);
                break;
            case R.drawable.ic_me_my_wallet_bought_service_package:
                BoughtServicePackageActivity.start(this);
                break;
            case R.drawable.ic_me_my_wallet_password:
                ModifyPaymentPasswordActivity.start(this);
                break;
            case R.drawable.ic_me_my_wallet_top_up:
                TopUpActivity.start(this);
                break;
        }
    }

    @Override
    protected void onLoadComplete() {
        viewModel.getBalanceLiveData().observe(this, balances -> {
            // A null or empty list shows a balance of zero; otherwise the first stored record is
            // used.
            double realBalance = (balances != null && balances.size() > 0) ? balances.get(0).getBalance() : 0d;
            headBinding.balanceText.setText(PatientUtils.formatMoney(realBalance));
        });
        // The observer is registered before the fetch, so the saved result appears as soon as
        // storage changes.
        loadBalance();
    }

    private void loadBalance() {
        addDisposable(
                viewModel.fetchBalance()
                        .compose(RxUtils.ioToMainObservable())
                        .subscribe(
                                result -> {
                                    Balance balance = result.getEntity();
                                    // The result goes through storage rather than straight to the
                                    // text view, so the observer in onLoadComplete updates the
                                    // header.
                                    viewModel.saveBalance(balance);
                                },
                                this::onNetWorkError
                        )
        );
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.applyLightStatusBar(this);
        StatusBarUtils.applyStatusBarPadding(this);
    }
}
