/*
 * Builds the check tab on its first lazy load. It takes the activity's shared view model, sets up
 * the item grid and the banner, and subscribes to the view model's item list and unread counts.
 * The LiveData observers then redraw the grid and the badge whenever the data changes. The grid's
 * row height is worked out from the list's own height after each layout, so a fixed number of rows
 * always fills the view. The banner data comes from one network call, which is tied to the
 * fragment's disposables.
 */
package com.jalsanor.ui.home.check;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import app.api.AccountManager;
import app.api.ApiClient;
import app.databinding2.FragmentCheckBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.bean.BannerResult;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.db.entity.CheckItemInfo;
import com.jalsanor.db.entity.UnreadMessageCount;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.main.HomeViewModel;
import com.jalsanor.ui.web.WebLauncher;
import com.jalsanor.utils.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The check tab: the banner, the unread message badge and the check items the user keeps on the
 * tab, each opening its check screen. The title bar's entries are wired by the binding.
 */
public class CheckFragment extends BaseLazyFragment<FragmentCheckBinding> {
    /**
     * Six columns, so an item of span 3 takes half a row.
     */
    private final int spanCount = 6;
    /**
     * The list shows this many rows of items at a time.
     */
    private final int visibleRows = 3;

    private HomeViewModel viewModel;
    private CheckItemApdater adapter;

    public static CheckFragment newInstance() {
        // An empty argument bundle; the fragment reads no arguments.
        Bundle args = new Bundle();
        CheckFragment fragment = new CheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check;
    }

    @Override
    protected void lazyLoad() {
        // Scoped to the activity, so this fragment shares the HomeViewModel of MainActivity.
        viewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        initList();
        initBanner();
        // The stored items follow the check item manager and the finished checks at once.
        viewModel.checkItemsLiveData().observe(this, this::showCheckItems);
        viewModel.unreadCountLiveData().observe(this, this::showUnreadCount);
    }

    @Override
    public void onUserVisible() {
    }

    private void initList() {
        // Starts with no data; showCheckItems fills it when the LiveData delivers.
        adapter = new CheckItemApdater(null);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        // Set before the adapter, which keeps this lookup for its item rows.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 takes the adapter's spanBig columns and every other type takes
                // spanSmall, both out of spanCount.
                return adapter.getItemViewType(position) == 0 ? adapter.spanBig : adapter.spanSmall;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The rows share the list's height; it is known only after layout and changes with it.
        binding.recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom,
                                                        oldLeft, oldTop, oldRight, oldBottom) -> {
            // Integer division drops the remainder: a list 900 px tall gives rows of 300 px, and
            // one 901 px tall also gives 300.
            int itemHeight = (bottom - top) / visibleRows;
            // Only a changed height is set, so a layout that keeps the same height does not set it
            // again.
            if (itemHeight != adapter.getItemHeight()) {
                // Posted so the adapter change runs after the current layout pass has finished.
                v.post(() -> adapter.setItemHeight(itemHeight));
            }
        });
    }

    /**
     * Shows the banners of the user's organization; a tap opens the page a banner links to.
     */
    private void initBanner() {
        binding.banner.loadImage((banner, model, view, position) -> {
            // The cast holds because setData below fills the banner with BannerBean items.
            BannerResult.BannerBean bean = (BannerResult.BannerBean) model;
            GlideHelper.with(view.getContext()).load(bean.getImage()).into((ImageView) view);
            view.setOnClickListener(v -> WebLauncher.open(v.getContext(), bean.getUrl()));
        });
        AccountInfo user = AccountManager.getInstance().getLastLogin();
        // With no logged-in user, the banners are requested for oid 0.
        addDisposable(ApiClient.getInstance().getBanner2(user == null ? 0 : user.getOid())
                .compose(RxUtils.ioToMainObservable())
                .subscribe(result -> {
                    binding.banner.setData(result.getEntity().getBanners(), null);
                    binding.banner.setAutoPlayAble(true);
                }, Throwable::printStackTrace));
    }

    private void showCheckItems(List<CheckItemInfo> checkItemInfos) {
        List<CheckItem> checkItems = new ArrayList<>();
        // A null list shows an empty grid.
        if (checkItemInfos != null) {
            for (CheckItemInfo checkItemInfo : checkItemInfos) {
                checkItems.add(CheckItem.fromCheckItemInfo(checkItemInfo));
            }
        }
        // Replaces the whole list each time the LiveData changes.
        adapter.setNewData(checkItems);
    }

    /**
     * The badge hides itself for "0".
     */
    private void showUnreadCount(List<UnreadMessageCount> counts) {
        int count = 0;
        if (counts != null) {
            for (UnreadMessageCount unreadMessageCount : counts) {
                // Adds up the counts of every entry; a null or empty list gives 0.
                count += unreadMessageCount.getCount();
            }
        }
        binding.badge.setText(String.valueOf(count));
    }
}
