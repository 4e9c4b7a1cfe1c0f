/*
 * Entry screen for a blood sugar check. It reads the device and check item from the intent, sets
 * the title, builds a BloodSugarViewModel for the device and binds it to the layout. It also
 * registers a data callback with the device. When a reading arrives, that callback opens
 * BloodSugarActivity with it and closes this screen. connect on the view model is only called
 * after the base activity reports granted permissions.
 */
package com.jalsanor.ui.check.bloodsugar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.BloodSugarConnectBinding;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.base.BaseBleActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.widget.toast.ToastUtils;

import java.util.List;

public class BloodSugarConnectActivity extends BaseBleActivity<BloodSugarConnectBinding> {
    private static final String EXTRA_DEVICE = "TORVOVIK_DEVICE";
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";

    /**
     * Package-visible so BloodSugarDataCallback can pass them on to the result screen.
     */
    CheckItem checkItem;
    TorvovikDevice device;

    private BloodSugarViewModel viewModel;

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_blood_sugar_connect);

        if (getIntent() != null) {
            checkItem = getIntent().getParcelableExtra(EXTRA_CHECK_ITEM);
            device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        }

        // Both extras are required. Without them the screen shows an error and finishes.
        if (checkItem == null || device == null) {
            ToastUtils.showError(this, R.string.error);
            finish();
            return;
        }

        setUpToolbar(binding.toolbarBinding.toolbar, NameUtils.formatString(this, R.string.check_prepare_title, new int[]{checkItem.getDescriptionRes()}));
    }


    public static void start(Context context, TorvovikDevice device, CheckItem checkItem) {
        Intent intent = new Intent(context, BloodSugarConnectActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        context.startActivity(intent);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // The factory passes the device into the view model, and setLifecycleOwner lets the layout
        // observe LiveData from it.
        viewModel = ViewModelProviders.of(this, new BloodSugarViewModel.BloodSugarViewModelFactory(device)).get(BloodSugarViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        device.sendBloodSugar(new BloodSugarDataCallback(this));
    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> perms) {
        viewModel.connect();
    }

}
