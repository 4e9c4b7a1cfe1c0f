/*
 * Runs a measurement on a device passed in the launch Intent, draws its samples on the ECG view
 * and ends the check through finishCheck. If the device is no longer measuring (or Bluetooth was
 * requested), the record is saved to file; otherwise the device is stopped first. After saving,
 * the result screen opens, or for the two UN model names the file's MD5 is computed and the view
 * model fetches by it. The reply then arrives on the checking_receiver_Base64 event, which drives
 * a 5 s timeout and up to four retries. finishing, retryCount and record are shared across these
 * callbacks.
 */
package com.jalsanor.ui.check.ing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import app.databinding2.CheckingBinding;
import app.api.RecordUploadManager;
import app.api.EventBus;

import app.util2.Md5Utils;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CheckingActivity extends BaseBleActivity<CheckingBinding> {

    /**
     * Extra keys written by start and read back in onRenderFinish; if either extra is missing the
     * activity finishes at once.
     */
    private static final String EXTRA_DEVICE = "TORVOVIK_DEVICE";

    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";

    CheckViewModel viewModel;

    private CheckItem checkItem;

    /**
     * Set when finishCheck runs. It stops the end_check observer from starting a second finish and
     * makes stopDevice leave the measurement to the finish screen; a double back press clears it.
     */
    private boolean finishing;

    /**
     * When true, finishCheck saves right away even if the device still reports measuring.
     */
    boolean bluetoothRequested;

    private NotificationManagerCompat notificationManager;

    /**
     * One id is shared by the in-progress and finished notifications, so each replaces the other
     * and cancelNotification removes whichever is shown.
     */
    private final int NOTIFICATION_ID = 999;

    /**
     * Created lazily by the first saveRecord and reused afterwards; setCallBack expects it to
     * exist already.
     */
    private LocalRecord record;

    /**
     * Registered with observeForever in bindDevice, so it fires even while the activity is stopped
     * and must be removed in onDestroy. Null is ignored, and true starts the finish only once.
     */
    private final Observer<Boolean> endCheckObserver = b -> {
        if (b == null)
            return;

        if (b && !finishing)
            finishCheck();
    };

    /**
     * canRetry increments before comparing, so with 5 the first four empty replies reschedule an
     * upload and the fifth gives up.
     */
    private final int MAX_RETRY = 5;

    private int retryCount = 0;
    /**
     * True only for the exact BLE names checked in onRenderFinish; those devices fetch by file MD5
     * after saving instead of opening the result screen.
     */
    private boolean isUnModel = false;
    /**
     * 开启或者关闭蓝牙的回调
     */
    private final Observer<Boolean> bluetoothObserver = b -> {
        // False means Bluetooth could not be turned on, so the measurement is ended and the screen
        // closed; true is ignored.
        if (!b) {
            ToastUtils.showMessage(this, R.string.open_bluetooth_request_failure);
            stopAndFinish();
            finish();
        }
    };
    /**
     * Armed on each writeSuccess reply and cancelled when a real or empty reply arrives.
     */
    private Timer timeoutTimer = null;
    /**
     * Time of the previous back press, for the 2000 ms double-press exit.
     */
    private long lastBackPress;


    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_checking);
    }

    /**
     * 写入成功后超时未收到回执时，发送空结果
     */
    private class WriteTimeoutTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread. The null it posts reaches receiptObserver as
            // an empty reply and takes the retry path.
            EventBus.getInstance().getEvent("checking_receiver_Base64", String.class).postValue(null);
        }
    }

    private boolean canRetry() {
        // Counts this attempt first, so retryCount is 5 after the last refusal.
        retryCount++;
        return retryCount < MAX_RETRY;
    }

    private final Observer<String> receiptObserver = data -> {
        // writeSuccess starts a 5000 ms wait for the real reply. Any other non-empty text is the
        // reply: it is stored on the record and the result screen opens. Null or empty, including
        // the timeout's null, retries after one second or gives up on the fifth try.
        if (!TextUtils.isEmpty(data)) {
            if ("writeSuccess".equals(data)) {
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new WriteTimeoutTask(), 5000);
            } else {
                if (timeoutTimer != null)
                    timeoutTimer.cancel();
                setCallBack(data);
                openResult();//打开结果界面
                finish();
            }
        } else {
            if (timeoutTimer != null)
                timeoutTimer.cancel();
            if (canRetry()) {
                scheduleUpload();
            } else {
                ToastUtils.showWarning(CheckingActivity.this, R.string.report_incomplete);
                stopAndFinish();
                finish();
            }
        }
    };

    private void saveRecord() {

        // The record type is resolved only when the record is first created; the device type code
        // is refreshed on every save.
        if (record == null) {
            record = new LocalRecord();
            record.setType(RecordUtils.resolveRecordType(checkItem, viewModel.getDevice()).getCode());
            record.setDevices_type(RecordUtils.getDeviceTypeCode(viewModel.getDevice().getName()));
        } else {
            record.setDevices_type(RecordUtils.getDeviceTypeCode(viewModel.getDevice().getName()));
        }
        // On status 200, desc is treated as the saved file's path when computing the MD5 for UN
        // models; any other status ends the check with a warning.
        saveRecordToFile(record, viewModel.getDevice(), checkItem, (resultCode, desc) -> {
            if (resultCode == 200) {
                if(isUnModel){
                    String record1Md5=Md5Utils.md5HexOfPath(desc);
                    record.setFileMd5(record1Md5);
                    viewModel.fetchRecordByMd5(record);
                }else {
                    openResult();
                }
            } else {
                ToastUtils.showWarning(CheckingActivity.this, R.string.report_incomplete);
                stopAndFinish();
                finish();
            }
        });
    }

    final void finishCheck() {
        finishing = true;
        // Saving only happens once measuring has stopped (or Bluetooth was requested); otherwise
        // the device is stopped first. onAppBackgroundChange calls this again on return to the
        // foreground while finishing is set.
        if (!viewModel.getDevice().isMeasuring() || bluetoothRequested) {
            saveRecord();
            // The finished notification is only attempted while the app is in the foreground.
            if (((App) getApplication()).isForeground())
                showNotification(true);
            return;
        }

        binding.floatingButton.hide();
        stopDeviceCheck();
    }


    private void stopDeviceCheck() {
        viewModel.getDevice().sendSpO2(new DeviceProgressListener(this));
        viewModel.stopDevice();
    }





    /**
     * Waits 1000 ms, then asks the view model to fetch again by the record's MD5; the timer is
     * registered through addDisposable.
     */
    private void scheduleUpload() {
        addDisposable(Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> uploadRecord())
                .subscribe());
    }

    private void openResult() {
        CheckFinishActivity.start(this, viewModel.getDevice(), checkItem, record);
        finish();
    }

    private void cancelNotification() {
        if (notificationManager == null)
            notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    private void uploadRecord() {
        viewModel.fetchRecordByMd5(record);
    }

    /**
     * While finishing, the measurement is not finished here: the finish screen still reads the
     * session's samples and finishes it once the record is stored.
     */
    public void stopDevice() {
        viewModel.getDevice().clearSession();
        // onDestroy calls this, so a screen closed without finishing also ends the measurement
        // here.
        if (!finishing) {
            viewModel.getDevice().finishMeasurement();
        }
    }

    /**
     * Unlike stopDevice, always ends the measurement; used when the check is abandoned or fails.
     */
    public void stopAndFinish() {
        viewModel.getDevice().clearSession();
        viewModel.getDevice().finishMeasurement();
    }

    @Override
    public void onAppBackgroundChange(boolean inBackground) {
        // Going to the background shows the in-progress notification. Coming back cancels it and,
        // if a finish was pending, retries finishCheck.
        if (inBackground)
            showNotification(false);
        else {
            cancelNotification();
            if (finishing)
                finishCheck();
        }
    }

    @Override
    public void onBackPressed() {
        if (viewModel == null)
            return;

        // From stage 5 onward, with auto-finish on, back asks for confirmation. Otherwise the
        // first press shows a tip and a second within 2000 ms abandons the check: presses at 0 and
        // 1500 ms exit, presses at 0 and 2500 ms only show the tip again.
        if (viewModel.isAutoFinish() && viewModel.getStage().get() >= 5) {
            showBackDialog(true);
        } else if (System.currentTimeMillis() - lastBackPress > 2000) {
            ToastUtils.showTip(this, R.string.checking_back_twice_press);
            lastBackPress = System.currentTimeMillis();
        } else {
            // Clearing finishing makes the later stopDevice call in onDestroy finish the
            // measurement as well.
            finishing = false;
            viewModel.setAutoReconnect(true);
            stopAndFinish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The end_check removal is required because it was added with observeForever; the other
        // two observers were tied to this lifecycle.
        EventBus.getInstance().getEvent("end_check", Boolean.class).removeObserver(endCheckObserver);
        EventBus.getInstance().getEvent("bluetooth_state", Boolean.class).removeObserver(bluetoothObserver);
        EventBus.getInstance().getEvent("checking_receiver_Base64", String.class).removeObserver(receiptObserver);
        stopDevice();
        cancelNotification();
        super.onDestroy();
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // A missing intent or extra closes the screen before any view model exists, which is why
        // onBackPressed checks viewModel for null.
        if (getIntent() == null) {
            finish();
            return;
        }

        TorvovikDevice device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        checkItem = getIntent().getParcelableExtra(EXTRA_CHECK_ITEM);

        if (checkItem == null || device == null) {
            finish();
            return;
        }


        setUpToolbar(binding.headerBinding.appBar, NameUtils.formatString(this, R.string.checking_title_with_checkitem, new int[]{checkItem.getDescriptionRes()}));
        setSubtitle(device.getName());

        // The factory carries the device and check item into the view model, and
        // ViewModelProviders keeps the same instance across configuration changes.
        viewModel = ViewModelProviders.of(this, new CheckViewModel.CheckViewModelFactory(getApplication(), device, checkItem))
                .get(CheckViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        bindDevice(device);
        // Records the upload manager reports as failed are handed to the view model.
        List<LocalRecord> localRecords = RecordUploadManager.getInstance().getErrorRecords();
        viewModel.loadLocalRecords(localRecords);
        // Exact, case-sensitive comparison; any other name keeps the direct result-screen path
        // after saving.
        if (viewModel.getDevice().getBleName().equals("JalsaNor UN") || viewModel.getDevice().getBleName().equals("JalsaNor UN+")) {
            isUnModel = true;
        }

    }


    private void bindDevice(TorvovikDevice device) {

        binding.ecgView.setShowPassageNumbers(resolvePassageNumbers(device));

        binding.floatingButton.setOnClickListener(view -> showBackDialog(false));

        // Each value/passage pair from the device is drawn on the ECG view as it arrives.
        device.sendIntPair((value, passage) -> binding.ecgView.addValue(value, passage));

        // end_check is observed forever, while the other two observers are bound to this
        // activity's lifecycle.
        EventBus.getInstance().getEvent("end_check", Boolean.class).observeForever(endCheckObserver);
        EventBus.getInstance().getEvent("bluetooth_state", Boolean.class).observe(this, bluetoothObserver);
        EventBus.getInstance().getEvent("checking_receiver_Base64", String.class).observe(this, receiptObserver);
        viewModel.getBatteryLevel().observe(this, battery -> {
            // Null, zero and negative levels leave the subtitle as the plain device name.
            if (battery != null && battery > 0) {
                setSubtitle(getString(R.string.checking_subtitle_with_battery,
                        device.getName(), battery));
            }
        });

        viewModel.setDeviceCallback(new CheckingStepListener(this));
    }

    private void setCallBack(String data) {
        record.setCallBackBase(data);
    }

    /**
     * With finish true (a late back press), confirm ends the check, the negative button leaves
     * without saving and the neutral button only closes. With finish false (the floating button),
     * the negative button just dismisses.
     */
    private void showBackDialog(boolean finish) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this)
                .title(R.string.prompt)
                .content(finish ? R.string.checking_back_prompt : R.string.checking_finish_prompt)
                .positiveText(R.string.checking_back_confirm)
                .negativeText(finish ? R.string.checking_back_cancel : R.string.cancel)
                .onPositive((dialog1, i) -> finishCheck())
                .onNegative((dialog12, i) -> {
                    // Calls the Activity's own back handling directly, skipping the double-press
                    // logic in onBackPressed.
                    if (finish)
                        super.onBackPressed();
                });

        if (finish)
            dialog.neutralText(R.string.cancel);

        dialog.show();
    }

    /**
     * Both values travel as parcelable extras, and onRenderFinish requires both.
     */
    public static void start(Context context, TorvovikDevice device, CheckItem checkItem) {
        Intent intent = new Intent(context, CheckingActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        context.startActivity(intent);
    }


    @Override
    public void onPermissionsAllowed(int requestCode, List<String> perms) {
        // Any granted request, whatever its code, triggers a reconnect.
        viewModel.reconnect();
    }

    /**
     * Two model names use a fixed channel count (PLUS 2, LTS 1); any other name uses the device's
     * own passage count.
     */
    private int resolvePassageNumbers(TorvovikDevice device) {
        switch (device.getName()) {
            case "JalsaNor PLUS":
                return 2;
            case "JalsaNor LTS":
                return 1;
            default:
                return device.getPassageNumbers();
        }
    }

    /**
     * 显示检测中或检测完成的通知
     */
    private void showNotification(boolean finished) {
        // A finished notification replaces the in-progress one and is skipped entirely while the
        // app is in the background.
        if (finished)
            cancelNotification();

        if (finished && !((App) getApplication()).isForeground())
            return;

        // setOngoing(true) keeps the notification from being swiped away, and setAutoCancel(true)
        // removes it when tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CHECKING_CHANNEL")
                .setSmallIcon(R.drawable.ic_checking)
                .setContentTitle(getText(finished ? R.string.checking_finish_in_background_title : R.string.checking_in_background_title))
                .setContentText(finished ?
                        getText(R.string.checking_finish_in_background_content) :
                        NameUtils.formatString(this, R.string.checking_in_background_content, new int[]{checkItem.getDescriptionRes()}))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_round))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true);

        // A tap opens the app's launcher component with the same action and category the launcher
        // uses.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(getPackageManager().
                getLaunchIntentForPackage(getPackageName()).getComponent());
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        if (notificationManager == null)
            notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

}
