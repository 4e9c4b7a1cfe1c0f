/*
 * Launched with a trend type, a time range and, optionally, the statistics already loaded. Both
 * the toolbar label and the view model's type use the same default when the type is missing. The
 * view model holds the type and range, builds the chart, and issues the request when no statistics
 * came with the intent. showStatistics is the single point that updates both the chart and the
 * list, for passed data, loaded data or a failed request.
 */
package com.jalsanor.ui.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.TrendDetailBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.Statistics;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.TrendChartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One trend of the health tab in full: its chart over the chosen range and the list of the
 * statistics it is drawn from. The statistics the tab already loaded are shown as they are; without
 * them the range is requested again.
 */
public class TrendDetailActivity extends BaseActivity<TrendDetailBinding> {
    /**
     * Extra keys written by launch and read in onCreated and onRenderFinish.
     */
    private static final String EXTRA_TYPE = "TYPE";
    private static final String EXTRA_STATISTICS = "STATISTICS";
    private static final String EXTRA_START_TIME = "START_TIME";
    private static final String EXTRA_END_TIME = "END_TIME";

    private HealthStatisticsViewModel viewModel;
    private TrendDetailAdapter adapter;

    /**
     * @param type one of the TrendChartHelper types, e.g. 22 for ischemia lead V1
     */
    public static void launch(Context context, @TrendChartHelper.TrendTypeDef int type,
                              @Nullable List<Statistics> statistics, long startTime, long endTime) {
        // The list is copied into an ArrayList because putParcelableArrayListExtra takes one. A
        // null list is left out, which makes the screen request the range itself.
        Intent intent = new Intent(context, TrendDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        if (statistics != null) {
            intent.putParcelableArrayListExtra(EXTRA_STATISTICS, new ArrayList<>(statistics));
        }
        intent.putExtra(EXTRA_START_TIME, startTime);
        intent.putExtra(EXTRA_END_TIME, endTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_trend_detail);
        // A missing type falls back to ARRHYTHMIA_HR_TYPE, the same default onRenderFinish uses,
        // so the title and the chart agree.
        setUpToolbar(binding.toolbarBinding.toolbar,
                TrendChartHelper.getLabel(this, getIntent().getIntExtra(EXTRA_TYPE, TrendChartHelper.ARRHYTHMIA_HR_TYPE)));
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        viewModel = ViewModelProviders.of(this).get(HealthStatisticsViewModel.class);
        viewModel.setStatisticsType(intent.getIntExtra(EXTRA_TYPE, TrendChartHelper.ARRHYTHMIA_HR_TYPE));
        // Without extras the range runs from epoch 0 to the current time.
        viewModel.setTimeRange(intent.getLongExtra(EXTRA_START_TIME, 0L),
                intent.getLongExtra(EXTRA_END_TIME, System.currentTimeMillis()));
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // The adapter's type is fixed here for its whole life.
        adapter = new TrendDetailAdapter(viewModel.getStatisticsType(), null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Null when launch got no list; the range is then requested.
        List<Statistics> statistics = intent.getParcelableArrayListExtra(EXTRA_STATISTICS);
        if (statistics != null) {
            showStatistics(statistics);
        } else {
            loadStatistics();
        }
    }

    private void loadStatistics() {
        // Registered with the activity's disposables through addDisposable.
        addDisposable(viewModel.requestStatistics()
                .compose(RxUtils.ioToMainObservable())
                .subscribe(result -> showStatistics(result.getEntity().getStatisticsList()), throwable -> {
                    onNetWorkError(throwable);
                    // After reporting the error, the empty chart is still drawn so the screen is
                    // not left blank.
                    showStatistics(null);
                }));
    }

    /**
     * A null list draws the empty chart of the range.
     */
    private void showStatistics(@Nullable List<Statistics> statistics) {
        // The chart uses the type and range set on the view model in onRenderFinish.
        binding.trendView.setTrend(viewModel.createTrendChart(this, statistics));
        // A null list leaves the rows empty.
        adapter.setNewData(statistics);
    }
}
