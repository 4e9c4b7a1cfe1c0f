package com.jalsanor.ui.message;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.databinding2.MedicalOrderDetailBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.bean.MedicalOrder;

/**
 * Detail page for a single medical order: its content, the doctor who wrote it and when.
 */
public class MedicalOrderDetailFragment extends BaseLazyFragment<MedicalOrderDetailBinding> {
    private static final String ARG_MEDICAL_ORDER = "medical_order";
    private MedicalOrder medicalOrder;

    public static MedicalOrderDetailFragment newInstance(MedicalOrder medicalOrder) {
        Bundle args = new Bundle();

        MedicalOrderDetailFragment fragment = new MedicalOrderDetailFragment();
        args.putParcelable(ARG_MEDICAL_ORDER, medicalOrder);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            medicalOrder = getArguments().getParcelable(ARG_MEDICAL_ORDER);
        }

        binding.setMedicalOrder(medicalOrder);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medical_order_detail;
    }

    @Override
    public void onUserVisible() {

    }
}
