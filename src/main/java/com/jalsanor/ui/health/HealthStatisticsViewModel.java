/*
 * Holds the query state for a statistics screen, which is a type code and a start/end time range,
 * and turns it into a network request and a trend chart. Callers set the type and range first,
 * then subscribe to requestStatistics, whose side effects drive the loading LiveData. They then
 * pass the returned statistics to createTrendChart, which reuses the same range. Both calendars
 * start at the construction time, so until setTimeRange is called the range is empty.
 */
package com.jalsanor.ui.health;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.Statistics;
import com.jalsanor.bean.StatisticsListResult;
import com.jalsanor.utils.TrendChartHelper;
import com.jalsanor.widget.trend.TrendData;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.List;

public class HealthStatisticsViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loadingLiveData;
    private final Calendar startCalendar;
    private final Calendar endCalendar;
    /**
     * Stays 0 until setStatisticsType is called.
     */
    private int statisticsType;

    public HealthStatisticsViewModel() {
        loadingLiveData = new MutableLiveData<>();
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
    }

    public void setStatisticsType(int statisticsType) {
        this.statisticsType = statisticsType;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    public long getStartTime() {
        return startCalendar.getTimeInMillis();
    }

    /**
     * The range and type are read when this method runs, so a later setTimeRange does not change
     * an Observable already built. Loading turns true on subscribe and false on error, dispose or
     * completion; postValue lets these callbacks run on any thread. The type is sent after integer
     * division by 10, so 23 becomes 2 and 7 becomes 0.
     */
    public Observable<HttpResult<StatisticsListResult>> requestStatistics() {
        return ApiClient.getInstance().getStatisticsList2(startCalendar.getTimeInMillis(),
                endCalendar.getTimeInMillis(),
                statisticsType / 10)
                .doOnSubscribe(disposable -> {
                    loadingLiveData.postValue(true);
                })
                .doOnError(throwable -> {
                    loadingLiveData.postValue(false);
                })
                .doOnDispose(() -> {
                    loadingLiveData.postValue(false);
                })
                .doOnComplete(() -> {
                    loadingLiveData.postValue(false);
                });
    }

    public int getStatisticsType() {
        return statisticsType;
    }

    public void setTimeRange(long start, long end) {
        startCalendar.setTimeInMillis(start);
        endCalendar.setTimeInMillis(end);
    }

    public long getEndTime() {
        return endCalendar.getTimeInMillis();
    }

    /**
     * Unlike the request, this passes the full type, not divided by 10.
     */
    public TrendData createTrendChart(Context context, List<Statistics> statistics) {
        return TrendChartHelper.buildTrendChart(context,
                statistics,
                statisticsType,
                startCalendar.getTimeInMillis(),
                endCalendar.getTimeInMillis(),
                true,
                false);
    }
}
