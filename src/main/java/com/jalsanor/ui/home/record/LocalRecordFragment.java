/*
 * Shows the locally stored records in pages of 20 and keeps each row's upload status live. Records
 * come from a RecordViewModel query that the filter presenter rebuilds. Loads run through RxJava
 * and either replace the list or append to it. Upload and record events from the two upload
 * managers and from the event bus all funnel into updateRecordItem, which inserts, replaces or
 * skips a parent row and keeps its expanded child rows in step. Setup is lazy: lazyLoad creates
 * the view model, presenter and adapter, and onLazyLoaded then subscribes to events and registers
 * listeners, which onDestroy removes.
 */
package com.jalsanor.ui.home.record;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.api.EventBus;
import app.api.RecordUploadManager;
import app.api.UploadManager;
import app.databinding2.FragmentLocalRecordBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.network.RxUtils;
import com.jalsanor.network.upload.UploadStateNotifier;
import com.jalsanor.ui.check.prepare.RetrySignActivity;
import com.jalsanor.utils.PatientUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class LocalRecordFragment
        extends BaseLazyFragment<FragmentLocalRecordBinding>
        implements RecordFragmentPresenter.OnRecordFilterChangedListener,
        UploadStateNotifier.UploadListener, RecordUploadManager.RecordListener,
        LocalRecordAdapter.OnChildButtonClickListener {

    private RecordViewModel viewModel;
    private RecordFragmentPresenter presenter;
    private LocalRecordAdapter adapter;
    /**
     * These are negative so they never collide with LocalRecordParentItem's ACTION_ values 1 to 8,
     * which updateRecordItem also accepts. These two only add or refresh a row and set no status
     * text.
     */
    private final int ACTION_ADD = -1, ACTION_REFRESH = -2;

    /**
     * Rows per query page; a page shorter than this marks the end of loading.
     */
    private final long PAGE_SIZE = 20;

    public LocalRecordFragment() {
    }

    /**
     * Applies one record change to the list. Upload actions update the status text and replace an
     * existing row but never add one. ACTION_ADD only inserts a record that is not yet listed.
     * ACTION_REFRESH inserts an absent record or replaces a present one. Rows are matched by
     * record id through LocalRecordParentItem.equals.
     */
    private void updateRecordItem(@NonNull LocalRecord record, int action, int progress) {

        final LocalRecordParentItem item = new LocalRecordParentItem(record);
        if (action != ACTION_ADD && action != ACTION_REFRESH) {
            item.updateStatus(getContext(), action, progress);
        }
        // A fresh item is built on each call, so the old row's expanded state is copied over
        // below.
        int pos = adapter.getParentPosition(item);
        if (pos < 0) {
            if (action != ACTION_ADD && action != ACTION_REFRESH) {
                return;
            }
            // Not listed yet: insert before the first older record
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Only parent rows are compared and child rows between them are skipped. If no
                // listed record is older, pos stays -1 and the item goes to index 0.
                if (adapter.getData().get(i) instanceof LocalRecordParentItem && ((LocalRecordParentItem) adapter.getData().get(i))
                        .getRecord().getCreatedTime() < record.getCreatedTime()) {
                    pos = i;
                    break;
                }
            }
            int p = pos < 0 ? 0 : pos;
            adapter.addData(p, item);
            // Scrolls to the top 200 ms after the insert is queued.
            binding.recyclerView.postDelayed(() -> binding.recyclerView.smoothScrollToPosition(0), 200);
        } else if (action != ACTION_ADD) {

            final LocalRecordParentItem oldItem = (LocalRecordParentItem) adapter.getItem(pos);
            // getItem gives null for a position outside the data; then nothing changes.
            if (oldItem == null) {
                return;
            }
            final boolean expanded = oldItem.isExpanded();

            // Carries over the old row's expanded state so the child rows kept in the list below
            // match the new parent.
            item.setExpanded(expanded);

            // Keep the shown sub items in step with the new item
            if (expanded) {
                // Child rows sit right after the parent, from pos+1 on. Example: the old item had
                // 1 child and the new one has 2, so diff is 1; the first loop overwrites pos+1 and
                // the second adds the new child at pos+2.
                int diff = item.getSubItemCount() - oldItem.getSubItemCount();
                if (diff == 0) {
                    for (int i = 0; i < oldItem.getSubItemCount(); i++) {
                        adapter.setData(pos + i + 1, item.getSubItem(i));
                    }
                } else if (diff > 0) {
                    for (int i = 0; i < oldItem.getSubItemCount(); i++) {
                        adapter.setData(pos + i + 1, item.getSubItem(i));
                    }
                    for (int i = 0; i < diff; i++) {
                        adapter.addData(oldItem.getSubItemCount() + pos + i + 1, item
                                .getSubItem(oldItem.getSubItemCount() + i));
                    }

                } else {
                    for (int i = 0; i < item.getSubItemCount(); i++) {
                        adapter.setData(pos + i + 1, item.getSubItem(i));
                    }
                    // Removal runs from the highest index down so lower indexes stay valid.
                    // Example: the old item had 2 children and the new one has 0, so this removes
                    // pos+2 and then pos+1.
                    for (int i = -diff; i > 0; i--) {
                        adapter.remove(item.getSubItemCount() + pos + i);
                    }

                }
            }
            // The parent row is replaced last, after its children, so pos stays valid throughout.
            adapter.setData(pos, item);


        }
    }


    public static LocalRecordFragment newInstance() {
        Bundle args = new Bundle();
        LocalRecordFragment fragment = new LocalRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_record;
    }

    private void reload() {
        loadRecords(false, false);
    }

    /**
     * Needs viewModel to be set, so it runs only from lazyLoad through initSwipeRefresh. The first
     * page is queried directly here; later loads go through loadRecords.
     */
    private void initAdapter() {
        adapter = new LocalRecordAdapter(LocalRecordParentItem.toItems(viewModel
                .findRecords(0, PAGE_SIZE)));
        adapter.setLongClickListener(this::confirmRemove);
        adapter.setChildButtonClickListener(this);
        // Tapping the empty view shows the refresh spinner and reloads from offset 0 without the
        // upload calls.
        final ViewDataBinding emptyView = PatientUtils.createEmptyView(getContext(), binding.recyclerView, R.drawable.ic_record_empty, R.string.record_empty_prompt, R.string.click_or_swipe_empty_tips, view -> {
            binding.refreshLayout.setRefreshing(true);
            reload();
        });
        adapter.setEmptyView(emptyView.getRoot());
        binding.recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // Load-more offsets by the number of listed records, not counting child rows.
        adapter.setOnLoadMoreListener(() -> loadRecords(true, false), binding.recyclerView);
        adapter.setChildClickListener(new ChildRecordClickListener(LocalRecordFragment.this));

    }

    private void initSwipeRefresh() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Pull to refresh reloads from offset 0 and also makes the upload manager calls in
        // loadRecords.
        binding.refreshLayout.setOnRefreshListener(() -> loadRecords(false, true));
        initAdapter();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        binding.autoCompleteInput.clearFocus();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    protected void lazyLoad() {
        // Scoped to the parent fragment, so the same RecordViewModel instance and query are shared
        // with other fragments under that parent.
        viewModel = ViewModelProviders.of(getParentFragment()).get(RecordViewModel.class);
        presenter = new RecordFragmentPresenter();
        presenter.setFilterListener(this);
        getLifecycle().addObserver(presenter);
        binding.setPresenter(presenter);
        // Must follow the view model and presenter setup, since initAdapter queries the view
        // model.
        initSwipeRefresh();
    }

    @Override
    public void onLazyLoaded() {

        EventBus.getInstance().getEvent("add_localrecord", LocalRecord.class)
                .observe(this, record -> {
                    // Only records with a positive id are placed; others are ignored.
                    if (record != null && record.getId() > 0) {
                        updateRecordItem(record, ACTION_ADD, -1);
                    }
                });
        EventBus.getInstance().getEvent("refresh_localrecord", LocalRecord.class).observe
                (this, record -> {
                    if (record != null && record.getId() > 0) {
                        updateRecordItem(record, ACTION_REFRESH, -1);
                    }
                });
        RecordUploadManager.getInstance().addListener(this);
        UploadManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onLazyLoaded.
        UploadManager.getInstance().removeListener(this);
        RecordUploadManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onStart(@NonNull UploadTask task) {
        updateRecordFromTask(task, LocalRecordParentItem.ACTION_START, -1);
    }

    @Override
    public void onSuccess(@NonNull UploadTask task) {
        updateRecordFromTask(task, LocalRecordParentItem.ACTION_SUCCESS, -1);
    }


    @Override
    public void onError(@NonNull UploadTask task) {
        updateRecordFromTask(task, LocalRecordParentItem.ACTION_ERROR, -1);
    }

    @Override
    public void onCancel(@NonNull UploadTask task) {
        updateRecordFromTask(task, LocalRecordParentItem.ACTION_CANCEL, -1);
    }

    @Override
    public void onFailure(@NonNull UploadTask task) {
        updateRecordFromTask(task, LocalRecordParentItem.ACTION_FAILURE, -1);
    }

    @Override
    public void onProgress(@NonNull UploadTask task, int progress) {
        updateRecordFromTask(task, LocalRecordParentItem.ACTION_PROGRESS, progress);
    }

    @Override
    public void onRecordUploaded(@NonNull LocalRecord record) {
        updateRecordItem(record, LocalRecordParentItem.ACTION_UPLOADED, -1);
        // Posts true on the refresh_remote_record event so its observers can reload.
        EventBus.getInstance().getEvent("refresh_remote_record", Boolean.class).postValue
                (true);
    }

    @Override
    public void onRecordRemoved(@NonNull LocalRecord record) {
        updateRecordItem(record, LocalRecordParentItem.ACTION_REMOVED, -1);
    }

    /**
     * pos is the layout position captured at long press. After the user confirms, the record is
     * deleted through the upload manager and that row is removed. Nothing changes if the record is
     * null or the user declines.
     */
    private void confirmRemove(final int pos, final LocalRecord record) {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext()).title(R.string.prompt)
                .content(R.string.record_remove_confirm)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive((dialog1, which) -> {
                    if (record != null) {
                        RecordUploadManager.getInstance().deleteRecord(record);
                        adapter.remove(pos);
                    }
                }).build().show();
    }

    private void loadRecords(final boolean loadMore, final boolean refreshUploads) {
        if (isReady()) {
            // The query runs as the argument to Observable.just, on the calling thread; the
            // composed transformer applies only to the mapping to items and to delivery. On load
            // more, the offset is the count of parent rows.
            addDisposable(Observable.just(viewModel.findRecords(loadMore ?
                    getParentCount() : 0, PAGE_SIZE)).flatMap(list -> Observable.just(LocalRecordParentItem.toItems(list)))
                    .compose(RxUtils.ioToMainObservable())
                    .subscribe(list -> {
                        // Example: with PAGE_SIZE 20, a page of 13 ends loading. A page of exactly
                        // 20 leaves load-more on, and the next empty page then ends it.
                        final boolean loaded = list.isEmpty() || list.size() < PAGE_SIZE;
                        if (loadMore) {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.setNewData(list);
                        }
                        if (loaded) {
                            adapter.loadMoreEnd();
                        }
                        binding.refreshLayout.setRefreshing(false);
                    }, (Consumer<Throwable>) throwable -> {
                        // On failure the spinner stops, and a load more is also marked as failed.
                        handleError(throwable);
                        binding.refreshLayout.setRefreshing(false);
                        if (loadMore) {
                            adapter.loadMoreFail();
                        }

                    }));
            if (refreshUploads) {
                // These upload calls run right after the query is subscribed, not after its result
                // arrives.
                RecordUploadManager.getInstance().uploadPending();
                UploadManager.getInstance().stopUploads();
            }
        } else {
            // If the fragment is not ready, the spinner is stopped and nothing loads.
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Counts only parent rows, so expanded child rows don't shift the load-more offset. Example:
     * 20 parents with two of them expanded gives 20, not 20 plus their children.
     */
    private int getParentCount() {
        int count = 0;
        for (Object o : adapter.getData()) {
            if (o instanceof LocalRecordParentItem) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onRecordFilterChanged(int status, int flag, @NonNull String keywords, long
            startTime, long endTime, int measure, int type) {
        // Rebuilds the shared query, then reloads from offset 0.
        viewModel.rebuildQuery(status, flag, keywords, startTime, endTime);
        reload();
    }

    @Override
    public void onButtonClick(View v, LocalRecord record) {
        RetrySignActivity.start(getActivity(), record);
    }

    private void updateRecordFromTask(@NonNull UploadTask task, int action, int progress) {
        // Upload callbacks carry only a task, so the record is fetched by its id; if the manager
        // returns null, the event is dropped.
        final LocalRecord record = RecordUploadManager.getInstance().getRecord(task.getRecordId());
        if (record != null) {
            updateRecordItem(record, action, progress);
        }
    }

}
