/*
 * Adapter for the package list that binds each service item into its row layout through data
 * binding.
 */
package com.jalsanor.ui.me.mypackage;

import androidx.annotation.Nullable;

import app.databinding2.MyPackageItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.bean.ServiceListResult;

import java.util.List;

public class MyPackageAdapter
        extends BaseDataBindingQuickAdapter<ServiceListResult.ServiceBean, BaseDataBindingViewHolder> {
    public MyPackageAdapter(@Nullable List<ServiceListResult.ServiceBean> data) {
        super(R.layout.activity_my_package_rv_item, data);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, ServiceListResult.ServiceBean item) {
        // The cast depends on the holder's binding coming from the layout given in the
        // constructor; any other layout would fail the cast.
        MyPackageItemBinding binding = (MyPackageItemBinding) helper.getBinding();
        binding.setServiceBean(item);
    }
}
