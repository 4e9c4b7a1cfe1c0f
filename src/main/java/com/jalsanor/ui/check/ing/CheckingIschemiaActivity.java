/*
 * Runs an ischemia check screen built on CheckingIschemiaViewModel3: onRenderFinish reads the
 * device and check item from the intent, creates the view model and calls observeDevice, which
 * plots sample pairs and subscribes to battery, block index, Bluetooth state and receiver events.
 * When the block index passes 1 with complete data, handleCheckComplete sends all blocks and saves
 * the record file; devices whose BLE name marks them as UN models then wait for a device reply on
 * the "checking_receiver_Base64" event, while others open the finish screen at once. Receiver
 * values drive a 5 s timeout and up to four delayed resends. The finished flag decides whether
 * stopChecking also ends the measurement.
 */
package com.jalsanor.ui.check.ing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.util2.Md5Utils;
import app.databinding2.CheckingIschemiaBinding;
import app.api.RecordUploadManager;
import app.api.EventBus;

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

/**
 * 缺血模型
 */
public class CheckingIschemiaActivity extends BaseBleActivity<CheckingIschemiaBinding> {
    private final String TAG = "Ischemia";
    @SuppressWarnings("rawtypes")
    private static final String EXTRA_DEVICE = "TORVOVIK_DEVICE";
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";
    /**
     * One fixed id, so each new notification replaces the previous one and cancelNotification
     * removes whichever is showing.
     */
    private final int NOTIFICATION_ID = 999;
    private NotificationManagerCompat notificationManager;

    /**
     * Time of the last back press that showed the exit hint; a second press within 2000 ms of it
     * exits.
     */
    private long lastBackPressTime;

    /**
     * Set once the check completes; stopChecking then leaves the measurement running, and
     * returning to the foreground re-enters handleCheckComplete.
     */
    private boolean finished;

    /**
     * True only for the two BLE names matched at the end of onRenderFinish; it makes the save
     * callback wait for a device reply instead of finishing.
     */
    private boolean isUnModel = false;

