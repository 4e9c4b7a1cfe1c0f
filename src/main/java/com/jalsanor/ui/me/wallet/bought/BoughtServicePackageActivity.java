package com.jalsanor.ui.me.wallet.bought;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import app.databinding2.ActivityBoughtServicePackageBinding;
import app.databinding2.ActivityBoughtServicePackageRvItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.MyPackagesResult;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.PatientUtils;
import com.jalsanor.widget.SpacingItemDecoration;

import java.util.List;

/**
 * The service packages the user has bought, a page at a time, with pull-to-refresh and load-more.
 */
public class BoughtServicePackageActivity extends BaseActivity<ActivityBoughtServicePackageBinding> {
    /**
     * Page size sent to the server and used to count pages from the adapter size.
     */
    private final int pageSize = 10;
    private OrderAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BoughtServicePackageActivity.class));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bought_service_package);
        setUpToolbar(binding.toolbar.toolbar, R.string.me_my_wallet_bought_service_package);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        adapter = new OrderAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 8f)));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(PatientUtils.createEmptyView(this, binding.recyclerView,
                R.drawable.ic_package_empty, R.string.me_my_package_empty, R.string.click_or_swipe_empty_tips,
                v -> {
                    binding.refreshLayout.setRefreshing(true);
                    loadOrders(false);
                }
        ).getRoot());
        adapter.setOnLoadMoreListener(() -> loadOrders(true), binding.recyclerView);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(() -> loadOrders(false));
    }

    @Override
    protected void onLoadComplete() {
        // Shows the spinner because the first load starts without a pull gesture.
        binding.refreshLayout.setRefreshing(true);
        loadOrders(false);
    }

    private void loadOrders(boolean loadMore) {
        // Next page number comes from loaded rows: 20 rows with size 10 gives page 3.
        int pageNo = loadMore ? adapter.getData().size() / pageSize + 1 : 1;
        addDisposable(ApiClient.getInstance().getMyPackageList2(pageNo, pageSize)
                .compose(RxUtils.ioToMainObservable())
                .subscribe(result -> {
                    binding.refreshLayout.setRefreshing(false);
                    List<MyPackagesResult.OrdersBean> orders = result.getEntity().getOrders();
                    // A page shorter than the page size means there is nothing more to load.
                    boolean loadCompleted = orders.isEmpty() || orders.size() < pageSize;
                    if (loadMore) {
                        adapter.addData(orders);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.setNewData(orders);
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
     * One row per bought package; a package no longer valid shows disabled.
     */
    private static class OrderAdapter extends BaseDataBindingQuickAdapter<MyPackagesResult.OrdersBean, BaseDataBindingViewHolder> {
        OrderAdapter(@Nullable List<MyPackagesResult.OrdersBean> data) {
            super(R.layout.activity_bought_service_package_rv_item, data);
        }

        @Override
        protected void convert(BaseDataBindingViewHolder helper, MyPackagesResult.OrdersBean item) {
            ActivityBoughtServicePackageRvItemBinding binding = (ActivityBoughtServicePackageRvItemBinding) helper.getBinding();
            binding.setOrder(item);
        }
    }
}
