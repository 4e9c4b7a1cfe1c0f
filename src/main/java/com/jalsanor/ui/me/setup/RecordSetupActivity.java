/*
 * Shows the record settings page, whose content comes from its data-binding layout. Each resume
 * after loading completes calls invalidateAll, so the bindings re-read their values and show
 * changes made elsewhere.
 */
package com.jalsanor.ui.me.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.databinding2.ActivitySetupRecordBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;

public class RecordSetupActivity extends BaseActivity<ActivitySetupRecordBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecordSetupActivity.class));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_setup_record);
        setUpToolbar(binding.toolbarLayout.toolbar, R.string.me_setup_record);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until isLoadComplete reports true, so an early resume does no rebind.
        if (isLoadComplete())
            binding.invalidateAll();
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {

    }

}
