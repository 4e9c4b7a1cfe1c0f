/*
 * Adapter for the settings list: it fills activity_setup_rv_item layouts from the entries
 * SetupHelper builds for a context, and refreshItems replaces the whole list with a freshly built
 * one.
 */
package com.jalsanor.ui.me.setup;

import android.content.Context;

import app.api.SetupHelper;
import app.databinding2.SetupItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;

public class SetupAdapter extends BaseDataBindingQuickAdapter<SetupEntity, BaseDataBindingViewHolder> {

    public SetupAdapter(Context context) {
        super(R.layout.activity_setup_rv_item, SetupHelper.buildSetupItems(context));
    }

    public void refreshItems(Context context) {
        setNewData(SetupHelper.buildSetupItems(context));
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, SetupEntity item) {
        // The cast holds only if the item layout's binding class is SetupItemBinding.
        SetupItemBinding binding = (SetupItemBinding) helper.getBinding();
        binding.setSetupEntity(item);
    }
}
