/*
 * Shows one settings option list whose kind comes from an int extra. start packs the type into the
 * launching Intent, and onCreated reads it back, defaulting to TYPE_NONE, and picks the toolbar
 * title. onRenderFinish hands the same type to a SetupListAdapterProvider, whose adapter fills the
 * RecyclerView under a SetupItemDecoration.
 */
package com.jalsanor.ui.me.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import app.databinding2.SetupListDetailsBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SetupListDetailsActivity extends BaseActivity<SetupListDetailsBinding> {
    public static final int TYPE_LANGUAGE = 0;
    public static final int TYPE_ECG = 1;
    public static final int TYPE_CARDIAC_LOAD = 2;
    public static final int TYPE_BROWSER = 3;
    public static final int TYPE_RECORD_PREPARE = 4;
    public static final int TYPE_NONE = -1;

    /**
     * SOURCE retention means the annotation only guides compile-time and lint checks; any int can
     * still reach the activity at run time.
     */
    @IntDef({TYPE_NONE, TYPE_LANGUAGE, TYPE_ECG, TYPE_CARDIAC_LOAD, TYPE_BROWSER, TYPE_RECORD_PREPARE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SetupType {}

    private static final String EXTRA_SETUP_TYPE = "SETUP_TYPE";
    private int setupType = TYPE_NONE;
    private SetupListAdapterProvider adapterProvider;

    public static void start(Context context, @SetupType int setupType) {
        Intent intent = new Intent(context, SetupListDetailsActivity.class);
        intent.putExtra(EXTRA_SETUP_TYPE, setupType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_setup_list_details);
        if (getIntent() != null) {
            // A missing extra leaves TYPE_NONE, which gets the generic title and a provider with
            // no item list.
            setupType = getIntent().getIntExtra(EXTRA_SETUP_TYPE, TYPE_NONE);
        }
        setUpToolbar(binding.includedToolbar.toolbar, titleForType(setupType));
    }

    private CharSequence titleForType(@SetupType int type) {
        switch (type) {
            case TYPE_LANGUAGE:
                return getText(R.string.me_setup_language);
            case TYPE_ECG:
                return getText(R.string.me_setup_record_duration_ecg);
            case TYPE_CARDIAC_LOAD:
                return getText(R.string.me_setup_record_duration_cardiac_load);
            case TYPE_BROWSER:
                return getText(R.string.me_setup_browser);
            case TYPE_RECORD_PREPARE:
                return getText(R.string.me_setup_record_duration_prepare);
            default:
                // Covers TYPE_NONE and any int outside the declared set.
                return getText(R.string.me_setting);
        }
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // setupType must already hold the value read in onCreated, because the provider fixes both
        // its list and its listener from it.
        adapterProvider = new SetupListAdapterProvider(this, setupType);
        binding.recyclerView.addItemDecoration(new SetupItemDecoration(this));
        binding.recyclerView.setAdapter(adapterProvider.getAdapter());
    }
}
