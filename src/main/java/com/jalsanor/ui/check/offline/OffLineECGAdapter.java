/*
 * RecyclerView adapter with one row per downloaded LocalRecord; convert hands each record to the
 * row's data binding, which does the display.
 */
package com.jalsanor.ui.check.offline;

import androidx.annotation.Nullable;

import app.databinding2.ActivityOfflineEcgRvItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.db.entity.LocalRecord;

import java.util.List;

public class OffLineECGAdapter extends BaseDataBindingQuickAdapter<LocalRecord, BaseDataBindingViewHolder> {
    public OffLineECGAdapter(@Nullable List<LocalRecord> data) {
        super(R.layout.activity_offline_ecg_rv_item, data);
    }

    @Override
    protected void convert(final BaseDataBindingViewHolder helper, final LocalRecord item) {
        // The cast holds because the adapter inflates only activity_offline_ecg_rv_item, whose
        // generated binding is this class.
        final ActivityOfflineEcgRvItemBinding binding = (ActivityOfflineEcgRvItemBinding) helper.getBinding();
        binding.setRecord(item);
    }
}
