/*
 * Shows a three-tab list of trend cards covering the last month up to the end of today. It fetches
 * statistics through the activity-scoped HomeViewModel and caches both the raw statistics and the
 * built cards per tab. lazyLoad builds the date range, adapter, refresh layout and tab strip;
 * onLazyLoaded then calls loadData for the initial tab. Tab taps arrive from TitleAdapter in
 * onTabSelected, which sets statisticsType and either reuses that tab's cached cards or requests
 * new ones. Card taps open TrendDetailActivity with the statistics cached for the current tab.
 */
package com.jalsanor.ui.home.health;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.HealthFragmentBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.bean.Statistics;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.health.TrendDetailActivity;
import com.jalsanor.ui.home.main.HomeViewModel;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.TimeUtils;
import com.jalsanor.utils.TrendChartHelper;
import com.jalsanor.widget.SpacingItemDecoration;
import com.jalsanor.widget.trend.TrendData;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HealthFragment extends BaseLazyFragment<HealthFragmentBinding> {
    private HomeViewModel viewModel;
    private Calendar calendar;
    private HealthAdapter adapter;
    private List<Statistics> dayStatistics;
    private List<Statistics> weekStatistics;
    private List<Statistics> monthStatistics;
    private List<TrendData> dayTrends;
    private List<TrendData> weekTrends;
    private List<TrendData> monthTrends;
    private FragmentContainerHelper indicatorHelper;
    /**
     * Tab titles in display order; TitleAdapter reads the length for the tab count and each entry
     * for a title, so index i here maps to statisticsType (i + 1) * 10.
     */
    @SuppressWarnings("SpellCheckingInspection") @StringRes final int[] titleRes = {
            R.string.health_arrhythmia, R.string.health_myocardial_ischemia_evaluation,
            R.string.health_hrv_evaluation
    };
    // 10, 20 or 30 depending on the selected tab
    @SuppressWarnings("SpellCheckingInspection") private int statisticsType = 10;

    public static HealthFragment newInstance() {
        Bundle args = new Bundle();
        HealthFragment fragment = new HealthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SwitchIntDef") private void loadData() {
        // Cancels any earlier fetch first, so only one request is alive and its result is stored
        // under the tab that is current.
        clearDisposables();
        // The range runs from the fixed start in calendar to the end of today, and the API type is
        // statisticsType / 10, so 10, 20 and 30 request types 1, 2 and 3.
        addDisposable(viewModel.fetchStatistics(calendar.getTimeInMillis(), TimeUtils.getEndOfDay(System.currentTimeMillis()), statisticsType / 10)
                .flatMap(result -> {
                    List<Statistics> statisticsList = result.getEntity().getStatisticsList();
                    // Raw statistics are kept per tab because the card click handler passes them
                    // to the detail screen.
                    switch (statisticsType) {
                        case 10:
                            dayStatistics = statisticsList;
                            break;
                        case 20:
                            weekStatistics = statisticsList;
                            break;
                        case 30:
                            monthStatistics = statisticsList;
                            break;
                        default:
                            break;
                    }
                    List<TrendData> trends =
                            TrendChartHelper.buildTrendCharts(getContext(), statisticsList, statisticsType, calendar.getTimeInMillis(), TimeUtils.getEndOfDay(System.currentTimeMillis()), false, true);
                    return Observable.just(trends);
                })
                .compose(RxUtils.ioToMainObservable())
                .doOnSubscribe(d -> binding.refreshLayout.setRefreshing(true))
                .doOnComplete(() -> binding.refreshLayout.setRefreshing(false))
                .doOnError(t -> binding.refreshLayout.setRefreshing(false))
                .subscribe(trends -> {
                    // Built cards are cached per tab so onTabSelected can show them again without
                    // a request; a pull-to-refresh overwrites the cache of the current tab.
                    switch (statisticsType) {
                        case 10:
                            dayTrends = trends;
                            break;
                        case 20:
                            weekTrends = trends;
                            break;
                        case 30:
                            monthTrends = trends;
                            break;
                        default:
                            break;
                    }
                    adapter.setNewData(trends);
                }, throwable -> {
                    handleError(throwable);
                    adapter.setNewData(TrendChartHelper.buildTrendCharts(
                            getContext(), null, statisticsType, calendar.getTimeInMillis(), TimeUtils.getEndOfDay(System.currentTimeMillis()),
                            false, true));
                }));
    }

    private void initIndicator() {
        // There is no ViewPager behind these tabs, so this helper moves the indicator's selection;
        // onTabSelected drives it through handlePageSelected.
        indicatorHelper = new FragmentContainerHelper();
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new TitleAdapter(this));
        binding.indicator.setNavigator(navigator);
        indicatorHelper.attachMagicIndicator(binding.indicator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(DensityUtils.dp2px(getContext(), 16f));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override protected void lazyLoad() {
        // Start of the range: one month before now at 00:00:01.000. It is computed once here and
        // shared by every tab, every later request and every detail launch.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 1);
        calendar.set(Calendar.MILLISECOND, 0);
        // Scoped to the activity, so this fragment gets the same HomeViewModel instance that the
        // hosting activity obtains with ViewModelProviders.of.
        viewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        adapter = new HealthAdapter(null);
        // Fires for the trendView child that HealthAdapter registers. The detail type is
        // statisticsType plus the card position, e.g. the second card (position 1) on the type 20
        // tab gives 21. The list passed is the one cached for the current tab, and it is null if
        // that tab's fetch has not succeeded.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> TrendDetailActivity.launch(
                getContext(), statisticsType + position,
                statisticsType == 10 ? dayStatistics : statisticsType == 20 ? weekStatistics : monthStatistics,
                calendar.getTimeInMillis(), TimeUtils.getEndOfDay(System.currentTimeMillis())));
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(this::loadData);
        // The spinner is switched on before the first fetch; doOnComplete or doOnError in loadData
        // switches it off.
        binding.refreshLayout.setRefreshing(true);
        binding.list.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(getContext(), 8f)));
        binding.list.setAdapter(adapter);
        initIndicator();
    }

    /**
     * loadData dereferences viewModel, calendar and adapter, which only lazyLoad assigns, so
     * lazyLoad must have run before this.
     */
    @Override public void onLazyLoaded() {
        loadData();
    }

    @SuppressWarnings("SpellCheckingInspection")
    @SuppressLint("SwitchIntDef") final void onTabSelected(int position) {
        indicatorHelper.handlePageSelected(position);
        // Tab position 0, 1 or 2 becomes type 10, 20 or 30.
        statisticsType = (position + 1) * 10;
        clearDisposables();
        // Disposing the running request means its doOnComplete and doOnError never fire, so the
        // spinner is turned off here by hand; loadData turns it back on through doOnSubscribe if a
        // fetch is needed.
        binding.refreshLayout.setRefreshing(false);
        switch (statisticsType) {
            case 10:
                if (dayTrends == null) {
                    loadData();
                } else {
                    adapter.setNewData(dayTrends);
                }
                break;
            case 20:
                if (weekTrends == null) {
                    loadData();
                } else {
                    adapter.setNewData(weekTrends);
                }
                break;
            case 30:
                if (monthTrends == null) {
                    loadData();
                } else {
                    adapter.setNewData(monthTrends);
                }
                break;
            default:
                break;
        }
    }

    @Override public void onUserVisible() {
    }
}