    @SuppressWarnings("FieldCanBeLocal")
    CheckingViewModel3 viewModel;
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
        Intent intent = new Intent(context, CheckingIschemiaActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_checking_ischemia);
    }


    /**
     * Turning Bluetooth off ends the session and closes the screen; an enable value of true is
     * ignored.
     */
    private final Observer<Boolean> bluetoothStateObserver = enable -> {
        if (!enable) {
            ToastUtils.showError(this, R.string.open_bluetooth_request_failure);
            stopChecking();
            finish();
        }
    };
    /**
     * Pending reply timeout; a new Timer is created on each "writeSuccess" and cancelled by any
     * later receiver value.
     */
    Timer timer = null;
    /**
     * "writeSuccess" only arms the timeout; any other non-empty value is the device reply and
     * completes the check; null or empty means no reply and leads to a resend or a failure.
     */
    private final Observer<String> receiverObserver = result -> {
        if (!TextUtils.isEmpty(result)) {
            if ("writeSuccess".equals(result)) {
                // Without a reply within 5 s, null is posted and a retry follows
                timer = new Timer();
                timer.schedule(new ResetReceiverTask(), 5 * 1000);
                return;
            }
            if (timer != null) {
                timer.cancel();
            }
            // The reply is stored on localRecord before goToFinish hands that record to the finish
            // screen.
            setCallBack(result);
            goToFinish();
            finish();
        } else {
            if (timer != null) {
                timer.cancel();
            }
            // shouldRetry counts this failure first, so failures 1 to 4 resend and the fifth shows
            // the warning and ends the measurement.
            if (shouldRetry()) {
                delayThenRetrieve();
            } else {
                ToastUtils.showWarning(this, R.string.report_incomplete);
                finishWithError();
                finish();
            }
        }
    };
    private float progressValue = 0.0F;

    /**
     * Reset receiver
     */
    private class ResetReceiverTask extends TimerTask {

        @Override
        public void run() {
            EventBus.getInstance().getEvent("checking_receiver_Base64", String.class).postValue(null);
        }
    }

    /**
     * 开始测量
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void observeDevice(final TorvovikDevice device) {
        // Tells the ECG view how many channels to draw, using the name overrides in
        // resolvePassageNumbers.
        binding.ecgView.setShowPassageNumbers(resolvePassageNumbers(device));

        // Each value and passage pair the device delivers is appended to the ECG view as it
        // arrives.
        device.sendIntPair((value, passage) -> binding.ecgView.addData(value, passage));

        // The subtitle shows the battery only for positive values; null or zero leaves the current
        // subtitle.
        viewModel.getLastResult().observe(this, integer -> {
            if (integer != null && integer > 0) {
                setSubtitle(getString(R.string.checking_subtitle_with_battery, device.getName(), integer));
            }
        });
        viewModel.getBlockIndex().observe(this, blockIndex -> {
            // Values of 1 or less, or null, mean collection is still in its first block and need
            // no action.
            if (blockIndex == null || blockIndex <= 1) return;
            // Complete data ends the check; otherwise the evaluation fragment for this block is
            // shown.
            if (viewModel.isDataComplete()) {
                handleCheckComplete();
            } else {
                showResultFragment(blockIndex);
            }
        });
        viewModel.setListener(new IschemiaProgressListener(this));
        // Both subscriptions are tied to this activity's lifecycle through observe(this, ...).
        EventBus.getInstance().getEvent("bluetooth_state",Boolean.class).observe(this,bluetoothStateObserver);
        EventBus.getInstance().getEvent("checking_receiver_Base64",String.class).observe(this,receiverObserver);
    }

    /**
     * Counts failed replies for the whole activity and is never reset, so the retry limit covers
     * all attempts together.
     */
    private int retryCount = 0;
    private final int MAX_RETRY = 5;

    /**
     * Increments before comparing: calls 1 to 4 return true, and the fifth and later return false.
     */
    private boolean shouldRetry() {
        retryCount++;
        return retryCount < MAX_RETRY;
    }

    /**
     * Creates the record on the first call with its type and device type, and refreshes only the
     * device type on later calls, so a retry keeps the record and any reply already set on it.
     */
    private void uploadRecord() {
        if (localRecord == null) {
            localRecord = new LocalRecord();
            localRecord.setType(RecordUtils.resolveRecordType(checkItem, viewModel.getDevice()).getCode());
            localRecord.setDevices_type(RecordUtils.getDeviceTypeCode(viewModel.getDevice().getName()));
        } else {
            localRecord.setDevices_type( RecordUtils.getDeviceTypeCode(viewModel.getDevice().getName()));
        }
        saveRecordToFile(
                localRecord,
                viewModel.getDevice(),
                checkItem, (resultCode, fileName) -> {
                    // 200 is the success code from saveRecordToFile; any other code ends the check
                    // with a warning.
                    if (resultCode == 200) {
                        // For the "JalsaNor UN" and "JalsaNor UN+" devices the finish screen waits
                        // for the device reply, which arrives through the receiver event; other
                        // devices finish right after the file is saved.
                        if (isUnModel) {
                            // The MD5 of the saved file is stored on the record before it is sent
                            // back to the device.
                            String md5 = Md5Utils.md5HexOfPath(fileName);
                            localRecord.setFileMd5(md5);
                            viewModel.downloadRecord(localRecord);
                        } else {
                            goToFinish();
                        }
                    } else {
                        ToastUtils.showWarning(this, R.string.report_incomplete);
                        stopChecking();
                        finish();
                    }
                }
        );
    }

    private LocalRecord localRecord;

    private boolean completionHandled;

    /**
     * finished is set even when the data is incomplete; completionHandled makes the send, save and
     * notification happen only once, even if both the block index observer and the return to
     * foreground call this.
     */
    private void handleCheckComplete() {
        finished = true;
        if (!viewModel.isDataComplete()) return;
        if (completionHandled) return;
        completionHandled = true;

        // All blocks are sent before the record is saved.
        viewModel.sendAllBlocks();

        uploadRecord();

        // In the foreground showBackgroundNotification(true) cancels the progress notification and
        // posts the finished one.
        if (((App) getApplication()).isForeground()) {
            showBackgroundNotification(true);
        }
    }

    /**
     * Waits one second, then sends the same record to the device again; the subscription is
     * registered with addDisposable.
     */
    private void delayThenRetrieve() {
        addDisposable(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> {
                    Log.d("Tiger", "延迟操作");
                    submitRecord();
                }).subscribe());
    }

    @Override
    public void onAppBackgroundChange(boolean background) {
        // Going to the background posts the in-progress notification; coming back removes it and,
        // if the check already finished, resumes completion, which is skipped once
        // completionHandled is set.
        if (background) {
            showBackgroundNotification(false);
        } else {
            cancelNotification();

            if (finished) {
                handleCheckComplete();
            }
        }
    }

    private void goToFinish() {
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

    /**
     * Resends the existing localRecord, so a retry reuses the file and MD5 from uploadRecord.
     */
    private void submitRecord() {
        viewModel.downloadRecord(localRecord);
    }

    @SuppressWarnings("unchecked")
    public void stopChecking() {
        viewModel.getDevice().clearSession();

        // After a normal finish the finish screen ends the measurement, so only the session's
        // listeners are cleared.
        if (!finished)
            viewModel.getDevice().finishMeasurement();
    }

    /**
     * Unlike stopChecking, this always ends the measurement, whatever the finished flag holds.
     */
    public void finishWithError() {
        viewModel.getDevice().clearSession();
        viewModel.getDevice().finishMeasurement();
    }

    @Override
    public void onBackPressed() {
        // The view model is null when onRenderFinish left early, so back does nothing.
        if (viewModel == null) return;

        // While the evaluation fragment is not showing, back ends the collection
        Integer blockIndex = viewModel.getBlockIndex().getValue();
        // From the second block on, back first stops collection unless the evaluation fragment,
        // found by the tag TAG, is showing.
        if (blockIndex > 1) {
            @SuppressWarnings("ConstantConditions")
            Fragment evaluation = getSupportFragmentManager().findFragmentByTag(TAG);

            if (evaluation == null || evaluation.isHidden()) {
                viewModel.finishCollecting();

                return;
            }
        }

        // Example: presses at 0 ms and 1500 ms exit; a second press at 2500 ms only shows the hint
        // again and restarts the 2000 ms window.
        long timeBetweenTwoPressBack = System.currentTimeMillis() - lastBackPressTime;
        if (timeBetweenTwoPressBack > 2000) {
            ToastUtils.showInfo(this, R.string.checking_back_twice_press);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Cleared so that stopChecking also ends the measurement, because no finish screen
            // will take it over.
            finished = false;

            viewModel.setConnected(true);
            stopChecking();

            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().getEvent("bluetooth_state", Boolean.class).removeObserver(bluetoothStateObserver);
        EventBus.getInstance().getEvent("bluetooth_state", String.class).removeObserver(receiverObserver);
        // Ends the session on every destroy; stopChecking ends the measurement only if the check
        // did not finish.
        stopChecking();
        cancelNotification();
        super.onDestroy();
    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> permissions) {
        // Restarts the device once the requested permissions are granted.
        viewModel.restartDevice();
    }

    /**
     * 检测
     */
    @SuppressWarnings("rawtypes")
    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // Without an intent, device or check item there is nothing to measure, so the screen
        // closes before any view model exists.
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
        setUpToolbar(binding.toolbar.toolbar,
                NameUtils.format(this, R.string.checking_title_with_checkitem, new int[]{checkItem.getDescriptionRes()}));
        setSubtitle(device.getName());
        // The factory passes the device and check item to the view model, and observeDevice must
        // run only after it exists.
        viewModel = ViewModelProviders.of(this, new CheckingViewModel3.CheckingViewModelFactory(
                getApplication(),
                device,
                checkItem)
        ).get(CheckingViewModel3.class);
        binding.setPresenter(viewModel);
        binding.setLifecycleOwner(this);

        observeDevice(device);
        // Records that failed earlier are loaded from RecordUploadManager into the view model.
        List<LocalRecord> localRecord = RecordUploadManager.getInstance().getErrorRecords();
        viewModel.loadRecords(localRecord);

        // Checks the BLE name, not the display name used elsewhere, to pick the reply-waiting
        // finish path.
        if (viewModel.getDevice().getBleName().equals("JalsaNor UN")
                || viewModel.getDevice().getBleName().equals("JalsaNor UN+")) {
            isUnModel = true;
        }
    }

    /**
     * 显示评估结果
     *
     * @param blockIndex
     */
    private void showResultFragment(int blockIndex) {
        @SuppressWarnings("ConstantConditions")
        Fragment check = getSupportFragmentManager().findFragmentByTag(TAG);
        // A fragment is added only when none tagged TAG is visible, so repeated block index
        // updates do not stack fragments.
        if (check == null || !check.isVisible()) {
            IschemiaEvaluationFragment fragment = IschemiaEvaluationFragment.newInstance(blockIndex);
            // When the fragment's listener fires, a new baseline is requested and the fragment is
            // removed, which lets back end collection again.
            fragment.setListener(() -> {
                viewModel.requestBaseline();
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            });
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, TAG).commit();
        }
    }

    /**
     * localRecord must already exist, which holds once uploadRecord has run.
     */
    private void setCallBack(String callback) {
        localRecord.setCallBackBase(callback);
    }

    @SuppressWarnings("rawtypes")
    private int resolvePassageNumbers(TorvovikDevice device) {
        // Two device names get a fixed channel count; any other device reports its own.
        switch (device.getName()) {
            case "JalsaNor LTS":
                return 1;

            case "JalsaNor PLUS":
                return 2;

            default:
                return device.getPassageNumbers();
        }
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

        // The title and text switch on finished; the progress text names the check item.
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
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        );
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(this);
        }

        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
