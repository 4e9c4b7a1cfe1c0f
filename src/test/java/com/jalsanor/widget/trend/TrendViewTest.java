/*
 * Builds trend data with TrendChartHelper from Statistics parsed by Gson, lays a TrendView out at
 * 800 × 600 and checks its value-to-pixel mapping. yOf and xOf must fall inside the view and be
 * linear, which the tests show by comparing midpoints. The heart rate test also checks the per-day
 * max and average series. The ischemia test checks that zero sits midway between ±0.4.
 */
package com.jalsanor.widget.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.jalsanor.bean.Statistics;
import com.jalsanor.utils.TrendChartHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * A trend chart as the health screens build it: the axis range of its type mapped onto the view.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendViewTest {
    /**
     * One day in seconds; times are multiplied by 1000 where the helper takes milliseconds.
     */
    private static final long DAY = 24 * 3600L;
    private static final long START = 1_700_000_000L;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void heartRateAxisSpansTheChart() {
        // Two readings on the first day (60 and 80, a minute apart) and one of 100 a day later.
        List<Statistics> statistics = Arrays.asList(stat(START, 60), stat(START + 60, 80), stat(START + DAY, 100));
        TrendData trend = TrendChartHelper.buildTrendChart(context, statistics, TrendChartHelper.ARRHYTHMIA_HR_TYPE,
                START * 1000L, (START + 2 * DAY) * 1000L, false, true);
        TrendView view = layout(trend);

        float bottom = view.yOf(0f);
        float top = view.yOf(200f);
        // Screen y grows downward, so value 200 lies above value 0.
        assertTrue(top > 0 && bottom < 600 && top < bottom);
        // 100 falling midway between 0 and 200 shows the mapping is linear.
        assertEquals((top + bottom) / 2, view.yOf(100f), 1e-3f);
        float left = view.xOf(trend.getStartDay());
        float right = view.xOf(trend.getEndDay());
        assertTrue(left > 0 && right <= 800 && left < right);
        // The range spans two days, so one day after the start falls midway across.
        assertEquals((left + right) / 2, view.xOf(trend.getStartDay() + DAY * 1000L), 1e-2f);

        // max, average and min series, one point a day; the average of the first day is 70
        List<TrendPoint> average = trend.getDatas().get(1).second;
        assertEquals(2, average.size());
        assertEquals(70f, average.get(0).getValue(), 1e-4f);
        // Series 0 is the maximum, and its first day has 80.
        assertEquals(80f, trend.getDatas().get(0).second.get(0).getValue(), 1e-4f);
    }

    @Test
    public void ischemiaAxisIsSymmetricAroundZero() {
        // Null statistics still give a chart with its type's axis range.
        TrendView view = layout(TrendChartHelper.buildTrendChart(context, null, TrendChartHelper.ISCHEMIA_LEAD_II,
                START * 1000L, (START + DAY) * 1000L, false, true));
        assertEquals((view.yOf(-.4f) + view.yOf(.4f)) / 2, view.yOf(0f), 1e-3f);
        assertTrue(view.yOf(-.4f) > view.yOf(.4f));
    }

    private TrendView layout(TrendData trend) {
        TrendView view = new TrendView(context);
        view.setTrend(trend);
        view.layoutChart(800, 600);
        return view;
    }

    /**
     * Gson fills Statistics from JSON fields t and hr, so no setters are needed.
     */
    private static Statistics stat(long time, int hr) {
        return new Gson().fromJson("{\"t\":" + time + ",\"hr\":" + hr + "}", Statistics.class);
    }
}
