/*
 * Supplies the tab titles for HealthFragment's CommonNavigator: one colour-transition title per
 * entry of the fragment's titleRes, each routing its click to onTabSelected with its own index.
 */
package com.jalsanor.ui.home.health;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class TitleAdapter extends CommonNavigatorAdapter {
    final HealthFragment fragment;

    TitleAdapter(HealthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.titleRes.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(fragment.titleRes[index]);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Unselected titles are white with partial alpha; the selected one turns fully white.
        titleView.setNormalColor(Color.parseColor("#88ffffff"));
        titleView.setSelectedColor(Color.WHITE);
        titleView.setOnClickListener(v -> fragment.onTabSelected(index));
        return titleView;
    }

    /**
     * No indicator shape is supplied, so the title colours alone mark the selected tab.
     */
    @Override public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
