/*
 * Binds each Activity in the list to a row inflated from fragment_activity_rv_item by setting it
 * as the row binding's activity variable; the owner sets up clicks and paging.
 */
package com.jalsanor.ui.home.activity;

import androidx.annotation.Nullable;

import app.databinding2.FragmentActivityRvItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.bean.Activity;

import java.util.List;

public class ActivityAdapter extends BaseDataBindingQuickAdapter<Activity, BaseDataBindingViewHolder> {
    public ActivityAdapter(@Nullable List<Activity> data) {
        super(R.layout.fragment_activity_rv_item, data);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, Activity item) {
        FragmentActivityRvItemBinding dataBinding = helper.getBinding();
        dataBinding.setActivity(item);
    }
}
