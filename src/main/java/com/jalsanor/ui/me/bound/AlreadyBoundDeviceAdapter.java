/*
 * Adapter for the bound-device list, which mixes section header rows and device rows. Header rows
 * get the section title bound into the head layout. Device rows get their bound-device entity
 * bound and an unbind button whose clicks go to the adapter's child-click listener.
 */
package com.jalsanor.ui.me.bound;

import androidx.annotation.Nullable;

import app.databinding2.AlreadyBoundDeviceItemBinding;
import app.databinding2.AlreadyBoundDeviceRvItemHeadBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.adapter.databinding.BaseSectionDataBindingQuickAdapter;

import java.util.List;

public class AlreadyBoundDeviceAdapter
        extends BaseSectionDataBindingQuickAdapter<AlreadyBoundDeviceSection, BaseDataBindingViewHolder> {
    public AlreadyBoundDeviceAdapter(@Nullable List<AlreadyBoundDeviceSection> data) {
        super(R.layout.alreay_bound_device_rv_item,
                R.layout.alreay_bound_device_rv_item_head, data);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, AlreadyBoundDeviceSection item) {
        AlreadyBoundDeviceItemBinding binding = (AlreadyBoundDeviceItemBinding) helper.getBinding();
        // A device row binds the section's entity, and clicks on R.id.unbind are reported with the
        // row position, which the activity uses to look the section up again.
        binding.setDevice(item.t);
        helper.addOnClickListener(R.id.unbind);
    }

    @Override
    protected void convertHead(BaseDataBindingViewHolder helper, AlreadyBoundDeviceSection item) {
        AlreadyBoundDeviceRvItemHeadBinding binding = (AlreadyBoundDeviceRvItemHeadBinding) helper.getBinding();
        binding.setText(item.header);
    }
}
