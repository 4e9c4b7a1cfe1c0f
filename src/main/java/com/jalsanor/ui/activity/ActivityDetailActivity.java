/*
 * Shows a swipeable pager of activity details. It is opened through start, which passes a list and
 * a starting index as intent extras. onCreated sets the layout and toolbar. onRenderFinish then
 * reads the extras, builds one page per list entry with ActivityDetailPagerAdapter and jumps to
 * the requested index; if the list extra is missing, it shows an error toast and closes instead.
 */
package com.jalsanor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.databinding2.ActivityDetailBinding2;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.Activity;
import com.jalsanor.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailActivity extends BaseActivity<ActivityDetailBinding2> {
    private static final String EXTRA_LIST = "LIST";
    private static final String EXTRA_INDEX = "INDEX";
    private List<Activity> activities;
    private int index;

    /**
     * The list must be an ArrayList at runtime because it is cast for putParcelableArrayListExtra;
     * index should lie within the list's bounds.
     */
    public static void start(Context context, List<Activity> activities, int index) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_LIST, (ArrayList<Activity>) activities);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail);
        setUpToolbar(binding.includedBinding.toolbar, R.string.activity_detail);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            activities = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
            // With no index extra the pager opens on the first page, position 0.
            index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        }

        if (activities == null) {
            ToastUtils.showError(this, R.string.error);
            finish();
            return;
        }

        // The pager is only built after the null check, so it always gets a non-null list; an
        // empty list gives a pager with zero pages.
        ActivityDetailPagerAdapter adapter = new ActivityDetailPagerAdapter(getSupportFragmentManager(),
                activities);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(index);
    }
}
