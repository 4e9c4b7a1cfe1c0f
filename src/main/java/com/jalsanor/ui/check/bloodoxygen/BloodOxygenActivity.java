/*
 * Runs one blood-oxygen measurement. It reads the device and check item from the launching intent,
 * registers a BloodOxygenListener with the device, and appends each decoded reading to a record
 * file. When the user finishes, it closes that file and, if the session is committed, builds a
 * LocalRecord with averaged pulse rate and saturation and opens the finish screen. The listener
 * writes directly into dataSubject, viewModel and the three sum fields. writeData and finishCheck
 * share outputStream and finished under this activity's monitor, so no write lands after the file
 * is closed. onRenderFinish relies on viewModel and device already being set by onCreated.
 */
package com.jalsanor.ui.check.bloodoxygen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.BloodOxygenBinding;
import com.afollestad.materialdialogs.MaterialDialog;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.device.data.BloodOxygenData;
import com.en.jalsanor.R;
import com.jalsanor.base.BaseBleActivity;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.check.finish.CheckFinishActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class BloodOxygenActivity extends BaseBleActivity<BloodOxygenBinding> {
    /**
     * Extra keys shared by start2, which puts the values, and onCreated, which reads them back as
     * parcelables.
     */
    private static final String DEVICE_KEY = "TORVOVIK_DEVICE";
    private static final String CHECK_ITEM_KEY = "CHECK_ITEM";

    private CheckItem checkItem; // 检测的项目
    // 蓝牙设备
    private TorvovikDevice device;
    /**
     * Fed by BloodOxygenListener.onBloodOxygenData; each item is drained into writeData by the
     * subscription made in onRenderFinish.
     */
    PublishSubject<BloodOxygenData> dataSubject;
    BloodOxygenViewModel viewModel;
    /**
     * Opened lazily by the first successful writeData; it is null before any reading arrives and
     * again after finishCheck closes it.
     */
    private FileOutputStream outputStream;
    private File dataFile;
    /**
     * Set once by finishCheck; from then on writeData drops every reading, so nothing reopens the
     * closed file.
     */
    private boolean finished;

    /**
     * Running totals of readings the listener accepts (saturation at most 100, pulse at most 250).
     * finishCheck averages them with integer division, e.g. saturation sums of 291 over 3 samples
     * give 97.
     */
    int saturationSum;
    int pulseRateSum;
    int sampleCount;

    @Override
    public void onBackPressed() {
        // Leaves at once when nothing has been written yet or the view model reports the data as
        // not ready; otherwise the user must choose in the exit dialog.
        if (outputStream == null || !viewModel.isDataReady()) {
            super.onBackPressed();
        } else {
            showExitDialog(true);
        }
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_blood_oxygen);
        if (getIntent() != null) {
            checkItem = getIntent().getParcelableExtra(CHECK_ITEM_KEY);
            device = getIntent().getParcelableExtra(DEVICE_KEY);
        }
        // Both extras are required; without either one the screen shows an error and closes before
        // any view model or device work starts.
        if (checkItem == null || device == null) {
            ToastUtils.showToast(this,R.string.error);
            finish();
            return;
        }
        // 初始化Activity级别的ViewModel
        viewModel = ViewModelProviders.of(this, new BloodOxygenViewModel.Factory(getApplication(), device))
                .get(BloodOxygenViewModel.class);
        setUpToolbar(binding.toolbarLayout.toolbar, NameUtils.getCheckTitle(this, R.string.checking_title_with_checkitem,
                checkItem.getDescriptionRes()));
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.finishButton.setOnClickListener(v -> showExitDialog(false)); // 点击完成按钮
        // Only the target path is chosen here; the file and its parent directory are created by
        // the first writeData.
        dataFile = RecordUtils.newRecordDataFile(this, device);
        dataSubject = PublishSubject.create();
        // writeData is called inside the flatMap mapper, so it runs on the thread that calls
        // dataSubject.onNext. Its boolean result is ignored by the empty subscribe.
        addDisposable(dataSubject.flatMap(data -> Observable.just(writeData(data)))
                .compose(RxUtils.ioToMainObservable()).subscribe());
        // From here on the device delivers raw samples and decoded readings to the listener.
        device.sendBloodOxygen(new BloodOxygenListener(this));
    }

    public static void start2(Context context, TorvovikDevice device, CheckItem checkItem) {
        Intent intent = new Intent(context, BloodOxygenActivity.class);
        intent.putExtra(DEVICE_KEY, device);
        intent.putExtra(CHECK_ITEM_KEY, checkItem);
        context.startActivity(intent);

    }

    /**
     * Synchronized with the block in finishCheck so a close cannot interleave with a write. It
     * returns false when finished is set, the directory cannot be made, or opening or writing
     * fails. The stream appends, so reopening keeps earlier bytes. Each reading is flushed at once
     * so the file holds everything written so far.
     */
    private synchronized boolean writeData(@NonNull BloodOxygenData data) {
        if (finished) return false;
        if (outputStream == null) {
            if (!dataFile.getParentFile().exists()) {
                if (!dataFile.getParentFile().mkdirs()) return false;
            }
            try {
                outputStream = new FileOutputStream(dataFile, true);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        try {
            outputStream.write(data.getRecordData());
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * From the back key (isBack true) there are three choices: positive commits, negative ends
     * without committing, neutral only dismisses. From the finish button, positive commits and
     * negative just closes the dialog.
     */
    private void showExitDialog(boolean isBack) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this)
                .title(R.string.prompt)
                .content(isBack ? R.string.checking_back_prompt : R.string.checking_finish_prompt)
                .positiveText(R.string.checking_back_confirm)
                .negativeText(isBack ? R.string.checking_back_cancel : R.string.cancel)
                .onPositive((dialog1, which) -> {
                    finishCheck(true);
                })
                .onNegative((dialog1, which) -> {
                    if (isBack) {
                        finishCheck(false);
                    }
                });
        if (isBack) {
            dialog.neutralText(R.string.cancel);
        }
        dialog.show();
    }

    private void finishCheck(boolean isCommit) {
        // Runs for every exit path, committed or not, before the record file is closed.
        viewModel.updateCheckTime(checkItem);
        synchronized (this) {
            finished = true;
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    outputStream = null;
                }
            }
        }
        // A record is built only for a committed session with ready data. The average is skipped
        // when sampleCount is 0, which avoids division by zero and leaves ext unset. Pulse rate is
        // passed before saturation.
        if (viewModel.isDataReady() && isCommit) {
            LocalRecord localRecord = new LocalRecord();
            localRecord.setType(RecordUtils.resolveRecordType(checkItem, device).getCode());
            localRecord.setDevices_type(RecordUtils.getDeviceTypeCode(device.getName()));
            localRecord.setFilePath(dataFile.getPath());
            if (sampleCount > 0) {
                localRecord.setExt(RecordUtils.buildBloodOxygenJson(pulseRateSum / sampleCount,
                        saturationSum / sampleCount));
            }
            Log.d("DevLog","结果血氧localRecord:  "+localRecord);
            CheckFinishActivity.start(this, device, checkItem, localRecord);
        }
        // The activity closes in every case, whether or not the finish screen was started.
        finish();
    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> perms) {
        // Connects once the permissions are granted and Bluetooth is on.
        viewModel.startDeviceCheck();
    }
}
