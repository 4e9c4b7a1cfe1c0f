/*
 * Screen for one blood-pressure check: it reads the device and check item from its Intent, closes
 * if either is missing, and binds a BloodPressureViewModel to the layout in onRenderFinish. The
 * device check starts only when onPermissionsAllowed is called. Leaving with a result, through the
 * done menu item or the back-confirm dialog, builds a local record asynchronously and replaces
 * this screen with CheckFinishActivity. Pressing back without a result simply leaves.
 */
package com.jalsanor.ui.check.bloodpressure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.BloodPressureBinding;

import com.afollestad.materialdialogs.MaterialDialog;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.base.BaseBleActivity;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.check.finish.CheckFinishActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.widget.toast.ToastUtils;

import java.util.List;

public class BloodPressureActivity extends BaseBleActivity<BloodPressureBinding> {
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";
    private static final String EXTRA_TORVOVIK_DEVICE = "TORVOVIK_DEVICE";

    private BloodPressureViewModel viewModel;
    private TorvovikDevice device;
    private CheckItem checkItem;


    /**
     * Both extras are read back with getParcelableExtra in onCreated.
     */
    public static void start(Context context, TorvovikDevice device, CheckItem checkItem) {
        Intent starter = new Intent(context, BloodPressureActivity.class);
        starter.putExtra(EXTRA_TORVOVIK_DEVICE, device);
        starter.putExtra(EXTRA_CHECK_ITEM, checkItem);
        context.startActivity(starter);
    }

    private void showBackConfirm() {
        // Confirm leaves with the record. Cancel leaves without one through super.onBackPressed,
        // since this class's own override would just reopen the dialog.
        new MaterialDialog.Builder(this)
                .title(R.string.prompt)
                .content(R.string.checking_back_prompt)
                .positiveText(R.string.checking_back_confirm)
                .negativeText(R.string.checking_back_cancel)
                .onPositive((dialog, which) -> finishWithRecord())
                .onNegative((dialog, which) -> BloodPressureActivity.super.onBackPressed())
                .show();
    }

    private void finishWithRecord() {
        // On success the record goes to CheckFinishActivity and this screen finishes. On error it
        // goes to onNetWorkError and the screen stays.
        addDisposable(viewModel.buildLocalRecord()
                .compose(RxUtils.ioToMainObservable())
                .subscribe(localRecord -> {
                    CheckFinishActivity.start(BloodPressureActivity.this, device, checkItem, localRecord);
                    finish();
                }, this::onNetWorkError));

    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only once the view model has a result.
        if (viewModel.hasResult()) {
            showBackConfirm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blood_pressure_menu, menu);
        return true;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_blood_pressure);
        if (getIntent() != null) {
            this.checkItem = getIntent().getParcelableExtra(EXTRA_CHECK_ITEM);
            this.device = getIntent().getParcelableExtra(EXTRA_TORVOVIK_DEVICE);
        }

        // Missing extras end the screen with an error toast. The return skips the toolbar setup,
        // which reads checkItem.
        if (checkItem == null || device == null) {
            ToastUtils.showError(this, R.string.error);
            finish();
            return;
        }

        setUpToolbar(binding.toolbarBinding.appBar,
                NameUtils.getString(this, R.string.checking_title_with_checkitem, checkItem.getDescriptionRes()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            // Done with no result only shows a warning; super is called in every case.
            if (viewModel.hasResult()) {
                finishWithRecord();
            } else {
                ToastUtils.showWarning(this, R.string.check_blood_pressure_go_finish_error);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // ViewModelProviders keeps this instance across configuration changes, so the factory runs
        // only when none exists yet. viewModel is null until this runs.
        viewModel = ViewModelProviders.of(this, new BloodPressureViewModel.BloodPressureViewModelFactory(
                getApplication(), device)).get(BloodPressureViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> perms) {
        // Starts the device check only after the requested permissions are granted.
        viewModel.startDeviceCheck();
    }
}
