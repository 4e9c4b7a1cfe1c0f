package com.jalsanor.ui.check.finish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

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
 * as the select_patient event, which the check finish screen observes. The add action opens the
 * patient screen for a new patient, who is listed on coming back.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.patient_list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_patient) {
            // Without a patient passed, the patient screen adds a new one.
            startActivity(new Intent(this, ModifyPatientActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back from the patient screen: a patient added there is listed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        adapter.setNewData(loadPatients());
    }

    private List<PatientInfo> loadPatients() {
        return ((App) getApplication()).getBoxStore().boxFor(PatientInfo.class).getAll();
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        adapter = new PatientAdapter(loadPatients());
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
