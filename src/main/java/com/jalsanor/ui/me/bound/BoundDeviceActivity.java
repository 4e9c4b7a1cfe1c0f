/*
 * Screen that scans for nearby devices and manages the devices already bound. Scanned devices fill
 * the outer list, and that list's header view holds a second list of bound devices, grouped into
 * an ECG section and an other-devices section. Picking a scanned device and confirming binds it
 * through the view model, and the unbind button on a bound row asks for confirmation before
 * unbinding it. Scanning starts when permissions are granted while the screen is started, and it
 * stops on ON_STOP through the view model and again on destroy.
 */
package com.jalsanor.ui.me.bound;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import app.databinding2.ActivityBoundDeviceBinding;
import app.databinding2.BoundDeviceHeadBinding;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.adapter.DeviceSelectAdapter;
import com.jalsanor.base.BaseBleActivity;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BoundDeviceActivity extends BaseBleActivity<ActivityBoundDeviceBinding> {
    private BoundDeviceViewModel viewModel;
    private DeviceSelectAdapter deviceAdapter;
    private AlreadyBoundDeviceAdapter boundAdapter;
    /**
     * Header of the scanned-device list; it holds the bound-device RecyclerView and is created in
     * setupBoundList.
     */
    private BoundDeviceHeadBinding headBinding;

    public static void start(Context context) {
        Intent starter = new Intent(context, BoundDeviceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bound_device);
        viewModel = ViewModelProviders.of(this).get(BoundDeviceViewModel.class);
        // Registers the view model as an observer so its ON_STOP handler stops the scan whenever
        // the screen leaves the foreground.
        getLifecycle().addObserver(viewModel);
        setUpToolbar(binding.toolbarBinding.appBar, R.string.me_bound_device);
        // With no check item the scan looks for every supported device name.
        RecordUtils.applyDeviceScan(null);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        setupDeviceList();
    }

    private void setupDeviceList() {
        // The list passed in is the same object the scan callback clears and appends to, which is
        // why the observer below only triggers a redraw instead of passing a new list.
        deviceAdapter = new DeviceSelectAdapter(viewModel.getScannedDevices().getValue());
        deviceAdapter.openLoadAnimation(5);
        deviceAdapter.setOnItemClickListener((adapter1, view, position) -> {
            confirmBind(position);
        });
        // Dividers are half a density-independent pixel thick, converted to pixels for this
        // screen.
        binding.list.addItemDecoration(new DividerItemDecoration(DensityUtils.dp2px(this, 0.5f)));
        // Must run before addHeaderView below, because it is what creates headBinding.
        setupBoundList();
        deviceAdapter.addHeaderView(headBinding.getRoot());
        binding.list.setAdapter(deviceAdapter);
        viewModel.getScannedDevices().observe(this, devices -> {
            // Rows may be added or removed, so the whole list including the header is refreshed.
            deviceAdapter.notifyDataSetChanged();
            // Scrolls toward the end of the list, where newly found devices are appended.
            binding.list.smoothScrollToPosition(deviceAdapter.getItemCount());
        });
    }

    private void setupBoundList() {
        headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_bound_device_rv_item_head,
                binding.list, false);
        headBinding.setViewModel(viewModel);
        headBinding.setLifecycleOwner(this);
        // Starts with no data so the empty view shows until the bound-device query delivers its
        // first result.
        boundAdapter = new AlreadyBoundDeviceAdapter(null);
        boundAdapter.setEmptyView(createEmptyView());
        // Child clicks come from the unbind button that the adapter registers on each device row.
        boundAdapter.setOnItemChildClickListener((adapter, view, position) -> confirmUnbind(position));
        viewModel.getBoundDevices().observe(this, this::updateBoundList);
        headBinding.recyclerView.addItemDecoration(new DividerItemDecoration(DensityUtils.dp2px(this, 0.5f)));
        headBinding.recyclerView.setAdapter(boundAdapter);
    }

    /**
     * Builds the 48dp centred message that the bound list shows when there are no bound devices.
     */
    private View createEmptyView() {
        TextView emptyView = new TextView(this);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, 48f)));
        emptyView.setTextColor(ContextCompat.getColor(this, R.color.textColorLightBlack));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        emptyView.setText(R.string.me_bound_device_already_empty);
        emptyView.setGravity(Gravity.CENTER);
        return emptyView;
    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> perms) {
        Log.d("Kestrel", "BoundDeviceActivty.onPermissionGranted:  " + requestCode);
        Log.d("Kestrel", "BoundDeviceActivty.onPermissionGranted:  " + perms.toString());
        // Scans only while the screen is at least started; a permission result arriving at any
        // other time starts nothing.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            startScan();
        }
    }

    private void startScan() {
        viewModel.startScan();
    }

    @Override
    protected void onDestroy() {
        viewModel.stopScan();
        super.onDestroy();
    }

    private void confirmUnbind(int position) {
        new MaterialDialog.Builder(this)
                .title(R.string.prompt)
                .content(R.string.me_bound_device_already_unbind_message)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive((dialog, which) -> {
                    // The position is looked up again when the user confirms, and a missing item
                    // or a header row, which carries no entity, is ignored.
                    AlreadyBoundDeviceSection item = boundAdapter.getItem(position);
                    if (item == null || item.isHeader) {
                        return;
                    }
                    viewModel.unbindDevice(item.t);
                })
                .build()
                .show();
    }

    private void confirmBind(int position) {
        new MaterialDialog.Builder(this)
                .title(R.string.prompt)
                .content(R.string.me_bound_device_prompt)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive((dialog, which) -> {
                    // The device is read when the user confirms, and a null result skips the bind.
                    TorvovikDevice device = deviceAdapter.getItem(position);
                    if (device == null) {
                        return;
                    }
                    viewModel.bindDevice(device);
                })
                .build()
                .show();
    }

    // Groups ECG devices and other devices under their own section headers.
    private void updateBoundList(@Nullable List<AlreadyBoundDeviceEntity> entities) {
        // A null or empty result clears the adapter, which then shows the empty view from
        // createEmptyView.
        if (entities == null || entities.isEmpty()) {
            boundAdapter.setNewData(null);
            return;
        }
        List<AlreadyBoundDeviceSection> sections = new ArrayList<>();
        List<AlreadyBoundDeviceSection> sections1 = new ArrayList<>();
        List<AlreadyBoundDeviceSection> sections2 = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            AlreadyBoundDeviceEntity entity = entities.get(i);
            AlreadyBoundDeviceSection section = new AlreadyBoundDeviceSection(entity);
            if (entity.isEcgDevice()) {
                sections1.add(section);
            } else {
                sections2.add(section);
            }
        }
        // Both headers are always added, even when a group is empty; entities ECG A, other B, ECG
        // C give ECG header, A, C, other header, B, keeping the order within each group.
        sections.add(new AlreadyBoundDeviceSection(true, getString(R.string.me_bound_device_type_ecg)));
        sections.addAll(sections1);
        sections.add(new AlreadyBoundDeviceSection(true, getString(R.string.me_bound_device_type_not_ecg)));
        sections.addAll(sections2);
        boundAdapter.setNewData(sections);
    }
}
