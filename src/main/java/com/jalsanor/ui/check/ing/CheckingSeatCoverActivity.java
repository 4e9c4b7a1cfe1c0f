/*
 * Runs a seat cover check screen on DeviceCheckViewModel: onRenderFinish reads the device and
 * check item, builds the view model and calls observeDevice, which plots sample pairs, registers
 * SeatCoverCallback and shows the battery. The user ends the check from the exit dialog, opened by
 * back or by the floating button. Confirming saves the record file and, unless needsMd5 is set,
 * opens the finish screen with the record. The finished flag decides whether stopChecking also
 * ends the measurement.
 */
package com.jalsanor.ui.check.ing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import app.util2.Md5Utils;
import app.databinding2.ActivityCheckingSeatCoverBinding;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.base.App;
import com.jalsanor.base.BaseBleActivity;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.check.finish.CheckFinishActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.widget.toast.ToastUtils;

import java.util.List;

public class CheckingSeatCoverActivity extends BaseBleActivity<ActivityCheckingSeatCoverBinding> {
    @SuppressWarnings("rawtypes")
    private static final String EXTRA_CHECK_DEVICE = "CHECK_DEVICE";
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";
    /**
     * One fixed id, so each new notification replaces the previous one and cancelNotification
     * removes whichever is showing.
     */
    private final int NOTIFICATION_ID = 999;

    private NotificationManagerCompat notificationManager;

    /**
     * Set when the user confirms the exit dialog; stopChecking then leaves the measurement for the
     * finish screen.
     */
    private boolean finished;

    /**
     * 需要存储Md5值
     */
    private boolean needsMd5 = false;

    @SuppressWarnings("FieldCanBeLocal")
    DeviceCheckViewModel viewModel;
    private CheckItem checkItem;

    /**
     * 启动检测
     *
     * @param context
     * @param device        检测用的蓝牙设备
     * @param checkItem     点击的checkItem
     */
    @SuppressWarnings("rawtypes")
    public static void start(Context context, TorvovikDevice device, CheckItem checkItem) {
        // Logs the check item the screen is started with.
        Log.d("Tiger", "start.checkItem:  " + checkItem);
        Intent intent = new Intent(context, CheckingSeatCoverActivity.class);
        intent.putExtra(EXTRA_CHECK_DEVICE, device);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always goes through the exit dialog.
        showExitDialog(true);
    }

    /**
     * From back, the dialog offers finish, leave without saving, and a neutral cancel; from the
     * floating button, the negative button only dismisses it.
     */
    private void showExitDialog(boolean onBackPressed) {
        MaterialDialog.Builder dialogBuild = new MaterialDialog.Builder(this)
                .title(R.string.prompt)
                .content(onBackPressed ? R.string.checking_back_prompt : R.string.checking_finish_prompt)
                .positiveText(R.string.checking_back_confirm)
                .negativeText(onBackPressed ? R.string.checking_back_cancel : R.string.cancel)
                .onPositive((dialog, which) -> {
                    onExitConfirmed();
                })
                .onNegative((dialog, which) -> {
                    // Leaving without saving clears the view model's disposables and ends the
                    // measurement before the default back handling closes the screen.
                    if (onBackPressed) {
                        viewModel.clearDisposables();
                        stopChecking();
                        CheckingSeatCoverActivity.super.onBackPressed();
                    }
                });
        // The neutral cancel exists only for the back variant, because there the negative button
        // leaves.
        if (onBackPressed) dialogBuild.neutralText(R.string.cancel);
        dialogBuild.show();
    }

    /**
     * finished is set first so a later stopChecking keeps the measurement for the finish screen.
     */
    private void onExitConfirmed() {
        finished = true;
        saveRecord();

        // In the foreground showBackgroundNotification(true) cancels the progress notification and
        // posts the finished one.
        if (((App) getApplication()).isForeground()) {
            showBackgroundNotification(true);
        }
    }

    private LocalRecord localRecord;

    /**
     * Creates the record on the first call with its type and device type, and refreshes only the
     * device type on later calls.
     */
    private void saveRecord() {
        if (localRecord == null) {
            localRecord = new LocalRecord();
            localRecord.setType(RecordUtils.resolveRecordType(checkItem, viewModel.getDevice()).getCode());
            localRecord.setDevices_type( RecordUtils.getDeviceTypeCode(viewModel.getDevice().getName()));
        } else {
            localRecord.setDevices_type( RecordUtils.getDeviceTypeCode(viewModel.getDevice().getName()));
        }
        saveRecordToFile(
                localRecord,
                viewModel.getDevice(),
                checkItem,(resultCode,filePath)->{

                    // 200 is the success code from saveRecordToFile; any other code ends the
                    // measurement with a warning.
                    if (resultCode == 200){
                        // With needsMd5 the file's MD5 is stored on the record and the finish
                        // screen is not opened from here.
                        if (needsMd5 ){
                            String md5 = Md5Utils.md5HexOfPath(filePath);
                            localRecord.setFileMd5( md5);
                        }else {
                            // Opens the finish screen only after the file was saved.
                            finishChecking();
                        }
                    }else {
                        ToastUtils.showWarning(this, R.string.report_incomplete);
                        finishWithError();
                        finish();
                    }
                });
    }

