/*
 * One page of the splash pager. The factory stores an icon, a title and a text resource id in the
 * fragment arguments, and initData reads them back and shows them. The three keys written in
 * newInstance must match the ones read in initData, because a missing key reads as 0.
 */
package com.jalsanor.ui.login.splash;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.databinding2.SplashBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;

public class SplashPageFragment extends BaseLazyFragment<SplashBinding> {

    public static SplashPageFragment newInstance(@DrawableRes int iconRes, @StringRes int titleRes,
                                                 @StringRes int contentRes) {
        Bundle args = new Bundle();
        SplashPageFragment fragment = new SplashPageFragment();
        args.putInt("imageRes", iconRes);
        args.putInt("titleRes", titleRes);
        args.putInt("contentRes", contentRes);
        fragment.setArguments(args);
        return fragment;
    }

    @DrawableRes
    private int imageRes;
    @StringRes
    private int titleRes;
    @StringRes
    private int contentRes;

    /**
     * Left empty: the page does no lazy loading and does nothing when it becomes visible.
     */
    @Override
    public void onUserVisible() {
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        imageRes = getArguments().getInt("imageRes");
        titleRes = getArguments().getInt("titleRes");
        contentRes = getArguments().getInt("contentRes");
        bindContent();
    }

    private void bindContent() {
        // Must run after initData has filled the three fields, because it reads them.
        binding.icon.setImageResource(imageRes);
        binding.titleText.setText(titleRes);
        binding.subtitleText.setText(contentRes);
    }

}
