/*
 * Binds each Device3GEntity in the bound-device list to one row built from the activate_3g row
 * layout.
 */
package com.jalsanor.ui.me.activition;

import androidx.annotation.Nullable;

import app.databinding2.Activate3gItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;

import java.util.List;

public class Activate3GAdapter extends BaseDataBindingQuickAdapter<Device3GEntity, BaseDataBindingViewHolder> {

    public Activate3GAdapter(@Nullable List<Device3GEntity> data) {
        super(R.layout.activity_activate_3g_rv_item, data);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, Device3GEntity item) {
        // The cast assumes the row layout generates Activate3gItemBinding. The row reads the
        // entity through its device variable.
        Activate3gItemBinding binding = (Activate3gItemBinding) helper.getBinding();
        binding.setDevice(item);
    }
}