    private void finishChecking() {
        Log.d("Tiger", "mLocalRecord: "+localRecord);
        // The finish screen still reads the session's samples and finishes the measurement once
        // the record is stored.
        CheckFinishActivity.start(this, viewModel.getDevice(), checkItem, localRecord);
        finish();
    }

    private void cancelNotification() {
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(this);
        }
        notificationManager.cancel(NOTIFICATION_ID);
    }

    @SuppressWarnings("unchecked")
    public void stopChecking() {
        viewModel.getDevice().clearSession();
        if (!finished)
            viewModel.getDevice().finishMeasurement();
    }

    /**
     * Always ends the measurement, regardless of finished.
     */
    public void finishWithError() {
        viewModel.getDevice().clearSession();
        viewModel.getDevice().finishMeasurement();
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        setContentView(R.layout.activity_checking_seat_cover);
    }

    /**
     * 设置
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seat_cover_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Log.d("Tiger", "onO`ptionsItemSelected");
        int id = item.getItemId();
        Log.d("Tiger", "id:  "+id);
        // The settings entry sends a fixed host string to the view model's configureServer; other
        // items only reach the default handling.
        if (id == R.id.setting_menu) {
            viewModel.configureServer("www.baidu.com");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        Log.d("Tiger", "onRenderFinish");
        // Without an intent, device or check item the screen closes before any view model exists,
        // so no later handler may run.
        if (getIntent() == null) {
            finish();
            return;
        }
        checkItem = getIntent().getParcelableExtra(EXTRA_CHECK_ITEM);
        TorvovikDevice device = getIntent().getParcelableExtra(EXTRA_CHECK_DEVICE);
        if (checkItem == null || device == null) {
            finish();
            return;
        }
        setUpToolbar(binding.toolbarInclude.toolbar,
                NameUtils.format(this, R.string.checking_title_with_checkitem, new int[]{checkItem.getDescriptionRes()}));
        setSubtitle(device.getName());
        // The factory passes the device and check item to the view model, which the data binding
        // then shows.
        viewModel = ViewModelProviders.of(this, new DeviceCheckViewModel.DeviceCheckViewModelFactory(
                getApplication(),
                device,
                checkItem)
        ).get(DeviceCheckViewModel.class);
        binding.setCheckingState(viewModel);
        binding.setLifecycleOwner(this);

        observeDevice(device);
    }

    @SuppressWarnings("rawtypes")
    private void observeDevice(TorvovikDevice device) {
        // The floating button opens the exit dialog with its finish wording.
        binding.fab.setOnClickListener(view -> showExitDialog(false));

        // Each int pair the device delivers is passed straight to the ECG view.
        device.sendIntPair((bytesWritten, totalBytes) -> binding.ecgView.addData(bytesWritten, totalBytes));
        viewModel.setCallback(new SeatCoverCallback(this));
        //电量
        viewModel.getProgressPercent().observe(this, integer -> {
            if (integer != null && integer > 0) {
                //有电量数据
                setSubtitle(getString(R.string.checking_subtitle_with_battery, device.getName(), integer));
            } else setSubtitle(device.getName());
        });
    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> permissions) {
        Log.d("Tiger", "onPermissionGranted");
        // Calls disconnectDevice on the view model once the permissions are granted.
        viewModel.disconnectDevice();
    }

    private void showBackgroundNotification(boolean finished) {
        // A finished notice first cancels the progress one and is then posted only while the app
        // is in the foreground.
        if (finished) {
            cancelNotification();
        }
        if (finished && !((App) getApplication()).isForeground()) {
            return;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CHECKING_CHANNEL")
                .setSmallIcon(R.drawable.ic_checking)
                .setContentTitle(getText(
                        finished ? R.string.checking_finish_in_background_title :
                                R.string.checking_in_background_title))
                .setContentText(finished
                        ? getText(R.string.checking_finish_in_background_content) :
                        NameUtils.format(this, R.string.checking_in_background_content,
                                new int[]{checkItem.getDescriptionRes()}))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_round))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true);

        // Tapping the notification starts the app's launcher activity through an update-current
        // PendingIntent.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        //noinspection ConstantConditions
        intent.setComponent(getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent());
        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(this);
        }

        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
