/*
 * Supplies the five home pages to the ViewPager in MainActivity. All fragments are created once in
 * the constructor and getItem returns the same instance for a position. The fixed order here
 * (check, record, activity, health, me) must therefore match the tab constants in MainActivity.
 */
package com.jalsanor.ui.home.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.me.MeFragment;

import com.jalsanor.ui.home.activity.ActivityListFragment;
import com.jalsanor.ui.home.check.CheckFragment;
import com.jalsanor.ui.home.health.HealthFragment;
import com.jalsanor.ui.home.record.RecordFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    /**
     * getCount returns this constant, which equals the number of fragments added in the
     * constructor.
     */
    private final int pageCount = 5;

    MainPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>(pageCount);
        fragments.add(CheckFragment.newInstance());
        fragments.add(RecordFragment.newInstance());
        fragments.add(ActivityListFragment.newInstance());
        fragments.add(HealthFragment.newInstance());
        fragments.add(MeFragment.newInstance());
    }

    @NonNull @Override public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override public int getCount() {
        return pageCount;
    }
}
