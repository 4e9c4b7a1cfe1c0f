package com.jalsanor.ui.health;

import androidx.annotation.Nullable;

import app.databinding2.ActivityTrendDetailRvItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.bean.Statistics;
import com.jalsanor.utils.TrendChartHelper;

import java.text.DecimalFormat;
import java.util.List;

/**
 * One row per statistics entry of the trend: its date, bound by the row layout, and the value of
 * the trend's type with its unit.
 */
public class TrendDetailAdapter extends BaseDataBindingQuickAdapter<Statistics, BaseDataBindingViewHolder> {
    /**
     * Up to two decimals with trailing zeros dropped, e.g. 72.0 gives 72, 0.050 gives 0.05, 1.236
     * gives 1.24.
     */
    private final DecimalFormat valueFormat = new DecimalFormat("0.##");
    @TrendChartHelper.TrendTypeDef
    private final int statisticsType;

    public TrendDetailAdapter(@TrendChartHelper.TrendTypeDef int statisticsType, @Nullable List<Statistics> data) {
        super(R.layout.activity_trend_detail_rv_item, data);
        this.statisticsType = statisticsType;
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, Statistics item) {
        ActivityTrendDetailRvItemBinding binding = helper.getBinding();
        binding.setStatistics(item);
        // e.g. 72 bpm, or 0.05 ms for an ischemia lead
        binding.valueText.setText(valueFormat.format(TrendChartHelper.getValue(item, statisticsType))
                + " " + mContext.getString(TrendChartHelper.getUnitResId(statisticsType)));
    }
}
