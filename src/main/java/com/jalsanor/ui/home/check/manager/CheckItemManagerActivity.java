/*
 * Loads every stored CheckItemInfo, ordered by its order field, into one list. A tap flips the
 * item's visibility flag, writes it back to the ObjectBox box and redraws only that row.
 * onRenderFinish opens the box before the click listener can use it.
 */
package com.jalsanor.ui.home.check.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.ActivityCheckItemManagerBinding;
import app.databinding2.CheckItemManagerRvItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.base.App;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.db.entity.CheckItemInfo;
import com.jalsanor.db.entity.CheckItemInfo_;
import com.jalsanor.ui.home.check.CheckItem;

import io.objectbox.Box;

import java.util.List;

/**
 * Chooses which check items the check tab shows: every check item is listed, and tapping one adds
 * it to the tab or takes it off. The tab follows the stored items, so a change shows there at once.
 */
public class CheckItemManagerActivity extends BaseActivity<ActivityCheckItemManagerBinding> {
    /**
     * Opened in onRenderFinish; the click listener writes through it.
     */
    private Box<CheckItemInfo> checkItemBox;
    private CheckItemAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CheckItemManagerActivity.class));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_item_manager);
        setUpToolbar(binding.baseToolbar.toolbar, R.string.check_item_manager);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        checkItemBox = ((App) getApplication()).getBoxStore().boxFor(CheckItemInfo.class);
        // Hidden items are included, so they can be added back.
        List<CheckItemInfo> checkItems = checkItemBox.query().order(CheckItemInfo_.order).build().find();
        adapter = new CheckItemAdapter(checkItems);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CheckItemInfo checkItemInfo = adapter.getItem(position);
            // getItem gives null for a position outside the data.
            if (checkItemInfo == null) {
                return;
            }
            // Example: a visible item becomes hidden, and its icon changes from remove to add.
            checkItemInfo.setVisiable(!checkItemInfo.isVisiable());
            // put writes the changed entity back to the store under its existing id.
            checkItemBox.put(checkItemInfo);
            // Only the tapped row is rebound.
            adapter.notifyItemChanged(position);
        });
    }

    /**
     * One row per check item; the button shows whether a tap adds the item or takes it off.
     */
    private static class CheckItemAdapter extends BaseDataBindingQuickAdapter<CheckItemInfo, BaseDataBindingViewHolder> {
        CheckItemAdapter(@Nullable List<CheckItemInfo> data) {
            super(R.layout.activity_check_item_manager_rv_item, data);
        }

        @Override
        protected void convert(BaseDataBindingViewHolder helper, CheckItemInfo item) {
            CheckItemManagerRvItemBinding binding = (CheckItemManagerRvItemBinding) helper.getBinding();
            // The row layout is given a CheckItem built from the stored info.
            binding.setItem(CheckItem.fromCheckItemInfo(item));
            binding.setChecked(true);
            // A visible item shows the remove icon and a hidden one the add icon; the value is
            // passed through setPosition.
            binding.setPosition(item.isVisiable() ? R.drawable.ic_check_item_remove : R.drawable.ic_check_item_add);
        }
    }
}
