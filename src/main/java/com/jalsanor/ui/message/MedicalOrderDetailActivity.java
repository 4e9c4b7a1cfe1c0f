/*
 * Shows the medical orders passed in the launching Intent as swipeable pages, opened at the tapped
 * position. start packs the list and the index as extras. onRenderFinish unpacks them and builds a
 * MedicalOrderPagerAdapter over the list. If the list is missing, the screen reports an error and
 * closes instead.
 */
package com.jalsanor.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.databinding2.MedicalOrderDetailBinding2;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.MedicalOrder;
import com.jalsanor.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicalOrderDetailActivity extends BaseActivity<MedicalOrderDetailBinding2> {
    private static final String EXTRA_MEDICAL_ORDERS = "MEDICAL_ORDERS", EXTRA_INDEX = "INDEX";
    private List<MedicalOrder> medicalOrders;
    private int index;

    public static void start(Context context, List<MedicalOrder> medicalOrders, int position) {
        Intent intent = new Intent(context, MedicalOrderDetailActivity.class);
        // The cast requires the caller's list to be an ArrayList; any other List implementation
        // fails here with ClassCastException.
        intent.putParcelableArrayListExtra(EXTRA_MEDICAL_ORDERS, (ArrayList<? extends Parcelable>) medicalOrders);
        intent.putExtra(EXTRA_INDEX, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_medical_order_detail);

        setUpToolbar(binding.toolbarLayout.toolbar,R.string.message_medical_order_detail);

    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            medicalOrders = getIntent().getParcelableArrayListExtra(EXTRA_MEDICAL_ORDERS);
            // A missing index defaults to 0, the first page.
            index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        }

        // Without a list there is nothing to page through, so the screen shows the error toast and
        // finishes before any adapter is built.
        if (medicalOrders == null) {
            ToastUtils.showError(this,R.string.error);
            finish();
            return;
        }

        MedicalOrderPagerAdapter adapter = new MedicalOrderPagerAdapter(this.getSupportFragmentManager(), medicalOrders);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(index);
    }
}
