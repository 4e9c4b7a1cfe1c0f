/*
 * Binds each MedicalOrder of the medical order list to a row inflated from
 * fragment_medical_order_rv_item. convert casts the holder's binding to MedicalOrderItemBinding,
 * so that layout must produce that binding type. It then hands the item to the binding through
 * setItem.
 */
package com.jalsanor.ui.message;

import androidx.annotation.Nullable;

import app.databinding2.MedicalOrderItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.bean.MedicalOrder;

import java.util.List;

public class MedicalOrderAdapter extends BaseDataBindingQuickAdapter<MedicalOrder, BaseDataBindingViewHolder> {
    public MedicalOrderAdapter(@Nullable List<MedicalOrder> data) {
        super(R.layout.fragment_medical_order_rv_item, data);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, MedicalOrder item) {
        ((MedicalOrderItemBinding) helper.getBinding())
                .setItem(item);
    }
}
