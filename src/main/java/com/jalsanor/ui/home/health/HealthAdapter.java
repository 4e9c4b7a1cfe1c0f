/*
 * Binds each TrendData to the trendView of one row and registers that view for child-click
 * callbacks, so the owning fragment's item-child click listener receives taps on a card.
 * setNewData only forwards to the base class.
 */
package com.jalsanor.ui.home.health;

import androidx.annotation.Nullable;

import app.databinding2.HealthRvItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.widget.trend.TrendData;

import java.util.List;

public class HealthAdapter extends BaseDataBindingQuickAdapter<TrendData, BaseDataBindingViewHolder> {
    public HealthAdapter(@Nullable List<TrendData> data) {
        super(R.layout.fragment_health_rv_item, data);
    }

    @Override protected void convert(BaseDataBindingViewHolder helper, TrendData item) {
        ((HealthRvItemBinding) helper.getBinding()).trendView.setTrend(item);
        helper.addOnClickListener(R.id.trendView);
    }

    @Override public void setNewData(@Nullable List<TrendData> data) {
        super.setNewData(data);
    }
}
