/*
 * The screen needs a device and a CheckItem in the intent, or it closes. A CheckingViewModel2
 * built for that pair is bound to the layout. Device values go straight into the ECG view, while
 * the view model reports recording progress through ActivityProgressListener. The check ends in
 * three ways: the "end_check" event, or the fab's confirmation dialog, both through finishCheck,
 * or a double back press that discards the record.
 */
package com.jalsanor.ui.check.ing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;

import app.api.EventBus;
import app.api.RecordUploadManager;
import app.databinding2.CheckingHolterBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseBleActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.widget.ECGProgressView;
import com.jalsanor.widget.toast.ToastUtils;
import com.torvovik.device.TorvovikDevice;

import java.util.List;

/**
 * Holter recording: the device's data is written to the record file while the ECG is drawn, until
 * the 24 hours are over or the user finishes early; the record then goes to the finish screen.
 */
public class CheckingHolterActivity extends BaseBleActivity<CheckingHolterBinding> {
    /**
     * Extra keys written by start and read in onRenderFinish.
     */
    private static final String EXTRA_DEVICE = "TORVOVIK_DEVICE";
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";

    CheckingViewModel2 viewModel;
    ECGProgressView progressView;
    private CheckItem checkItem;
    /**
     * Set by the first finishCheck call, so the end event and the dialog cannot both open the
     * finish page.
     */
    private boolean finishing;
    /**
     * Starts at 0, so the first back press only shows the tip.
     */
    private long lastBackPress;

    public static void start(Context context, TorvovikDevice device, CheckItem checkItem) {
        Intent intent = new Intent(context, CheckingHolterActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_checking_holter);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        if (getIntent() == null) {
            finish();
            return;
        }
        TorvovikDevice device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        checkItem = getIntent().getParcelableExtra(EXTRA_CHECK_ITEM);
        // Finishing here leaves viewModel null, which onBackPressed checks for.
        if (checkItem == null || device == null) {
            finish();
            return;
        }

        setUpToolbar(binding.baseToolbar.appBar,
                NameUtils.format(this, R.string.checking_title_with_checkitem, checkItem.getDescriptionRes()));
        setSubtitle(device.getName());

        // The factory carries the device and item into the view model; an existing instance for
        // this activity is reused.
        viewModel = ViewModelProviders.of(this, new CheckingViewModel2.ViewModelFactory(getApplication(), device, checkItem))
                .get(CheckingViewModel2.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Kept in a field so code outside onRenderFinish can reach the progress view.
        progressView = binding.ecgProgress;

        binding.ecgView.setShowPassageNumbers(device.getPassageNumbers());
        // Each value is drawn into the passage it belongs to.
        device.sendIntPair((value, passage) -> binding.ecgView.addValue(value, passage));
        viewModel.setDataListener(new ActivityProgressListener(this));
        // The fab only asks for confirmation; finishCheck runs on the positive button.
        binding.fab.setOnClickListener(v -> showFinishDialog());
        // The end of the 24 hours finishes the check.
        EventBus.getInstance().getEvent("end_check", Boolean.class).observe(this, end -> {
            if (end != null && end) {
                finishCheck();
            }
        });
        // Records of this device that still wait for their signature are sent again.
        viewModel.addPendingRecords(RecordUploadManager.getInstance().getErrorRecords());
    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> perms) {
        // Reconnecting waits until the permissions are granted.
        viewModel.reconnect();
    }

    private void showFinishDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.prompt)
                .content(R.string.checking_finish_prompt)
                .positiveText(R.string.checking_back_confirm)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> finishCheck())
                .show();
    }

    /**
     * Ends the recording and hands the record to the finish screen; runs once.
     */
    private void finishCheck() {
        // A second call, from either the event or the dialog, returns here.
        if (finishing) {
            return;
        }
        finishing = true;
        viewModel.setCheckStarted(true);
        // The view model opens the finish page, using this activity to start it.
        viewModel.openFinishPage(this);
    }

    @Override
    public void onBackPressed() {
        // Null when onRenderFinish closed early, so back just exits.
        if (viewModel == null) {
            super.onBackPressed();
            return;
        }
        // Back must be pressed twice within 2 s; leaving this way drops the recording.
        if (System.currentTimeMillis() - lastBackPress > 2000) {
            ToastUtils.showTip(this, R.string.checking_back_twice_press);
            lastBackPress = System.currentTimeMillis();
        } else {
            // Example: presses at 10000 ms and then 11500 ms are 1500 ms apart, under 2000, so the
            // record is discarded, the view model released and the screen closed, in that order.
            viewModel.discardRecord();
            viewModel.release();
            super.onBackPressed();
        }
    }
}
