/*
 * Supplies the two date picker pages and their titles to the range dialog's pager. The constructor
 * creates the start page first and the end page second, so position 0 means start and position 1
 * means end in getItem, getPageTitle and getTimes. Titles are kept only when at least as many are
 * given as there are pages.
 */
package com.jalsanor.widget.daterange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.en.jalsanor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * ViewPager adapter for {@link DateRangeDialogFragment}
 */
public class DateRangePagerAdapter extends FragmentPagerAdapter {
    /**
     * getItem and getTimes both use these instances, so the times read are those of the pages
     * handed to the pager.
     */
    private final List<DatePickerFragment> fragments = new ArrayList<>();

    @Nullable
    private List<String> titles;


    public DateRangePagerAdapter(FragmentManager manager, long minDate, long maxDate, long startTime, long endTime, String... titles) {
        super(manager);
        fragments.add(DatePickerFragment.newInstance(DatePickerFragment.TYPE_START, minDate, maxDate, startTime));
        fragments.add(DatePickerFragment.newInstance(DatePickerFragment.TYPE_END, minDate, maxDate, endTime));
        // With fewer than two titles, titles stays null and every page title is empty.
        if (titles != null && titles.length >= fragments.size()) {
            this.titles = new ArrayList<>();

            this.titles = Arrays.asList(titles);
        }
    }

    @SuppressLint("InflateParams")
    public View createTabView(Context context, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with no parent and is attached later by the tab that receives it.
        View view = inflater.inflate(R.layout.dialog_date_range_tab, null);
        TextView dateTextView = view.findViewById(R.id.text);
        dateTextView.setText(getPageTitle(position));

        return view;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the titles list get an empty title.
        return titles != null && titles.size() - 1 >= position ? titles.get(position) : "";
    }

    /**
     * Index 0 holds the start time and index 1 the end time; each read needs that page's picker to
     * exist.
     */
    public long[] getTimes() {
        long[] dates = new long[fragments.size()];
        for (int i = 0; i < fragments.size(); i++) {
            dates[i] = fragments.get(i).getSelectedTimeMillis();
        }
        return dates;
    }


}
