/*
 * Each row's layout reads the HolterEntity set on its data binding. convert only assigns the item,
 * so what a row displays is decided by activity_holter_rv_item.
 */
package com.jalsanor.ui.check.holter;

import androidx.annotation.Nullable;

import app.databinding2.HolterItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;

import java.util.List;

/**
 * Binds each holter file, with its copy status, to one list row.
 */
public class HolterAdapter extends BaseDataBindingQuickAdapter<HolterEntity, BaseDataBindingViewHolder> {
    public HolterAdapter(@Nullable List<HolterEntity> data) {
        super(R.layout.activity_holter_rv_item, data);
    }

    @Override
    protected void convert(final BaseDataBindingViewHolder helper, final HolterEntity item) {
        // The cast relies on the row layout generating HolterItemBinding.
        final HolterItemBinding binding = (HolterItemBinding) helper.getBinding();
        binding.setHolterEntity(item);
    }
}
