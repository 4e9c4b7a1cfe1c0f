/*
 * Supplies the two record pages to a pager. Both fragments are created up front in the constructor
 * and returned by position: 0 is the local page and 1 is the remote page.
 */
package com.jalsanor.ui.home.record;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalsanor.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class RecordPagerAdapter extends FragmentPagerAdapter {
    /**
     * The fixed count must match the number of fragments added in the constructor, or getItem will
     * index past the list.
     */
    private final int pageCount = 2;
    private final List<BaseLazyFragment> fragments;

    RecordPagerAdapter(FragmentManager fm) {
        super(fm);

        fragments = new ArrayList<>(pageCount);
        // 本地记录
        fragments.add(LocalRecordFragment.newInstance());
        // 记录检索
        fragments.add(RemoteRecordFragment.newInstance());
    }

    public List<BaseLazyFragment> getFragments() {
        return fragments;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
