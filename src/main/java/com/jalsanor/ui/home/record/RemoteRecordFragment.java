/*
 * Shows the paged list of remote records with pull-to-refresh and load-more. Setup waits for
 * lazyLoad, which takes the view model shared with the parent fragment, registers the presenter as
 * filter listener and lifecycle observer, and wires the adapter. onLazyLoaded then starts the
 * first load. Every load goes through loadRecords: refresh, filter changes, empty-view taps and
 * refresh events ask for page 1, and the adapter asks for the next page.
 */
package com.jalsanor.ui.home.record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import app.api.EventBus;
import app.databinding2.RemoteRecordBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.PatientUtils;

import io.reactivex.Observable;

public class RemoteRecordFragment extends BaseLazyFragment<RemoteRecordBinding>
        implements RecordFragmentPresenter.OnRecordFilterChangedListener {
    private final int pageSize = 10;
    /**
     * Last page loaded successfully; only a successful response changes it.
     */
    private int currentPage = 1;
    private RecordFragmentPresenter presenter;
    private RemoteRecordAdapter adapter;
    private RecordViewModel viewModel;

    public static RemoteRecordFragment newInstance() {
        Bundle args = new Bundle();
        RemoteRecordFragment fragment = new RemoteRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refresh() {
        loadRecords(false);
    }

    private void initAdapter() {
        adapter = new RemoteRecordAdapter(null);
        ViewDataBinding binding = PatientUtils.createEmptyView(getContext(),
                this.binding.recordList,
                R.drawable.ic_record_empty,
                R.string.record_empty_prompt,
                R.string.click_or_swipe_empty_tips,
                v -> {
                    this.binding.refreshLayout.setRefreshing(true);
                    refresh();
                });
        adapter.setEmptyView(binding.getRoot());
        this.binding.recordList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> loadRecords(true), this.binding.recordList);
        adapter.setClickListener(new RemoteRecordItemClickListener(this));
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        binding.searchInput.clearFocus();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    protected void lazyLoad() {
        // Scoped to the parent fragment, so this fragment and its parent share one view model
        // instance.
        viewModel = ViewModelProviders.of(getParentFragment()).get(RecordViewModel.class);
        presenter = new RecordFragmentPresenter();
        presenter.setFilterListener(this);
        getLifecycle().addObserver(presenter);
        binding.setPresenter(presenter);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(this::refresh);
        initAdapter();

        // Reloads from page 1 when true is posted under this key; null and false are ignored, and
        // observation follows this fragment's lifecycle.
        EventBus.getInstance().
                getEvent("refresh_remote_record", Boolean.class)
                .observe(this, refresh -> {
                    if (refresh == null) {
                        return;
                    }
                    if (refresh) {
                        refresh();
                    }
                });
    }

    @Override
    public void onLazyLoaded() {
        binding.refreshLayout.setRefreshing(true);
        refresh();
    }

    private void loadRecords(boolean loadMore) {
        // Load-more asks for one past the last page that succeeded, so after a failed load-more
        // the same page is requested again.
        final int requestPage = loadMore ? currentPage + 1 : 1;
        addDisposable(viewModel
                .fetchFilteredRemoteRecords(pageSize, requestPage, presenter)
                .flatMap(result -> Observable.just(result.getEntity().getRecords()))
                .flatMap(records -> Observable.just(RemoteRecordExpandableItem.wrapRecords(records)))
                .compose(RxUtils.ioToMainObservable())
                .subscribe(items -> {
                    currentPage = requestPage;
                    // With pageSize 10, a page of 7 items ends load-more. A page of exactly 10
                    // leaves it open, and a following empty page ends it.
                    boolean lastPage = items.size() < pageSize;
                    if (loadMore) {
                        adapter.addData(items);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.setNewData(items);
                    }
                    if (lastPage) {
                        adapter.loadMoreEnd();
                    }
                }, throwable -> {
                    handleError(throwable);
                    // The spinner is stopped here too, because the completion callback below does
                    // not run after an error.
                    binding.refreshLayout.setRefreshing(false);
                    if (loadMore) {
                        adapter.loadMoreFail();
                    }
                }, () -> binding.refreshLayout.setRefreshing(false)));
    }

    @Override
    public void onRecordFilterChanged(int consultationStatus, int pdfStatus, @NonNull String keywords,
                                      long startTime, long endTime, int dataStatus, int dataTypeCode) {
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remote_record;
    }

}
