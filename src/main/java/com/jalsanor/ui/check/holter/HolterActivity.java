/*
 * Lists the holter files found by HolterViewModel and hands them to HolterCopyService. onCreated
 * reads the CheckItem, with a fallback, and creates the view model that onRenderFinish and
 * onLoadComplete use later. onRenderFinish wires the list observer, which fills the adapter and
 * switches the copy button. It also registers a HolterListReceiver for the service's local
 * broadcasts. onLoadComplete starts the file load, and onDestroy unregisters the receiver.
 */
package com.jalsanor.ui.check.holter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.databinding2.HolterReportBaseBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.widget.DividerItemDecoration;
import com.jalsanor.widget.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the holter files on a recorder attached over USB and copies them into one local record
 * through HolterCopyService, whose progress broadcasts update the list.
 */
public class HolterActivity extends BaseActivity<HolterReportBaseBinding> {
    /**
     * Key shared by start, which writes the item, and onCreated, which reads it back.
     */
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";

    HolterAdapter holterAdapter;
    private HolterViewModel viewModel;
    private HolterListReceiver listReceiver;
    private CheckItem checkItem;

    public static void start(Context context, CheckItem checkItem) {
        Intent intent = new Intent(context, HolterActivity.class);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        context.startActivity(intent);
    }

    /**
     * Called for each holter file passed through HolterFileMapper.
     */
    static void handleHolterFile(File file) {
        Log.d("Holter", "holter file: " + file.getPath());
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_holter);
        if (getIntent() != null) {
            // Yields null when the extra is absent, which the fallback below covers.
            checkItem = getIntent().getParcelableExtra(EXTRA_CHECK_ITEM);
        }
        // The copy service's notification opens the screen without an item: it is the holter one.
        if (checkItem == null) {
            checkItem = CheckItem.forType(6);
        }
        // checkItem is never null here, because of the fallback above.
        setUpToolbar(binding.toolbar.appBar, checkItem.getDescriptionRes());
        viewModel = ViewModelProviders.of(this).get(HolterViewModel.class);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        binding.firstText.setText(R.string.check_holter_step_connect);
        binding.secondText.setText(R.string.check_holter_step_list);
        binding.thirdText.setText(R.string.check_holter_step_copy);
        binding.copyButton.setText(R.string.check_holter_copy);
        // Stays disabled until the observer below receives a non-empty list.
        binding.copyButton.setEnabled(false);

        // Starts with no rows; the observer supplies each list.
        holterAdapter = new HolterAdapter(null);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(DensityUtils.dp2px(this, 0.5f)));
        binding.recyclerView.setAdapter(holterAdapter);

        // A null or empty list leaves the copy button disabled, so a copy can only start from
        // listed files.
        viewModel.getHolterFilesLiveData().observe(this, list -> {
            holterAdapter.setNewData(list);
            binding.copyButton.setEnabled(list != null && !list.isEmpty());
        });
        binding.copyButton.setOnClickListener(v -> copyFiles());

        // The receiver is given the activity so the service's progress broadcasts can update this
        // screen.
        listReceiver = new HolterListReceiver(this);
        // Only broadcasts with HolterCopyService.ACTION_HOLTER sent through the local manager
        // reach it.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(listReceiver, new IntentFilter(HolterCopyService.ACTION_HOLTER));
    }

    @Override
    protected void onLoadComplete() {
        viewModel.loadHolterFiles();
    }

    /**
     * Hands the listed files to the copy service; the list stops being rescanned meanwhile.
     */
    private void copyFiles() {
        // Guards a click that arrives while the list is empty, even though the button should be
        // disabled then.
        if (holterAdapter.getData().isEmpty()) {
            ToastUtils.showWarning(this, R.string.check_holter_no_file);
            return;
        }
        // Disabling the button first keeps a second tap from starting another copy.
        binding.copyButton.setEnabled(false);
        viewModel.setScanEnabled(false);
        // A new ArrayList gives the service its own list of the current rows, so later adapter
        // updates do not change it.
        HolterCopyService.start(this, new ArrayList<>(holterAdapter.getData()), checkItem);
    }

    @Override
    protected void onDestroy() {
        // The receiver is null if onRenderFinish never ran.
        if (listReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(listReceiver);
        }
        super.onDestroy();
    }
}
