/*
 * Supplies a fixed set of three splash pages to a ViewPager; each page is built once in the
 * constructor with its own icon, title and text.
 */
package com.jalsanor.ui.login.splash;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.en.jalsanor.R;

import java.util.ArrayList;
import java.util.List;

public class SplashPagerAdapter extends FragmentPagerAdapter {

    private final List<SplashPageFragment> pages;

    public SplashPagerAdapter(FragmentManager fm) {
        super(fm);
        pages = new ArrayList<>();
        pages.add(SplashPageFragment.newInstance(R.drawable.ic_splash1, R.string.splash_title_1, R.string.splash_content_1));
        pages.add(SplashPageFragment.newInstance(R.drawable.ic_splash2, R.string.splash_title_2, R.string.splash_content_2));
        pages.add(SplashPageFragment.newInstance(R.drawable.ic_splash3, R.string.splash_title_3, R.string.splash_content_3));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same prebuilt instance for each position; the position must be 0 to 2, or
        // the list lookup throws.
        return pages.get(position);
    }

}
