/*
 * One page of the detail pager. newInstance stores an Activity in the fragment arguments, and
 * initData reads it back and hands it to the data binding that fills fragment_activity_detail. The
 * lazy-load and visibility hooks are left empty, so the page does no further loading when it is
 * shown.
 */
package com.jalsanor.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.databinding2.ActivityDetailBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.bean.Activity;

public class ActivityDetailFragment extends BaseLazyFragment<ActivityDetailBinding> {
    private static final String ARG_ACTIVITY = "activity";

    public static ActivityDetailFragment newInstance(Activity activity) {
        Bundle args = new Bundle();
        ActivityDetailFragment fragment = new ActivityDetailFragment();
        args.putParcelable(ARG_ACTIVITY, activity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // nothing to do
    }

    @Override
    public void onUserVisible() {
        // nothing to do
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_detail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        Activity activity = null;
        if (getArguments() != null) {
            activity = getArguments().getParcelable(ARG_ACTIVITY);
        }

        // Without arguments or a stored Activity, setActivity is skipped and the binding keeps no
        // activity.
        if (activity == null) return;
        binding.setActivity(activity);
    }
}
