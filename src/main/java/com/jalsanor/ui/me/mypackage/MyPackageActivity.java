/*
 * Screen listing the user's service packages, with pull-to-refresh and paging. A refresh asks the
 * view model for page 1 and replaces the list, while reaching the end asks for the next page and
 * appends it. The page number comes from the adapter's item count, and a page shorter than
 * pageSize ends further loading. Errors are reported through onNetWorkError and stop the spinner,
 * and for paging they also mark the load as failed.
 */
package com.jalsanor.ui.me.mypackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.ActivityMyPackageBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.ServiceListResult;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.PatientUtils;
import com.jalsanor.widget.SpacingItemDecoration;

import java.util.List;

public class MyPackageActivity extends BaseActivity<ActivityMyPackageBinding> {
    /**
     * Number of items asked for per page; also the threshold below which paging stops.
     */
    private final int pageSize = 10;
    private MyPackageViewModel viewModel;
    private MyPackageAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyPackageActivity.class));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_package);
        setUpToolbar(binding.toolbar.appBar, R.string.me_my_package);
    }

    @Override
    protected void onLoadComplete() {
        // Shows the spinner before the first load, since setRefreshing does not fire the refresh
        // listener.
        binding.swipeRefresh.setRefreshing(true);
        refreshList();
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(MyPackageViewModel.class);
        adapter = new MyPackageAdapter(null);
        int margin = DensityUtils.dp2px(this, 8f);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(margin));
        binding.recyclerView.setAdapter(adapter);
        // A click on the empty view shows the spinner and reloads page 1.
        adapter.setEmptyView(PatientUtils.createEmptyView(this, binding.recyclerView,
                R.drawable.ic_package_empty, R.string.me_my_package_empty, R.string.click_or_swipe_empty_tips,
                v -> {
                    binding.swipeRefresh.setRefreshing(true);
                    refreshList();
                }
        ).getRoot());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            loadServices(true);
        }, binding.recyclerView);
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this::refreshList);
    }

    private void refreshList() {
        loadServices(false);
    }

    private void loadServices(boolean loadMore) {
        // Page number derived from what is already loaded: with 20 items and a page size of 10, 20
        // / 10 + 1 gives page 3, while a refresh always asks for page 1.
        int pageNo = loadMore ? adapter.getItemCount() / pageSize + 1 : 1;
        addDisposable(viewModel.fetchServices(pageNo, pageSize)
                .compose(RxUtils.ioToMainObservable())
                .doOnError(throwable -> {
                    binding.swipeRefresh.setRefreshing(false);
                })
                .doOnComplete(() -> {
                    binding.swipeRefresh.setRefreshing(false);
                })
                .subscribe(result -> {
                    ServiceListResult serviceListResult = result.getEntity();
                    List<ServiceListResult.ServiceBean> serviceBeans = serviceListResult.getPatientService();
                    // A page shorter than the page size means there is nothing more to load.
                    boolean loadCompleted = serviceBeans.isEmpty() || serviceBeans.size() < pageSize;
                    if (loadMore) {
                        // Paging appends the new items and releases the load-more state, while a
                        // refresh replaces the whole list.
                        adapter.addData(serviceBeans);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.setNewData(serviceBeans);
                    }
                    // For example, a page of 7 items with a pageSize of 10 marks loading as ended
                    // after the data is applied.
                    if (loadCompleted) {
                        adapter.loadMoreEnd();
                    }
                }, throwable -> {
                    // Only a paging request marks load-more as failed; a failed refresh keeps the
                    // existing list.
                    onNetWorkError(throwable);
                    binding.swipeRefresh.setRefreshing(false);
                    if (loadMore) {
                        adapter.loadMoreFail();
                    }
                }));
    }
}
