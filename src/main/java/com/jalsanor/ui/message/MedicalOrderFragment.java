/*
 * Lazily loaded tab listing the user's medical orders in pages of 10, with pull-to-refresh, an
 * empty view and load-more on scroll. lazyLoad fetches the activity-scoped MessageViewModel and
 * builds the list. onLazyLoaded then shows the refresh indicator and loads the first page, so
 * loadPage relies on both having run. Refresh and a tap on the empty view replace the list with
 * page 1, while load-more appends the next page. Tapping a row opens MedicalOrderDetailActivity
 * with the adapter's whole data list and the row position.
 */
package com.jalsanor.ui.message;

import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.FragmentMedicalOrderBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.PatientUtils;
import com.jalsanor.widget.SpacingItemDecoration;

public class MedicalOrderFragment extends BaseLazyFragment<FragmentMedicalOrderBinding> {
    /**
     * Sent as the request's page size and also used to decide whether the last page has been
     * reached.
     */
    private final int pageSize = 10;

    private MessageViewModel viewModel;
    private MedicalOrderAdapter adapter;

    public static MedicalOrderFragment newInstance() {
        Bundle args = new Bundle();

        MedicalOrderFragment fragment = new MedicalOrderFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void reloadFirstPage() {
        loadPage(false);
    }

    private void setupList() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(this::reloadFirstPage);

        // Starts with no data; the first successful load fills it through setNewData.
        adapter = new MedicalOrderAdapter(null);

        ViewDataBinding holder = PatientUtils.createEmptyView(
                getContext(),
                binding.recyclerView,
                R.drawable.ic_medical_order_empty,
                R.string.message_medical_order_empty,
                R.string.click_or_swipe_empty_tips,
                v -> {
                    binding.refreshLayout.setRefreshing(true);
                    reloadFirstPage();
                });

        adapter.setEmptyView(holder.getRoot());
        adapter.setOnItemClickListener((adapter, view, position) ->
                MedicalOrderDetailActivity.start(getContext(), adapter.getData(), position));

        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(getContext(), 8.0F), false, true));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            loadPage(true);
        }, binding.recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medical_order;
    }

    @Override
    protected void lazyLoad() {
        // Scoped to the activity, so this tab shares one MessageViewModel instance with the
        // notification tab in the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(MessageViewModel.class);

        setupList();
    }

    @Override
    public void onLazyLoaded() {
        binding.refreshLayout.setRefreshing(true);
        reloadFirstPage();
    }

    @Override
    public void onUserVisible() {

    }

    @StringRes
    public static int getTitleRes() {
        return R.string.message_medical_order;
    }

    private void loadPage(boolean isLoadMore) {
        // When the base fragment is not ready, the refresh indicator is cleared so it does not
        // spin forever, and no request is made.
        if (!isReady()) {
            binding.refreshLayout.setRefreshing(false);
            return;
        }

        // 页码从1开始，加载更多时按已加载的条目数计算下一页
        int page;
        if (isLoadMore) {
            // Derived from how many items are already shown. With 20 loaded, page = 1 + 20 / 10 =
            // 3. With 15 loaded, integer division gives 1 + 1 = 2.
            page = 1 + (adapter.getItemCount() / pageSize);
        } else {
            page = 1;
        }
        addDisposable(
                viewModel
                        .getMedicalOrderPage(page, pageSize)
                        .map(medicalOrderListResultHttpResult -> medicalOrderListResultHttpResult.getEntity().getOpinion())
                        .compose(RxUtils.ioToMainObservable())
                        .subscribe(page1 -> {
                            // A short or empty page means there is no more data. For example, 7
                            // items against a page size of 10 ends load-more, while exactly 10
                            // leaves it enabled for another request.
                            boolean isLoadComplete = page1.isEmpty() || page1.size() < pageSize;
                            if (isLoadMore) {
                                adapter.addData(page1);
                                adapter.loadMoreComplete();
                            } else {
                                // A first-page load replaces everything, discarding any pages
                                // appended before.
                                adapter.setNewData(page1);
                            }
                            if (isLoadComplete) {
                                adapter.loadMoreEnd();
                            }

                            binding.refreshLayout.setRefreshing(false);
                        }, throwable -> {
                            handleError(throwable);

                            binding.refreshLayout.setRefreshing(false);

                            // Only a load-more failure marks the footer as failed; a failed
                            // refresh keeps the current list as it was.
                            if (isLoadMore) {
                                adapter.loadMoreFail();
                            }
                        })
        );
    }
}
