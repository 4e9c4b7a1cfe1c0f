/*
 * Builds one ActivityDetailFragment per Activity in the constructor and returns them by position.
 * The page count equals the list size, and the page order follows the list order.
 */
package com.jalsanor.ui.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalsanor.bean.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailPagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled once in the constructor and never changed afterwards, so getItem returns the same
     * instance for a given position.
     */
    private final List<ActivityDetailFragment> fragments = new ArrayList<>();

    public ActivityDetailPagerAdapter(FragmentManager fm, @NonNull List<Activity> activities) {
        super(fm);
        for (Activity activity : activities) {
            fragments.add(ActivityDetailFragment.newInstance(activity));
        }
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
}
