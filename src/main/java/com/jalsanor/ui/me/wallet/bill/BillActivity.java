package com.jalsanor.ui.me.wallet.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import app.databinding2.BillBinding;
import app.databinding2.BillBindingBase;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.BillResult;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.PatientUtils;
import com.jalsanor.widget.SpacingItemDecoration;

import java.util.List;

/**
 * The wallet's bills (top-ups, refunds, purchases...), a page at a time, with pull-to-refresh and
 * load-more.
 */
public class BillActivity extends BaseActivity<BillBinding> {
    /**
     * Page size sent to the server and used to count pages from the adapter size.
     */
    private final int pageSize = 10;
    private BillAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BillActivity.class));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill);
        setUpToolbar(binding.headerBinding.toolbar, R.string.me_my_wallet_bill);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        adapter = new BillAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 8f)));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(PatientUtils.createEmptyView(this, binding.recyclerView,
                R.drawable.ic_bill_empty, R.string.me_my_wallet_bill_empty, R.string.click_or_swipe_empty_tips,
                v -> {
                    binding.refreshLayout.setRefreshing(true);
                    loadBills(false);
                }
        ).getRoot());
        adapter.setOnLoadMoreListener(() -> loadBills(true), binding.recyclerView);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(() -> loadBills(false));
    }

    @Override
    protected void onLoadComplete() {
        // Shows the spinner because the first load starts without a pull gesture.
        binding.refreshLayout.setRefreshing(true);
        loadBills(false);
    }

    private void loadBills(boolean loadMore) {
        // Next page number comes from loaded rows: 20 rows with size 10 gives page 3.
        int pageNo = loadMore ? adapter.getData().size() / pageSize + 1 : 1;
        addDisposable(ApiClient.getInstance().getBill2(pageNo, pageSize)
                .compose(RxUtils.ioToMainObservable())
                .subscribe(result -> {
                    binding.refreshLayout.setRefreshing(false);
                    List<BillResult.BillBean> bills = result.getEntity().getList();
                    // A page shorter than the page size means there is nothing more to load.
                    boolean loadCompleted = bills.isEmpty() || bills.size() < pageSize;
                    if (loadMore) {
                        adapter.addData(bills);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.setNewData(bills);
                    }
                    if (loadCompleted) {
                        adapter.loadMoreEnd();
                    }
                }, throwable -> {
                    onNetWorkError(throwable);
                    binding.refreshLayout.setRefreshing(false);
                    if (loadMore) {
                        adapter.loadMoreFail();
                    }
                }));
    }

    /**
     * One row per bill.
     */
    private static class BillAdapter extends BaseDataBindingQuickAdapter<BillResult.BillBean, BaseDataBindingViewHolder> {
        BillAdapter(@Nullable List<BillResult.BillBean> data) {
            super(R.layout.activity_bill_rv_item, data);
        }

        @Override
        protected void convert(BaseDataBindingViewHolder helper, BillResult.BillBean item) {
            BillBindingBase binding = (BillBindingBase) helper.getBinding();
            binding.setBill(item);
        }
    }
}
