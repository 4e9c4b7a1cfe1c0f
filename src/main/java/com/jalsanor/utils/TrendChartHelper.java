/*
 * Turns a list of daily ECG statistics into line-chart data. Records are grouped by their integer
 * date, and for each chart type every date gets a minimum, an average and a maximum point. The
 * group builders call groupByDate once and reuse that map for each series type they chart.
 * buildSeriesChart reads each record's value through getValue and fills the axis range, unit,
 * precision and title from the per-type lookup methods. Line colours, fill colours and labels come
 * from three parallel resource arrays indexed by the SERIES constants, and nothing is kept between
 * calls.
 */
package com.jalsanor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.en.jalsanor.R;
import com.jalsanor.bean.Statistics;
import com.jalsanor.widget.trend.TrendData;
import com.jalsanor.widget.trend.TrendLineConfig;
import com.jalsanor.widget.trend.TrendPoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrendChartHelper {
    public static final int ARRHYTHMIA_HR_TYPE = 10;

    public static final int ISCHEMIA_GROUP_TYPE = 20;

    public static final int HRV_GROUP_TYPE = 30;

    public static final int ARRHYTHMIA_QTC_TYPE = 11;

    public static final int ISCHEMIA_LEAD_II = 21;

    static final int ISCHEMIA_LEAD_V1 = 22;

    public static final int ISCHEMIA_LEAD_V2 = 23;

    public static final int ISCHEMIA_LEAD_V4 = 24;

    public static final int ISCHEMIA_LEAD_V6 = 25;

    public static final int HRV_SDNN = 31;

    public static final int HRV_PSI = 32;

    /**
     * Index into COLOR_RES_IDS, FILL_COLOR_RES_IDS and LABEL_RES_IDS, where 0 picks the minimum
     * series, 1 the average and 2 the maximum.
     */
    public static final int SERIES_FIRST = 0;

    public static final int SERIES_SECOND = 1;

    public static final int SERIES_THIRD = 2;

    /**
     * Converted to pixels with DensityUtils.dp2px for every line config.
     */
    public static final float LINE_WIDTH_DP = 2;

    /**
     * Parallel to FILL_COLOR_RES_IDS and LABEL_RES_IDS. The three arrays must keep the same length
     * and order, since createLineConfig reads each with the same key.
     */
    @ColorRes
    public static final int[] COLOR_RES_IDS = {
            R.color.health_minimum_color,
            R.color.health_average_color,
            R.color.health_maximum_color,
    };

    @ColorRes
    public static final int[] FILL_COLOR_RES_IDS = {
            R.color.health_from_max_to_average_fill_color,
            R.color.health_from_average_to_mini_fill_color,
            R.color.health_from_max_to_average_fill_color
    };

    @StringRes
    public static final int[] LABEL_RES_IDS = {
            R.string.health_minimum,
            R.string.health_average,
            R.string.health_maximum
    };



    /**
     * Lint-only annotation with source retention that limits the int parameters marked with it to
     * these eleven values. Nothing checks them at run time, so each switch below still needs a
     * default branch.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ARRHYTHMIA_HR_TYPE,
            ARRHYTHMIA_QTC_TYPE,
            ISCHEMIA_GROUP_TYPE,
            ISCHEMIA_LEAD_II,
            ISCHEMIA_LEAD_V1,
            ISCHEMIA_LEAD_V2,
            ISCHEMIA_LEAD_V4,
            ISCHEMIA_LEAD_V6,
            HRV_GROUP_TYPE,
            HRV_SDNN,
            HRV_PSI
    })
    public @interface TrendTypeDef {}

    /**
     * SwitchIntDef is suppressed because the switch names only two group types.
     * ARRHYTHMIA_HR_TYPE, and any other value including a single series type such as HRV_SDNN,
     * falls to the default and yields the two arrhythmia charts.
     */
    @SuppressLint("SwitchIntDef")
    @NonNull
    public static List<TrendData> buildTrendCharts(Context context, List<Statistics> statistics, @TrendTypeDef int groupType, long startDay, long endDay, boolean isMean, boolean showTitle) {
        switch (groupType) {
            case ISCHEMIA_GROUP_TYPE:
                return buildIschemiaCharts(context, statistics, startDay, endDay, isMean, showTitle);

            case HRV_GROUP_TYPE:
                return buildHrvCharts(context, statistics, startDay, endDay, isMean, showTitle);

            default:
                return buildArrhythmiaCharts(context, statistics, startDay, endDay, isMean, showTitle);
        }
    }

    /**
     * Builds three charts in fixed order: heart rate, SDNN, PSI. One grouped map is shared, so
     * each buildSeriesChart call re-sorts the same date lists by its own value before reading
     * them.
     */
    public static List<TrendData> buildHrvCharts(Context context, @Nullable List<Statistics> statistics, long startDay, long endDay, boolean isMean, boolean showTitle) {
        List<TrendData> charts = new ArrayList<>();
        SparseArray<List<Statistics>> statisticsByDate = groupByDate(statistics);
        charts.add(buildSeriesChart(context, HRV_GROUP_TYPE, startDay, endDay, isMean, showTitle, statisticsByDate));
        charts.add(buildSeriesChart(context, HRV_SDNN, startDay, endDay, isMean, showTitle, statisticsByDate));
        charts.add(buildSeriesChart(context, HRV_PSI, startDay, endDay, isMean, showTitle, statisticsByDate));
        return charts;
    }

    /**
     * 心肌缺血
     */
    public static List<TrendData> buildIschemiaCharts(Context context, @Nullable List<Statistics> statistics, long startDay, long endDay, boolean isMean, boolean showTitle) {
        // Six charts, one per lead: I (through ISCHEMIA_GROUP_TYPE), II, V1, V2, V4 and V6, all
        // drawn from one grouped map.
        List<TrendData> charts = new ArrayList<>();
        SparseArray<List<Statistics>> statisticsByDate = groupByDate(statistics);
        charts.add(buildSeriesChart(context, ISCHEMIA_GROUP_TYPE, startDay, endDay, isMean, showTitle, statisticsByDate));
        charts.add(buildSeriesChart(context, ISCHEMIA_LEAD_II, startDay, endDay, isMean, showTitle, statisticsByDate));
        charts.add(buildSeriesChart(context, ISCHEMIA_LEAD_V1, startDay, endDay, isMean, showTitle, statisticsByDate));
        charts.add(buildSeriesChart(context, ISCHEMIA_LEAD_V2, startDay, endDay, isMean, showTitle, statisticsByDate));
        charts.add(buildSeriesChart(context, ISCHEMIA_LEAD_V4, startDay, endDay, isMean, showTitle, statisticsByDate));
        charts.add(buildSeriesChart(context, ISCHEMIA_LEAD_V6, startDay, endDay, isMean, showTitle, statisticsByDate));
        return charts;
    }

    /**
     * 单位
     */
    public static String getUnitText(Context context, @TrendChartHelper.TrendTypeDef int type) {
        // The unit resource id is passed in an int array to NameUtils.getFormattedString together
        // with the health_unit format. For QTc, for example, that id is R.string.ms.
        return NameUtils.getFormattedString(context, R.string.health_unit, new int[]{TrendChartHelper.getUnitResId(type)});
    }

    /**
     * 心律失常
     */
    public static List<TrendData> buildArrhythmiaCharts(Context context, @Nullable List<Statistics> statistics, long startDay, long endDay, boolean isMean, boolean showTitle) {
        // Two charts in order: heart rate, then QTc.
        List<TrendData> charts = new ArrayList<>();
        SparseArray<List<Statistics>> statisticsByDate = groupByDate(statistics);
        charts.add(buildSeriesChart(context, ARRHYTHMIA_HR_TYPE, startDay, endDay, isMean, showTitle, statisticsByDate));
        charts.add(buildSeriesChart(context, ARRHYTHMIA_QTC_TYPE, startDay, endDay, isMean, showTitle, statisticsByDate));
        return charts;
    }

    public static TrendData buildTrendChart(Context context, List<Statistics> statistics, @TrendTypeDef int type, long startDay, long endDay, boolean isMean, boolean showTitle) {
        // Groups the list afresh for a single chart. When several charts come from one list, the
        // group builders avoid repeating this grouping by sharing one map.
        return buildSeriesChart(context, type, startDay, endDay, isMean, showTitle, groupByDate(statistics));
    }

    /**
     * 统计线段样式
     *
     * @param key     最低值，平均值，最大值
     */
    public static TrendLineConfig createLineConfig(Context context, int key) {
        // key must be 0, 1 or 2 (a SERIES constant). Any other value throws
        // ArrayIndexOutOfBoundsException from the resource arrays.
        TrendLineConfig config = new TrendLineConfig();
        config.setLineColor(ContextCompat.getColor(context, COLOR_RES_IDS[key]));
        config.setLabel(context.getString(LABEL_RES_IDS[key]));
        config.setLineWidth(DensityUtils.dp2px(context, LINE_WIDTH_DP));
        config.setFillColor(ContextCompat.getColor(context, FILL_COLOR_RES_IDS[key]));
        return config;
    }

    /**
     * Buckets records by getDate(), keeping input order within each bucket. Null or empty input
     * gives an empty array, never null. Example: dates 5, 5, 6 give {5: [first, second], 6:
     * [third]}. SparseArray keeps its keys sorted, so later iteration by index runs in ascending
     * date order.
     */
    @NonNull
    public static SparseArray<List<Statistics>> groupByDate(@Nullable List<Statistics> statistics) {
        /**
         * 整型分组统计列表
         * 整型相等的时候进行分组
         */
        SparseArray<List<Statistics>> statisticsByDate = new SparseArray<>();
        if (statistics != null && !statistics.isEmpty()) {
            for (int i = 0; i < statistics.size(); i++) {
                Statistics statistic = statistics.get(i);
                int date = statistic.getDate();
                /**
                 * get方法返回标签为date的对象
                 */
                if (statisticsByDate.get(date) == null) {
                    /**
                     * 不存在时新建分组
                     */
                    List<Statistics> sameDateList = new ArrayList<>();
                    sameDateList.add(statistic);
                    statisticsByDate.put(date, sameDateList);
                } else {
                    /**
                     * 已存在，加入该分组
                     */
                    statisticsByDate.get(date).add(statistic);
                }
            }
        }
        return statisticsByDate;
    }

    /**
     * 类型名字，数字转为文字短词
     */
    public static String getCategoryName(Context context, @TrendChartHelper.TrendTypeDef int type) {
        // Unknown types give an empty string rather than throwing.
        switch (type) {
            case ARRHYTHMIA_HR_TYPE:
                return context.getString(R.string.health_arrhythmia_hr);

            case ARRHYTHMIA_QTC_TYPE:
                return context.getString(R.string.health_arrhythmia_qtc);

            case ISCHEMIA_GROUP_TYPE:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_i);

            case ISCHEMIA_LEAD_II:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_ii);

            case ISCHEMIA_LEAD_V1:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_v1);

            case ISCHEMIA_LEAD_V2:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_v2);

            case ISCHEMIA_LEAD_V4:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_v4);

            case ISCHEMIA_LEAD_V6:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_v6);

            case HRV_GROUP_TYPE:
                return context.getString(R.string.health_hrv_evaluation_hr);

            case HRV_SDNN:
                return context.getString(R.string.health_hrv_evaluation_sdnn);

            case HRV_PSI:
                return context.getString(R.string.health_hrv_evaluation_psi);

            default:
                return "";
        }
    }

    /**
     * statisticsByDate must not be null. The date lists inside it are sorted in place, so the
     * caller's map is reordered as a side effect of each call.
     */
    public static TrendData buildSeriesChart(Context context, @TrendChartHelper.TrendTypeDef int groupType, long startDay, long endDay, boolean isMean, boolean showTitle, @NonNull SparseArray<List<Statistics>> statisticsByDate) {
        TrendData chartData = createChartData(context, startDay, endDay, isMean);

        List<Pair<TrendLineConfig, List<TrendPoint>>> series = new ArrayList<>();
        List<TrendPoint> maxPoints = new ArrayList<>();
        List<TrendPoint> minPoints = new ArrayList<>();
        List<TrendPoint> avgPoints = new ArrayList<>();
        // valueAt(i) walks the dates in ascending key order, so each series gets at most one point
        // per date, in date order. Dates with a null or empty list are skipped and add no point to
        // any series.
        for (int i = 0; i < statisticsByDate.size(); i++) {
            List<Statistics> statisticsListForDate = statisticsByDate.valueAt(i);
            if (statisticsListForDate != null && !statisticsListForDate.isEmpty()) {
                // sort the list statistics by lead value
                /**
                 * 排序数据
                 */
                Collections.sort(statisticsListForDate, (s1, s2) -> {
                    // Float.compare orders ascending and places NaN last, so index 0 holds the
                    // smallest value and the last index the largest.
                    float data1 = getValue(s1, groupType);
                    float data2 = getValue(s2, groupType);
                    return Float.compare(data1, data2);
                });
                /**
                 * 最小数据
                 */
                TrendPoint minPoint = new TrendPoint();
                // Times are scaled by 1000 in long arithmetic, because the 1000L literal makes the
                // product a long.
                minPoint.setTime(statisticsListForDate.get(0).getTime() * 1000L);
                minPoint.setValue(getValue(statisticsListForDate.get(0), groupType));
                /**
                 * 最大数据
                 */
                TrendPoint maxPoint = new TrendPoint();
                // The max point keeps the time of the record holding the largest value, so the min
                // and max points for one date may sit at different times.
                maxPoint.setTime(statisticsListForDate.get(statisticsListForDate.size() - 1).getTime() * 1000L);
                maxPoint.setValue(getValue(statisticsListForDate.get(statisticsListForDate.size() - 1), groupType));
                /**
                 * 初始平均值
                 */
                TrendPoint avgPoint = new TrendPoint();
                // The average point borrows the time of the smallest-valued record, not that of
                // the earliest record.
                avgPoint.setTime(statisticsListForDate.get(0).getTime() * 1000L);
                float sum = 0f;
                // Example: values 60, 80 and 70 sort to 60, 70, 80. The min point is 60, the max
                // is 80, and the sum 210 divided by 3 gives an average of 70. The list is
                // non-empty here, so the division is never by zero.
                for (int j = 0; j < statisticsListForDate.size(); j++) {
                    sum += getValue(statisticsListForDate.get(j), groupType);
                }
                avgPoint.setValue(sum / statisticsListForDate.size());
                /**
                 * 最大、小数据分类添加
                 */
                minPoints.add(minPoint);
                maxPoints.add(maxPoint);
                avgPoints.add(avgPoint);
            }
        }

        // Series are added in the order max, average, min, so the maximum line is first in the
        // list handed to the chart.
        Pair<TrendLineConfig, List<TrendPoint>> minSerial = new Pair<>(createLineConfig(context, SERIES_FIRST), minPoints);
        Pair<TrendLineConfig, List<TrendPoint>> avgSerial = new Pair<>(createLineConfig(context, SERIES_SECOND), avgPoints);

        series.add(new Pair<>(createLineConfig(context, SERIES_THIRD), maxPoints));
        series.add(avgSerial);
        series.add(minSerial);

        chartData.setDatas(series);
        // Axis bounds are fixed per type and not taken from the data. A value outside them, say a
        // heart rate of 220 against a 200 maximum, is still passed on as a point.
        chartData.setMinValue(getAxisMin(groupType));
        chartData.setMaxValue(getAxisMax(groupType));
        chartData.setStyle(getPrecision(groupType));
        chartData.setUnit(getUnitText(context, groupType));
        // The title is an empty string when showTitle is false.
        chartData.setTitle(showTitle ? getLabel(context, groupType) : "");

        return chartData;
    }

    /**
     * 趋势数据
     * 曲线趋势信息
     */
    public static TrendData createChartData(Context context, long startDay, long endDay, boolean isMean) {
        // Only the date range and the dot flag are set here. buildSeriesChart fills in series,
        // axis bounds, style, unit and title afterwards, and isMean is stored as the show-dot
        // flag.
        TrendData chartData = new TrendData();
        chartData.setEndDay(endDay);
        chartData.setStartDay(startDay);
        chartData.setShowDot(isMean);
        return chartData;
    }

    /**
     * HRV_GROUP_TYPE reads heart rate just as ARRHYTHMIA_HR_TYPE does, and ISCHEMIA_GROUP_TYPE
     * reads lead I. Ischemia types go through getSt(), so their records need a non-null ST object.
     * Unknown types give 0, which makes every point 0.
     */
    public static float getValue(Statistics statistics, @TrendChartHelper.TrendTypeDef int leadType) {
        switch (leadType) {
            case ARRHYTHMIA_HR_TYPE:
                return statistics.getHr();

            case ARRHYTHMIA_QTC_TYPE:
                return statistics.getQtc();

            case ISCHEMIA_GROUP_TYPE:
                return statistics.getSt().getI();

            case ISCHEMIA_LEAD_II:
                return statistics.getSt().getII();

            case ISCHEMIA_LEAD_V1:
                return statistics.getSt().getV1();

            case ISCHEMIA_LEAD_V2:
                return statistics.getSt().getV2();

            case ISCHEMIA_LEAD_V4:
                return statistics.getSt().getV4();

            case ISCHEMIA_LEAD_V6:
                return statistics.getSt().getV6();

            case HRV_GROUP_TYPE:
                return statistics.getHr();

            case HRV_SDNN:
                return statistics.getSdnn();

            case HRV_PSI:
                return statistics.getPsi();

            default:
                return 0;
        }
    }

    /**
     * Used as the chart title when showTitle is set. Unknown types give an empty title.
     */
    public static String getLabel(Context context, @TrendChartHelper.TrendTypeDef int type) {
        switch (type) {
            case ARRHYTHMIA_HR_TYPE:
                return context.getString(R.string.health_arrhythmia_hr);

            case ARRHYTHMIA_QTC_TYPE:
                return context.getString(R.string.health_arrhythmia_qtc);

            case ISCHEMIA_GROUP_TYPE:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_i);

            case ISCHEMIA_LEAD_II:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_ii);

            case ISCHEMIA_LEAD_V1:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_v1);

            case ISCHEMIA_LEAD_V2:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_v2);

            case ISCHEMIA_LEAD_V4:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_v4);

            case ISCHEMIA_LEAD_V6:
                return context.getString(R.string.health_myocardial_ischemia_evaluation_v6);

            case HRV_GROUP_TYPE:
                return context.getString(R.string.health_hrv_evaluation_hr);

            case HRV_SDNN:
                return context.getString(R.string.health_hrv_evaluation_sdnn);

            case HRV_PSI:
                return context.getString(R.string.health_hrv_evaluation_psi);

            default:
                return "";
        }
    }

    /**
     * Upper bound of the value axis. The ischemia types share a symmetric range of -0.4 to 0.4
     * with getAxisMin, and unknown types get 1000.
     */
    public static float getAxisMax(@TrendChartHelper.TrendTypeDef int leadType) {
        switch (leadType) {
            case ARRHYTHMIA_HR_TYPE:
                return 200f;

            case ARRHYTHMIA_QTC_TYPE:
                return 1200f;

            case ISCHEMIA_GROUP_TYPE:
            case ISCHEMIA_LEAD_II:
            case ISCHEMIA_LEAD_V1:
            case ISCHEMIA_LEAD_V2:
            case ISCHEMIA_LEAD_V4:
            case ISCHEMIA_LEAD_V6:
                return .4f;

            case HRV_GROUP_TYPE:
                return 300f;

            case HRV_SDNN:
            case HRV_PSI:
                return 120f;

            default:
                return 1000f;
        }
    }

    /**
     * Lower bound of the value axis: zero for the rate and interval measures, -0.4 for every
     * ischemia lead, and zero for unknown types.
     */
    public static float getAxisMin(@TrendChartHelper.TrendTypeDef int leadType) {
        switch (leadType) {
            case ARRHYTHMIA_HR_TYPE:
            case ARRHYTHMIA_QTC_TYPE:
            case HRV_GROUP_TYPE:
            case HRV_SDNN:
            case HRV_PSI:
                return 0;

            case ISCHEMIA_GROUP_TYPE:
            case ISCHEMIA_LEAD_II:
            case ISCHEMIA_LEAD_V1:
            case ISCHEMIA_LEAD_V2:
            case ISCHEMIA_LEAD_V4:
            case ISCHEMIA_LEAD_V6:
                return -.4f;

            default:
                return 0;
        }
    }

    /**
     * Passed to TrendData.setStyle. Every branch, the default included, returns 4.
     */
    public static int getPrecision(@TrendChartHelper.TrendTypeDef int leadType) {
        switch (leadType) {
            case ARRHYTHMIA_HR_TYPE:
            case ARRHYTHMIA_QTC_TYPE:
                return 4;

            case ISCHEMIA_GROUP_TYPE:
            case ISCHEMIA_LEAD_II:
            case ISCHEMIA_LEAD_V1:
            case ISCHEMIA_LEAD_V2:
            case ISCHEMIA_LEAD_V4:
            case ISCHEMIA_LEAD_V6:
                return 4;

            default:
                return 4;
        }
    }

    /**
     * Heart-rate types map to R.string.bpm; QTc, SDNN and PSI map to R.string.ms; ischemia leads
     * map to R.string.mv. Unknown types fall back to bpm.
     */
    @StringRes
    public static int getUnitResId(@TrendChartHelper.TrendTypeDef int leadType) {
        switch (leadType) {
            case ARRHYTHMIA_HR_TYPE:
                return R.string.bpm;

            case ARRHYTHMIA_QTC_TYPE:
                return R.string.ms;

            case ISCHEMIA_GROUP_TYPE:
            case ISCHEMIA_LEAD_II:
            case ISCHEMIA_LEAD_V1:
            case ISCHEMIA_LEAD_V2:
            case ISCHEMIA_LEAD_V4:
            case ISCHEMIA_LEAD_V6:
                return R.string.mv;

            case HRV_GROUP_TYPE:
                return R.string.bpm;

            case HRV_SDNN:
            case HRV_PSI:
                return R.string.ms;

            default:
                return R.string.bpm;
        }
    }
}
