/*
 * Screen for a body-fat scale measurement. start4 passes the device and check item as Parcelable
 * extras. onRenderFinish reads them, builds a BodyFatViewModel through its factory, binds it, and
 * wires up a height-entry dialog and the save button. onPermissionsAllowed starts the device
 * connection. saveRecord checks the values, writes weight and height to a record data file, and
 * then opens CheckFinishActivity.
 */
package com.jalsanor.ui.check.bodyfat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.config.DeviceType;
import app.databinding2.BodyFatScaleBinding;

import com.afollestad.materialdialogs.MaterialDialog;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.base.BaseBleActivity;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.check.finish.CheckFinishActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 体脂秤测量
 */
public class BodyFatScaleActivity extends BaseBleActivity<BodyFatScaleBinding> {
    private static final String EXTRA_DEVICE = "TORVOVIK_DEVICE";
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";
    private BodyFatViewModel viewModel;
    private TorvovikDevice device;
    private CheckItem checkItem;


    public static void start4(Context from, TorvovikDevice torvovikDevice, CheckItem checkItem) {
        Intent intent = new Intent(from, BodyFatScaleActivity.class);
        intent.putExtra(EXTRA_DEVICE, torvovikDevice);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);

        from.startActivity(intent);
    }

    private void saveRecord() {
        // BMI is set only once both weight and height are non-zero, so a BMI of zero means a value
        // is missing. The warning names height first and weight second.
        if (viewModel.getBmi().get() <= 0 || viewModel.getHeight().get() <= 0 || viewModel.getWeight().get() <= 0) {
            if (viewModel.getHeight().get() <= 0) {
                ToastUtils.showWarning(this, R.string.check_bfs_height_cannot_null);
            } else if (viewModel.getWeight().get() <= 0) {
                ToastUtils.showWarning(this, R.string.check_bfs_weight_cannot_null);
            }
            return;
        }
        // The map step builds the record, writes its data file and sets its JSON extra. Its thread
        // is set by RxUtils.ioToMainObservable. An exception thrown while writing goes to
        // onNetWorkError instead of the success handler.
        addDisposable(Observable.just(new LocalRecord())
                .map(localRecord -> {
                    localRecord.setType(DeviceType.Body_Fat_Scale.getCode());
                    File dataFile = RecordUtils.newRecordDataFile(getApplication(), device);
                    FileOutputStream fOut = new FileOutputStream(dataFile);
                    // Weight and height are stored as hundredths in two little-endian bytes each.
                    // For example, a weight of 72.5 becomes 7250 = 0x1C52, written as 0x52 then
                    // 0x1C. Only values below 655.36 fit in the two bytes.
                    fOut.write(new byte[]{
                            (byte) ((((int) (viewModel.getWeight().get() * 100)) & 0x000000FF)),
                            (byte) (((((int) (viewModel.getWeight().get() * 100)) >> 8) & 0x000000FF)),
                            (byte) ((((int) (viewModel.getHeight().get() * 100)) & 0x000000FF)),
                            (byte) (((((int) (viewModel.getHeight().get() * 100)) >> 8) & 0x000000FF))});

                    fOut.flush();
                    fOut.close();
                    localRecord.setFilePath(dataFile.getPath());
                    localRecord.setExt(RecordUtils.buildBodyFatJson(viewModel.getWeight().get(), viewModel.getHeight().get()));
                    return localRecord;
                })
                .compose(RxUtils.ioToMainObservable())
                .subscribe(localRecord -> {
                    // The activity finishes after handing the record to the finish screen, so
                    // going back does not return to this screen.
                    CheckFinishActivity.start(BodyFatScaleActivity.this, device, checkItem, localRecord);
                    finish();
                }, this::onNetWorkError));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_body_fat_scale);
        setUpToolbar(binding.includeToolbar.appBar, R.string.check_bfs_title);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {

        if (getIntent() != null) {
            device = getIntent().getParcelableExtra(EXTRA_DEVICE);
            checkItem = getIntent().getParcelableExtra(EXTRA_CHECK_ITEM);
        }
        // Without either extra, the screen shows an error and returns before any view model or
        // click handler is set up.
        if (device == null || checkItem == null) {
            ToastUtils.showError(this, R.string.error);
            return;
        }
        // ViewModelProviders keeps the same BodyFatViewModel across configuration changes, so the
        // factory's arguments matter only when the model is first created.
        viewModel = ViewModelProviders.of(this, new BodyFatViewModel.BodyFatViewModelFactory(getApplication(), device, checkItem)).get(BodyFatViewModel.class);
        binding.setViewModel(viewModel);
        binding.valueText.setOnClickListener(v -> {
            new MaterialDialog.Builder(this)
                    .title(R.string.check_bfs_height_hint)
                    .input(R.string.check_bfs_height_dialog_input_hint, 0, false, (dialog, input) -> {
                    })
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .positiveText(R.string.ok).negativeText(R.string.cancel)
                    .onPositive((dialog, which) -> {
                        try {
                            // An empty or non-numeric entry throws NumberFormatException and shows
                            // the missing-height warning. A parsed value goes through setHeight,
                            // which rounds it and recalculates BMI.
                            viewModel.setHeight(Float.parseFloat(dialog.getInputEditText().getText().toString()));
                        } catch (NumberFormatException e) {
                            ToastUtils.showWarning(this, R.string.check_bfs_height_cannot_null);
                        }
                    })
                    .show();
        });
        binding.saveButton.setOnClickListener(v -> saveRecord());
    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> perms) {
        // The device session starts only once the permissions are granted.
        viewModel.connect();
    }
}
