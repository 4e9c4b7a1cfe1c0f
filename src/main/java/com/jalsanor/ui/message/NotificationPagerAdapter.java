/*
 * Builds one NotificationDetailFragment per message for the notification detail pager. Fragments
 * are created eagerly in the constructor, each receiving its Message through newInstance
 * arguments. getCount therefore equals the list size, and getItem returns the prebuilt fragment.
 * The list must not be null, and an empty list gives no pages.
 */
package com.jalsanor.ui.message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalsanor.bean.Message;

import java.util.ArrayList;
import java.util.List;

public class NotificationPagerAdapter extends FragmentPagerAdapter {
    private final List<NotificationDetailFragment> fragments;

    public NotificationPagerAdapter(FragmentManager fm, @NonNull List<Message> messages) {
        super(fm);

        this.fragments = new ArrayList<>();
        for (Message order : messages) {
            fragments.add(
                    NotificationDetailFragment.newInstance(order)
            );
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @NonNull
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }
}
