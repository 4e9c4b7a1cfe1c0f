/*
 * Supplies the two tabs of the message screen, the medical order list and then the notification
 * list, together with their titles. Both fragments and both titles are created in the constructor
 * in matching order. Positions 0 and 1 therefore refer to the same page in getItem, getPageTitle
 * and createTabView.
 */
package com.jalsanor.ui.message;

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
import java.util.List;

public class MessageTabAdapter extends FragmentPagerAdapter {
    private final Context context;
    /**
     * Fixed at 2 to match the two fragments and two titles added in the constructor; adding a tab
     * means changing all three.
     */
    private final int pageCount = 2;
    private final List<Fragment> fragments;
    private final List<CharSequence> titles;

    public MessageTabAdapter(Context context, FragmentManager fm) {
        super(fm);

        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(MedicalOrderFragment.newInstance());
        fragments.add(NotificationFragment.newInstance());

        titles = new ArrayList<>();
        titles.add(context.getText(MedicalOrderFragment.getTitleRes()));
        titles.add(context.getText(NotificationFragment.getTitleRes()));
    }

    @SuppressLint("InflateParams")
    public View createTabView(int position) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.activity_message_tab_badge, null);

        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(getPageTitle(position));

        return view;
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }
}
