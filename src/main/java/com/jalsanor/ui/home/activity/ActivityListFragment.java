/*
 * Shows a paged, filterable list of activities once the fragment is first made visible. lazyLoad
 * wires up the refresh layout, the list and the filter, and the filter LiveData then starts the
 * first load. Later pulls, filter changes, empty-view taps and "refresh_activity" events all
 * reload page one through loadActivities. Scrolling to the end adds the next page. A drop-down
 * popup picks the filter, and the arrow beside the filter label points up while the popup is open.
 */
package com.jalsanor.ui.home.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.FragmentActivityBinding;
import app.api.EventBus;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.bean.Activity;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.activity.ActivityDetailActivity;
import com.jalsanor.ui.activity.AddEventActivity;
import com.jalsanor.ui.home.main.HomeViewModel;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.PatientUtils;
import com.jalsanor.widget.SpacingItemDecoration;

import java.util.List;

public class ActivityListFragment extends BaseLazyFragment<FragmentActivityBinding> {
    private HomeViewModel homeViewModel;
    private ActivityAdapter activityAdapter;
    private MutableLiveData<Integer> filterType;
    private ActivityFilterPopup filterPopup;
    private Drawable arrowDownDrawable;
    private Drawable arrowUpDrawable;
    /**
     * Sent as the page size, and also used to work out the next page number and to spot the last
     * page.
     */
    private final int pageSize = 10;

    public ActivityListFragment() {
    }

    public static ActivityListFragment newInstance() {
        Bundle args = new Bundle();
        ActivityListFragment fragment = new ActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Made once and given bounds from its minimum size, because setCompoundDrawablesRelative draws
     * with the drawable's own bounds and draws nothing when they are empty.
     */
    private Drawable getArrowDownDrawable(){
        if (arrowDownDrawable == null){
            arrowDownDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_activity_filter_arrow_down);
            arrowDownDrawable.setBounds(0,0,arrowDownDrawable.getMinimumWidth(),arrowDownDrawable.getMinimumHeight());
        }
        return arrowDownDrawable;
    }

    private Drawable getArrowUpDrawable(){
        if (arrowUpDrawable == null){
            arrowUpDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_activity_filter_arrow_up);
            arrowUpDrawable.setBounds(0,0,arrowUpDrawable.getMinimumWidth(),arrowUpDrawable.getMinimumHeight());
        }
        return arrowUpDrawable;
    }

    /**
     * Always reloads from page one, replacing the current rows.
     */
    private void refreshData(){
        loadActivities(false);
    }

    private void initFilter() {
        filterType = new MutableLiveData<>();
        // -1 is the first filter, matching the first value in the popup's table. Since a value is
        // already set, the observer gets it once the fragment is active, which starts the first
        // load. Each later postValue reloads too, even when the same filter is chosen again.
        filterType.setValue(-1);
        filterType.observe(this, integer -> refreshData());
        binding.emptyText.setOnClickListener(v -> showFilterPopup());
    }

    private void initList() {
        ViewDataBinding emptyBinding = PatientUtils.createEmptyView(getContext(), binding.listView, R.drawable.ic_activity_empty,
                R.string.activity_empty_prompt, R.string.click_or_swipe_empty_tips, v -> {
            binding.refreshLayout.setRefreshing(true);
            refreshData();
        });
        // Starts with no data, so the empty view shows until a load returns rows.
        activityAdapter = new ActivityAdapter(null);
        activityAdapter.openLoadAnimation();
        activityAdapter.setEmptyView(emptyBinding.getRoot());
        activityAdapter.setOnItemClickListener((adapter, view, position) ->
                ActivityDetailActivity.start(getContext(),adapter.getData(),position));
        binding.listView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(getContext(),8)));
        binding.listView.setAdapter(activityAdapter);

        // Called when the user scrolls to the end; asks for the page after the rows already
        // loaded.
        activityAdapter.setOnLoadMoreListener(() -> loadActivities(true), binding.listView);
    }

    private void showFilterPopup() {
        // The popup is built once and reused, so its row colours carry over from one opening to
        // the next.
        if (filterPopup == null){
            filterPopup = new ActivityFilterPopup(getContext());
            filterPopup.setFilterListener((position, item) -> {
                binding.emptyText.setText(item.getText());
                // postValue hands the new filter to the observer on the main thread, which reloads
                // page one.
                filterType.postValue(item.getValue());
            });

            filterPopup.setOnDismissListener(()-> {
                binding.emptyText.setCompoundDrawablesRelative(null, null, getArrowDownDrawable(), null);
            });
        }
        // Shows the up arrow while the popup is open; the dismiss listener above puts back the
        // down arrow.
        binding.emptyText.setCompoundDrawablesRelative(null,null,getArrowUpDrawable(),null);
        filterPopup.showAsDropDown(binding.rootLayout);
    }

    @Override
    protected void lazyLoad() {
        // Scoped to the host activity, so the view model is shared with other fragments of that
        // activity.
        homeViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
        // initList must run before initFilter, because the filter observer's first delivery calls
        // loadActivities, which reads the adapter.
        initList();
        initFilter();

        // Shows the spinner for the first load, which the filter observer starts.
        binding.refreshLayout.setRefreshing(true);
        binding.addFab.setOnClickListener(view -> AddEventActivity.start(getContext(),activityAdapter.getData()));

        EventBus.getInstance().getEvent("refresh_activity", Boolean.class)
                .observe(this, value -> {
                    // Only a true value triggers a reload; null and false are ignored.
                    if (value != null && value) {
                        refreshData();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onStop() {
        // Dismissing before stop keeps the popup from outliving the visible fragment, and its
        // dismiss listener also resets the arrow.
        if (filterPopup != null && filterPopup.isShowing()){
            filterPopup.dismiss();
        }
        super.onStop();
    }

    /**
     * Page numbers start at 1. For a next page, the adapter's item count is divided by pageSize:
     * with 20 rows, 20 / 10 + 1 asks for page 3. On failure the spinner stops, and for a next page
     * the footer shows the failed state.
     */
    private void loadActivities(boolean nextPage) {
        addDisposable(homeViewModel
                .fetchActivities(nextPage ? activityAdapter.getItemCount() / pageSize + 1 : 1, pageSize, filterType.getValue())
                .compose(RxUtils.ioToMainObservable())
                .doOnError(throwable -> {
                    binding.refreshLayout.setRefreshing(false);
                })
                .doOnComplete(() -> binding.refreshLayout.setRefreshing(false))
                .subscribe(activities -> {
                    List<Activity> activityList = activities.getEntity().getActivities();
                    // A short page ends paging, for example 7 rows out of 10; a full page leaves
                    // load-more open until a later page comes back short.
                    boolean lastPage = activityList.isEmpty() || activityList.size() < pageSize;
                    if (nextPage) {
                        activityAdapter.addData(activityList);
                        activityAdapter.loadMoreComplete();
                    } else {
                        // setNewData replaces the rows, so loadMoreEnd below applies to the new
                        // list.
                        activityAdapter.setNewData(activityList);
                    }
                    if (lastPage){
                        activityAdapter.loadMoreEnd();
                    }
                },throwable -> {
                    handleError(throwable);
                    binding.refreshLayout.setRefreshing(false);
                    if (nextPage){
                        activityAdapter.loadMoreFail();
                    }
                }));
    }
}
