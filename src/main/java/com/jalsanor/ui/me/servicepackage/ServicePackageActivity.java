package com.jalsanor.ui.me.servicepackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import app.databinding2.RecordBindingBase;
import app.databinding2.ServicePackageItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.PackageBean;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.widget.SpacingItemDecoration;

import java.util.List;

/**
 * The service packages on offer, a page at a time, with pull-to-refresh and load-more.
 */
public class ServicePackageActivity extends BaseActivity<RecordBindingBase> {
    /**
     * Page size sent to the server and used to count pages from the adapter size.
     */
    private final int pageSize = 10;
    private PackageAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ServicePackageActivity.class));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_package);
        setUpToolbar(binding.markBinding.toolbar, R.string.me_service_package);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        adapter = new PackageAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 8f)));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> loadPackages(true), binding.recyclerView);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(() -> loadPackages(false));
    }

    @Override
    protected void onLoadComplete() {
        // Shows the spinner because the first load starts without a pull gesture.
        binding.refreshLayout.setRefreshing(true);
        loadPackages(false);
    }

    private void loadPackages(boolean loadMore) {
        // Next page number comes from loaded rows: 20 rows with size 10 gives page 3.
        int pageNo = loadMore ? adapter.getItemCount() / pageSize + 1 : 1;
        addDisposable(ApiClient.getInstance().getPackageList2(pageNo, pageSize)
                .compose(RxUtils.ioToMainObservable())
                .subscribe(result -> {
                    binding.refreshLayout.setRefreshing(false);
                    List<PackageBean> packages = result.getEntity().getPackages();
                    // A page shorter than the page size means there is nothing more to load.
                    boolean loadCompleted = packages.isEmpty() || packages.size() < pageSize;
                    if (loadMore) {
                        adapter.addData(packages);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.setNewData(packages);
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
     * One row per service package.
     */
    private static class PackageAdapter extends BaseDataBindingQuickAdapter<PackageBean, BaseDataBindingViewHolder> {
        PackageAdapter(@Nullable List<PackageBean> data) {
            super(R.layout.activity_service_package_rv_item, data);
        }

        @Override
        protected void convert(BaseDataBindingViewHolder helper, PackageBean item) {
            ServicePackageItemBinding binding = (ServicePackageItemBinding) helper.getBinding();
            binding.setPackageInfo(item);
        }
    }
}
