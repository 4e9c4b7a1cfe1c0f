/*
 * Hosts a two-page pager for records and two header views that act as its tabs. The pager and its
 * adapter are built only when the base class triggers the lazy load. Tapping a header switches
 * pages, and any page change updates which header shows as selected.
 */
package com.jalsanor.ui.home.record;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.FragmentRecordBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;

public class RecordFragment extends BaseLazyFragment<FragmentRecordBinding> implements ViewPager.OnPageChangeListener {
    private RecordPagerAdapter pagerAdapter;

    public static RecordFragment newInstance() {
        Bundle args = new Bundle();
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first header is marked selected before the pager exists, because page 0 is the page
        // that will show first.
        binding.titleView.setSelected(true);
    }

    @Override
    protected void lazyLoad() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new RecordPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(this);

        binding.titleView.setOnClickListener(v -> binding.pager.setCurrentItem(0));
        binding.summaryView.setOnClickListener(v -> binding.pager.setCurrentItem(1));
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Exactly one header is selected at a time. Position 0 selects the title view, and every other
     * position selects the summary view.
     */
    @Override
    public void onPageSelected(int position) {
        binding.titleView.setSelected(position == 0);
        binding.summaryView.setSelected(position != 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
