/*
 * Row adapter for the blood sugar history. Each row binds its LocalRecord into the row layout, and
 * BloodSugarActivity adds the headers, the empty view and paging on top.
 */
package com.jalsanor.ui.check.bloodsugar;

import androidx.annotation.Nullable;

import app.databinding2.BloodSugarRvItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.db.entity.LocalRecord;

import java.util.List;

public class BloodSugarAdapter extends BaseDataBindingQuickAdapter<LocalRecord, BaseDataBindingViewHolder> {
    BloodSugarAdapter(@Nullable List<LocalRecord> data) {
        super(R.layout.activity_blood_sugar_rv_item, data);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, LocalRecord item) {
        ((BloodSugarRvItemBinding) helper.getBinding()).setRecord(item);
    }
}
