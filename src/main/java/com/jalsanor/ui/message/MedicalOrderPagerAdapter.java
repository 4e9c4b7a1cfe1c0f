/*
 * Turns a list of medical orders into one detail fragment per order for a ViewPager. All fragments
 * are created up front in the constructor. The page count is therefore the list size, and getItem
 * just returns the prebuilt instance at that position. The list must not be null, and an empty
 * list gives zero pages.
 */
package com.jalsanor.ui.message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalsanor.bean.MedicalOrder;

import java.util.ArrayList;
import java.util.List;

public class MedicalOrderPagerAdapter extends FragmentPagerAdapter {
    private final List<MedicalOrderDetailFragment> fragments;

    public MedicalOrderPagerAdapter(FragmentManager fm, @NonNull List<MedicalOrder> medicalOrders) {
        super(fm);

        this.fragments = new ArrayList<>();
        for (MedicalOrder order : medicalOrders) {
            fragments.add(
                    MedicalOrderDetailFragment.newInstance(order)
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
