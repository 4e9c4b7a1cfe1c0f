/*
 * Screen that downloads stored ECG records from a device and lists them as they arrive. It is
 * launched through start with a device and a check item as extras. onRenderFinish checks both
 * extras, builds OffLineEcgViewModel through its Factory, binds it to the layout and appends each
 * non-null record the view model posts. The connection itself starts only when the base activity
 * reports that permissions were granted.
 */
package com.jalsanor.ui.check.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.OfflineEcgBinding;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.base.BaseBleActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.widget.DividerItemDecoration;

import java.util.List;

public class OffLineECGActivity extends BaseBleActivity<OfflineEcgBinding> {
    /**
     * start and onRenderFinish must use the same keys, or the extras read back as null and the
     * screen closes at once.
     */
    private static final String EXTRA_DEVICE = "TORVOVIK_DEVICE";
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";

    private OffLineECGAdapter adapter;
    private OffLineEcgViewModel viewModel;

    public static void start(Context context, TorvovikDevice device, CheckItem checkItem) {
        final Intent intent = new Intent(context, OffLineECGActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        context.startActivity(intent);
    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> perms) {
        viewModel.connectDevice();
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_offline_ecg);
        setUpToolbar(binding.toolbarBinding.appBar, R.string.check_offline_ecg);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        final Intent intent = getIntent();
        // Without an intent or either extra there is nothing to connect to, so the screen closes
        // before any view model exists.
        if (intent == null) {
            finish();
            return;
        }

        final TorvovikDevice device = intent.getParcelableExtra(EXTRA_DEVICE);
        final CheckItem checkItem = intent.getParcelableExtra(EXTRA_CHECK_ITEM);
        if (checkItem == null || device == null) {
            finish();
            return;
        }

        viewModel = ViewModelProviders
                .of(this, new OffLineEcgViewModel.Factory(getApplication(), device, checkItem))
                .get(OffLineEcgViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // The adapter starts empty and records are appended one at a time, so each posted record
        // adds a row instead of replacing the list.
        adapter = new OffLineECGAdapter(null);
        viewModel.getRecordLiveData().observe(this, record -> {
            if (record != null) adapter.addData(record);
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(DensityUtils.dp2px(this, 0.5f)));
    }
}
