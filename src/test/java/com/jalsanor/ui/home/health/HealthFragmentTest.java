/*
 * Checks that the health tab turns records uploaded to the service into trends. Records of two
 * kinds are uploaded first: two today, one three days back, one of another kind a day back, and
 * one forty days back, outside the month. The test then opens the tab and checks the first kind's
 * two trends and their points. It switches to the second kind, opens one of its trends and
 * compares the detail screen with that trend.
 */
package com.jalsanor.ui.home.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.health.TrendDetailActivity;
import com.jalsanor.ui.home.HomeTabs;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.utils.TimeUtils;
import com.jalsanor.widget.trend.TrendData;
import com.jalsanor.widget.trend.TrendLineConfig;
import com.jalsanor.widget.trend.TrendPoint;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.databinding2.HealthFragmentBinding;
import app.databinding2.TrendDetailBinding;
import app.me.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {

    /**
     * Uploads one record, blocking until the service answers. Returns the created time rounded
     * down to whole seconds, which is the value the trend point times are compared with: for
     * example, 1700000000123 becomes 1700000000000.
     */
    private static long upload(int type, long createdTime) {
        LocalRecord record = new LocalRecord();
        record.setType(type);
        record.setCreatedTime(createdTime);
        record.setCondition("Palpitation");
        // The file number is built from the created time, so records with different times get
        // different file numbers.
        record.setFileNo("F" + createdTime);
        ApiClient.getInstance().addRecord(record).blockingFirst();
        return createdTime / 1000L * 1000L;
    }

    /**
     * Times of the points of a trend's maximum series, the first one drawn: a day's point is at
     * its last record of the highest value.
     */
    private static List<Long> times(TrendData trend) {
        List<Long> times = new ArrayList<>();
        Pair<TrendLineConfig, List<TrendPoint>> maximum = trend.getDatas().get(0);
        for (TrendPoint point : maximum.second) {
            times.add(point.getTime());
        }
        return times;
    }

    /**
     * The health tab draws the service's statistics of the last month, one trend per measure of
     * the chosen kind, a point a day (a day's records give its minimum, average and maximum); a
     * trend opens in full with the statistics it was drawn from.
     */
    @Test
    public void statisticsShowAsTrendsPerKindAndOpenInFull() throws Exception {
        HomeTabs.signIn();
        long now = System.currentTimeMillis();
        long day = 86400000L;
        // Today's first record, one minute after midnight. It is not kept: the record a minute
        // later becomes today's point.
        upload(1, TimeUtils.startOfDay(now) + 60000L);
        long today = upload(1, TimeUtils.startOfDay(now) + 120000L);
        long earlier = upload(1, TimeUtils.startOfDay(now) - 3 * day + 60000L);
        long ischemia = upload(3, TimeUtils.startOfDay(now) - day + 60000L);
        // Forty days back lies outside the month shown, so this record adds no point.
        upload(1, now - 40 * day);
        MainActivity main = HomeTabs.openTab(R.id.home_health);
        // Index 3 is where the health fragment sits in the activity's fragment manager once its
        // tab is open.
        HealthFragmentBinding health = DataBindingUtil.getBinding(main.getSupportFragmentManager().getFragments().get(3).getView());
        HomeTabs.waitUntil(() -> HomeTabs.rows(health.list) == 2);
        List<TrendData> trends = ((HealthAdapter) health.list.getAdapter()).getData();
        assertEquals("Heart rate", trends.get(0).getTitle());
        assertEquals("QTc", trends.get(1).getTitle());
        // One point for three days ago, then one for today at its later record. The forty-day-old
        // record has dropped out.
        assertEquals(List.of(earlier, today), times(trends.get(0)));
        assertEquals(TimeUtils.getEndOfDay(now), trends.get(0).getEndDay());

        LinearLayout titles = ((CommonNavigator) health.indicator.getNavigator()).getTitleContainer();
        // The second title in the indicator switches to the second kind of measure, whose record
        // is the type 3 upload.
        titles.getChildAt(1).performClick();
        HomeTabs.waitUntil(() -> HomeTabs.rows(health.list) == 6);
        trends = ((HealthAdapter) health.list.getAdapter()).getData();
        assertEquals("Lead V1", trends.get(2).getTitle());
        assertEquals(List.of(ischemia), times(trends.get(2)));

        HomeTabs.row(health.list, 2).findViewById(R.id.trendView).performClick();
        // The click only records the intent, so the detail activity is built from it by hand on
        // the next line.
        Intent intent = shadowOf(main).getNextStartedActivity();
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, intent).setup().get();
        HomeTabs.idle();
        // The first child of the content frame is the root of the inflated layout, which carries
        // the data binding.
        TrendDetailBinding screen = DataBindingUtil.getBinding(((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(SignedIn.find(detail.getWindow().getDecorView(), "Lead V1"));
        assertEquals(1, HomeTabs.rows(screen.recyclerView));
        assertNotNull(SignedIn.find(HomeTabs.row(screen.recyclerView, 0), "0 mV"));
        assertEquals(trends.get(2).getStartDay(), screen.getViewModel().getStartTime());
        // The detail view's trend is private, so it is read by reflection. It must hold the same
        // single point as the list's trend.
        assertEquals(List.of(ischemia), times(ReflectionHelpers.getField(screen.trendView, "trend")));
    }
}
