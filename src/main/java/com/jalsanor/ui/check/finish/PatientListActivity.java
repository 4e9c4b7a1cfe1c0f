package com.jalsanor.ui.check.finish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.EventBus;
import app.databinding2.PatientListBinding;
import app.databinding2.PatientListItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.base.App;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.db.entity.PatientInfo;

import java.util.List;

/**
 * Picks the patient a record belongs to from the patients stored on this device; the pick is posted
 * as the select_patient event, which the check finish screen observes.
 */
public class PatientListActivity extends BaseActivity<PatientListBinding> {
    private PatientAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PatientListActivity.class));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_patient_list);
        setUpToolbar(binding.includeToolbar.toolbar, R.string.patient_basic_info);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        List<PatientInfo> patients = ((App) getApplication()).getBoxStore().boxFor(PatientInfo.class).getAll();
        adapter = new PatientAdapter(patients);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            EventBus.getInstance().getEvent("select_patient", PatientInfo.class).setValue(adapter.getItem(position));
            finish();
        });
    }

    /**
     * One row per stored patient.
     */
    private static class PatientAdapter extends BaseDataBindingQuickAdapter<PatientInfo, BaseDataBindingViewHolder> {
        PatientAdapter(@Nullable List<PatientInfo> data) {
            super(R.layout.patient_list_rv_item, data);
        }

        @Override
        protected void convert(BaseDataBindingViewHolder helper, PatientInfo item) {
            PatientListItemBinding binding = (PatientListItemBinding) helper.getBinding();
            binding.setPatientInfo(item);
        }
    }
}
