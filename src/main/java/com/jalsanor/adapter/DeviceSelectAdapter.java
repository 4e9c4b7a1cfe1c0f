/*
 * Each scanned TorvovikDevice is bound to a data-binding row. The base adapter inflates the row
 * with its binding, convert sets the device variable, and the base applies it before the row is
 * shown.
 */
package com.jalsanor.adapter;

import androidx.annotation.Nullable;

import app.databinding2.DeviceSelectItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.torvovik.device.TorvovikDevice;

import java.util.List;

/**
 * The devices found by a scan, one row each with the device's icon, name and address.
 */
public class DeviceSelectAdapter extends BaseDataBindingQuickAdapter<TorvovikDevice, BaseDataBindingViewHolder> {

    public DeviceSelectAdapter(@Nullable List<TorvovikDevice> data) {
        super(R.layout.device_select_rv_item, data);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, TorvovikDevice item) {
        // The row layout must be a data-binding layout, or getBinding returns null and the next
        // line throws.
        DeviceSelectItemBinding binding = helper.getBinding();
        // Only this one variable is set, and the base adapter's onBindViewHolder applies it right
        // after convert returns.
        binding.setDevice(item);
    }
}
