/*
 * The screen needs both a device and a CheckItem in the intent, or it closes at once. A
 * CheckingViewModel built for that pair drives the layout. The device streams waveform values to
 * LeadWaveformListener, and heart-rate updates go into the countdown field. The monitor dialog is
 * shown straight away. Its progress, completion and dismissal follow three EventBus events,
 * observed for the activity's lifetime. Leaving takes two back presses and releases the view
 * model.
 */
package com.jalsanor.ui.check.ing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.api.EventBus;
import app.databinding2.NLeadCheckingBinding;
import app.dialog.EightLeadMonitorDialog;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseBleActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.widget.toast.ToastUtils;
import com.torvovik.device.TorvovikDevice;

import java.util.List;

/**
 * Eight-lead holter screen: shows the leads live and sets the recorder up for days of monitoring
 * through EightLeadMonitorDialog; the recording itself stays on the device.
 */
public class CheckingActivityNLead extends BaseBleActivity<NLeadCheckingBinding> {
    /**
     * Extra keys written by start and read in onRenderFinish.
     */
    private static final String EXTRA_DEVICE = "TORVOVIK_DEVICE";
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";

    CheckingViewModel viewModel;
    private CheckItem checkItem;
    private EightLeadMonitorDialog monitorDialog;
    /**
     * Starts at 0, so the first back press is always more than 2 s after it and only shows the
     * tip.
     */
    private long lastBackPress;

    public static void start(Context context, TorvovikDevice device, CheckItem checkItem) {
        Intent intent = new Intent(context, CheckingActivityNLead.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_checking_nlead);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        if (getIntent() == null) {
            finish();
            return;
        }
        TorvovikDevice device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        checkItem = getIntent().getParcelableExtra(EXTRA_CHECK_ITEM);
        // Finishing before the view model exists leaves viewModel null, and onBackPressed then
        // exits directly.
        if (checkItem == null || device == null) {
            finish();
            return;
        }

        setUpToolbar(binding.toolbarBinding.appBar,
                NameUtils.format(this, R.string.checking_title_with_checkitem, checkItem.getDescriptionRes()));
        setSubtitle(device.getName());

        // The factory carries the device and item into the view model. ViewModelProviders reuses
        // an existing instance for this activity instead of building a new one.
        viewModel = ViewModelProviders.of(this, new CheckingViewModel.CheckingViewModelFactory(getApplication(), device, checkItem))
                .get(CheckingViewModel.class);
        binding.setViewModel(viewModel);
        // The lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this);

        // Sets the number of lead passages the ECG view draws, as reported by the device.
        binding.ecgView.setShowPassageNumbers(device.getPassageNumbers());
        device.sendIntPair(new LeadWaveformListener(this));
        // The heart rate is shown in the countdown field of the layout.
        viewModel.registerListener(viewModel::setCountdown);
        viewModel.startTimer();

        setUpMonitorDialog();
        // The stop icon only reopens the dialog; it does not stop the device.
        binding.stopIcon.setOnClickListener(v -> monitorDialog.show());
        // Shown at once so the user picks the monitoring days first.
        monitorDialog.show();
    }

    /**
     * Choosing the days writes the date and the start command; the device answers with the
     * formatting progress, then with the monitoring state.
     */
    private void setUpMonitorDialog() {
        monitorDialog = new EightLeadMonitorDialog.Builder(this)
                .setPresenter(viewModel)
                .setListener(day -> {
                    viewModel.sendDateTimeAndStart(day, System.currentTimeMillis());
                    // Resets the progress display right after the start command, before the device
                    // reports any progress.
                    monitorDialog.showProgress(0f);
                })
                .build();
        // Observers are tied to this activity, so the events stop reaching the dialog once it is
        // destroyed.
        EventBus.getInstance().getEvent("dialog_progress", Float.class).observe(this, progress -> {
            if (progress != null) {
                monitorDialog.showProgress(progress);
            }
        });
        EventBus.getInstance().getEvent("dialog_progress_complete", Boolean.class).observe(this, complete -> {
            // The null check avoids unboxing a null Boolean.
            if (complete != null && complete) {
                monitorDialog.showCompleted();
            }
        });
        // 1: the device is monitoring, so the set-up is done.
        EventBus.getInstance().getEvent("dialog_guardianship_complete", Integer.class).observe(this, state -> {
            if (state != null && state == 1) {
                monitorDialog.dismiss();
            }
        });
    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> perms) {
        // Connecting waits until the permissions are granted.
        viewModel.connectDevice();
    }

    @Override
    public void onBackPressed() {
        // viewModel is null when onRenderFinish closed early, so back just exits.
        if (viewModel == null) {
            super.onBackPressed();
            return;
        }
        // Back must be pressed twice within 2 s; the device keeps monitoring on its own.
        if (System.currentTimeMillis() - lastBackPress > 2000) {
            ToastUtils.showTip(this, R.string.checking_back_twice_press);
            lastBackPress = System.currentTimeMillis();
        } else {
            // Example: a first press at t=10000 ms shows the tip and stores 10000. A second press
            // at 11500 ms is 1500 ms later, under 2000, so the view model is released and the
            // screen closes.
            viewModel.release();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Null when onRenderFinish closed early; dismissing keeps the dialog from outliving the
        // activity.
        if (monitorDialog != null) {
            monitorDialog.dismiss();
        }
        super.onDestroy();
    }
}
