/*
 * Lazily loaded tab listing notifications in pages of 10, with pull-to-refresh, an empty view,
 * load-more, and a row tap that opens NotificationDetailActivity at that position. It shares the
 * activity-scoped MessageViewModel with the medical order tab, and each successful first-page load
 * also resets the stored unread count through markAllRead. It also listens for true on the
 * refresh_notification event, which the detail fragment posts, and reloads page 1 when it arrives.
 * lazyLoad must run before onLazyLoaded, because loadPage uses the view model and adapter it sets
 * up.
 */
package com.jalsanor.ui.message;

import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.FragmentNotificationBinding;
import app.api.EventBus;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.PatientUtils;
import com.jalsanor.widget.SpacingItemDecoration;

public class NotificationFragment extends BaseLazyFragment<FragmentNotificationBinding> {
    private final int pageSize = 10;

    private MessageViewModel viewModel;
    private NotificationAdapter adapter;

    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();

        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void reloadFirstPage() {
        loadPage(false);
    }

    private void setupList() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(this::reloadFirstPage);

        adapter = new NotificationAdapter(null);
        ViewDataBinding holder = PatientUtils.createEmptyView(getContext(), binding.recyclerView, R.drawable.ic_notification_empty, R.string.message_notification_empty, R.string.click_or_swipe_empty_tips, v -> {
            binding.refreshLayout.setRefreshing(true);
            reloadFirstPage();
        });
        adapter.setEmptyView(holder.getRoot());
        adapter.setOnItemClickListener((adapter, view, position) ->
                NotificationDetailActivity.start(
                        getContext(),
                        adapter.getData(),
                        position
                )
        );

        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(getContext(), 8.0F), false, true));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> loadPage(true), binding.recyclerView);

        // 刷新消息列表的内容
        EventBus
                .getInstance()
                .getEvent("refresh_notification", Boolean.class)
                .observe(
                        this,
                        aBoolean -> {
                            // Only a true value triggers a reload. The event is observed with this
                            // fragment as lifecycle owner, so delivery follows the fragment's
                            // lifecycle.
                            if (aBoolean != null && aBoolean) {
                                reloadFirstPage();
                            }
                        }
                );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void lazyLoad() {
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
        return R.string.message_notification;
    }

    private void loadPage(boolean isLoadMore) {
        // When the base fragment is not ready, the refresh indicator is cleared and no request is
        // made.
        if (!isReady()) {
            binding.refreshLayout.setRefreshing(false);
            return;
        }

        // 页码从1开始，加载更多时按已加载的条目数计算下一页
        int page;
        if (isLoadMore) {
            // Computed from the item count: with 30 notifications shown, page = 1 + 30 / 10 = 4.
            page = 1 + (adapter.getItemCount() / pageSize);
        } else {
            page = 1;
        }
        addDisposable(
                viewModel
                        .getNotificationPage(page, pageSize)
                        .map(messageListResultHttpResult -> messageListResultHttpResult.getEntity().getMessages())
                        .compose(RxUtils.ioToMainObservable())
                        .subscribe(page1 -> {
                            // Fewer than 10 items, including none, marks the end, so no further
                            // load-more is attempted.
                            boolean isLoadComplete = page1.isEmpty() || page1.size() < pageSize;
                            if (isLoadMore) {
                                adapter.addData(page1);
                                adapter.loadMoreComplete();
                            } else {
                                // A first-page load replaces the whole list, discarding appended
                                // pages.
                                adapter.setNewData(page1);
                            }
                            if (isLoadComplete) {
                                adapter.loadMoreEnd();
                            }

                            binding.refreshLayout.setRefreshing(false);

                            // Only first-page loads count as reading the list; appending older
                            // pages leaves the unread count alone.
                            if (!isLoadMore) {
                                viewModel.markAllRead();
                            }
                        }, throwable -> {
                            handleError(throwable);

                            binding.refreshLayout.setRefreshing(false);

                            if (isLoadMore) {
                                // Only a load-more failure marks the footer as failed; a failed
                                // refresh keeps the current list.
                                adapter.loadMoreFail();
                            }
                        })
        );
    }
}
