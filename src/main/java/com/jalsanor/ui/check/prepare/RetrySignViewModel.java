/*
 * Drives the retry of a saved record. It connects to a chosen device, hashes the record's file,
 * registers that hash with the device, and finally submits the record to the server. Progress is
 * kept as three StepItem objects in LiveData, indexed by STEP_CONNECTED, STEP_PROCESSING and
 * STEP_COMPLETE; the activity shows them in its dialog. The end result is posted as true or false
 * on the retry_sign_end event. Scan, connect and device callbacks go to listener classes that are
 * given this model. Step updates use postValue, which may be called from any thread, such as the
 * Rx timer thread used by retryUpload.
 */
package com.jalsanor.ui.check.prepare;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.ApiClient;
import app.api.EventBus;
import app.api.RecordUploadManager;
import app.ble.BleFacade;
import app.util2.Md5Utils;

import com.torvovik.blecore.data.BleState;
import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.bean.AddRecordResult;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.HttpStatus;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.BoundDeviceRepository;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.widget.step.StepData;
import com.jalsanor.widget.step.StepItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import io.objectbox.android.ObjectBoxLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class RetrySignViewModel extends ViewModel implements LifecycleObserver {
    private final CompositeDisposable disposables = new CompositeDisposable();
    public static final int STEP_CONNECTED = 0;
    public static final int STEP_PROCESSING = 1;
    public static final int STEP_COMPLETE = 2;
    private MutableLiveData<List<StepItem>> steps;
    Timer timer = null;
    /**
     * With maxRetries at 5, canRetry returns true on its first four calls and false from the fifth
     * call on.
     */
    private final int maxRetries = 5;
    private int retryCount = 0;
    /**
     * Lets the two server status codes checked in handleError start one new upload task; a second
     * occurrence ends the retry as failed.
     */
    private boolean firstUpload = true;
    boolean active = true;
    private final Application application;
    LocalRecord record;
    private Context context;
    private TorvovikDevice device;
    final MutableLiveData<Boolean> loadingState;
    final MutableLiveData<List<TorvovikDevice>> devices;
    private final BoundDeviceRepository deviceStore;

    /**
     * The steps are built at once, so the activity can observe getSteps as soon as the model
     * exists; the context is kept so getText can resolve step texts.
     */
    public RetrySignViewModel(@NonNull Application application,Context context, @NonNull LocalRecord record) {
        this.application = application;
        this.context = context;
        this.record = record;
        loadingState = new MutableLiveData<>();
        devices = new MutableLiveData<>();
        devices.setValue(new ArrayList<>());
        deviceStore = new BoundDeviceRepository(application);
        RecordUtils.applyUnDeviceScan(record.getDevices_type());
        initSteps();
    }

    /**
     * Counts every call, including the ones that return false; nothing in this class resets the
     * counter.
     */
    private boolean canRetry() {
        retryCount++;
        return retryCount < maxRetries;
    }

    /**
     * Every step gets the completion title and STATE_COMPLETE; the same list object is changed in
     * place and posted again so that observers are notified.
     */
    private void markStepsComplete() {
        List<StepItem> data = steps.getValue();
        for (int i = 0; i < data.size(); i++) {
            StepItem item = data.get(i);
            item.setTitle(getText(R.string.check_retry_sign_step_complete));
            item.setState(StepData.STATE_COMPLETE);
        }
        steps.postValue(data);
    }

    /**
     * Requires setDevice to have been called. Records of type 27 are hashed with md5HexSampled
     * using device.getSampling(), and all other records hash the whole file. The hash is stored on
     * the record and becomes the key of a RetrySignCallback listener on the device.
     */
    public void sendMd5() {
        String md5;
        if(record.getType()==27){
            md5 = Md5Utils.md5HexSampled(record.getFilePath(),device.getSampling());
        }else {
            md5 = Md5Utils.md5HexOfPath(record.getFilePath());
        }
        record.setFileMd5(md5);
        Log.d("Maple", "md5:  " + md5);
        device.setNamedListener(md5, new RetrySignCallback(this));
    }

    /**
     * Runs sendMd5 about 500 ms later: the empty source only completes, and delay shifts that
     * completion.
     */
    public void scheduleCheck() {
        disposables.add(Observable.empty().delay(500L, TimeUnit.MILLISECONDS)
                .doOnComplete(this::sendMd5)
                .subscribe());
    }

    public MutableLiveData<List<TorvovikDevice>> getDevices() {
        return devices;

    }

    public LocalRecord getRecord() {
        return record;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<List<StepItem>> getSteps() {
        return steps;
    }

    /**
     * Rebuilding the list discards earlier titles, states and descriptions, and the order of the
     * three items must match the STEP_ constants. setValue must run on the main thread, unlike the
     * postValue-based updaters.
     */
    public void initSteps() {
        if (steps == null) {
            steps = new MutableLiveData<>();
        }
        List<StepItem> data = new ArrayList<>();
        StepItem step = new StepItem(getText(R.string.check_retry_sign_step_connected),
                getText(R.string.check_retry_sign_content_active_device));
        data.add(step);
        step = new StepItem(getText(R.string.check_retry_sign_step_processing), "");
        data.add(step);
        step = new StepItem(getText(R.string.check_retry_sign_step_complete), "");
        data.add(step);
        steps.setValue(data);
    }

    public void startScan() {
        if (BleFacade.getInstance().getState() == BleState.STATE_SCANNING)
            return;
        BleFacade.getInstance().scanWithTimeout(new RetrySignScanListener(this), -1L);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopScan() {
        BleFacade.getInstance().stopScan();
    }

    /**
     * Reuses the hash already stored on the record instead of computing it again, and uses a
     * RetrySignBaseCallback rather than a RetrySignCallback.
     */
    private void sendRecordMd5(LocalRecord record) {
        device.setNamedListener(record.getFileMd5(), new RetrySignBaseCallback(this));
    }

    public void reconnect() {
        restartScan(false);
    }

    /**
     * Uses the same icon mapping as the prepare screen, but reads the record's check type and
     * hides no switch; unknown types give an empty list.
     */
    public List<Integer> getCheckIcons() {
        List<Integer> list = new ArrayList<>();
        switch (record.getCheckType()) {
            case 1:
            case 3:
            case 4:
            case 9:
            case 10:
            case 11:
                list.add(R.drawable.ic_check_prepare_arrhythmia1);
                list.add(R.drawable.ic_check_prepare_arrhythmia2);
                break;
            case 2:
                list.add(R.drawable.ic_check_prepare_blood_sugar1);
                list.add(R.drawable.ic_check_prepare_blood_sugar2);
                break;
            case 5:
                list.add(R.drawable.ic_check_prepare_arrhythmia1);
                break;
            case 7:
                list.add(R.drawable.ic_check_prepare_blood_oxygen);
                break;
            case 8:
                list.add(R.drawable.ic_check_prepare_blood_pressure);
                break;
            case 16:
                list.add(R.drawable.ic_check_prepare_body_fat_scale);
                break;
        }
        return list;
    }

    /**
     * Posts an empty step list, which the activity's observer skips. It then clears active before
     * disconnecting and finishing the measurement on the current device, if there is one.
     */
    public void release() {
        steps.postValue(new ArrayList<>());
        active = false;
        if (device != null) {
            device.disconnectDevice();
            device.finishMeasurement();
        }
    }

    public void setRecord(LocalRecord record) {
        this.record = record;
    }

    public ObjectBoxLiveData<AlreadyBoundDeviceEntity> getBoundDevices() {
        return deviceStore.getBoundDevices();
    }

    String getText(@StringRes int res) {
        return context.getString(res);
    }

    /**
     * reconnect calls this with false, which first resets the steps; without a device it stops
     * there. The delay flag is handed to the RetrySignConnectListener, and the session starts with
     * its reset argument set to true.
     */
    public void restartScan(boolean delay) {
        if (!delay)
            initSteps();
        if (device == null) {
            return;
        }
        device.startSessionWithReset(new RetrySignConnectListener(this, delay),
                true);
    }

    class RetryTimerTask extends TimerTask {
        public RetryTimerTask() {
        }

        @Override
        public void run() {
            retryUpload(record);
        }
    }


    /**
     * Each call uses up one attempt through canRetry; for example, the fifth call ends with the
     * upload-failed error instead of scheduling. A granted retry re-registers the stored hash
     * after one second through Observable.timer.
     */
    public void retryUpload(LocalRecord record) {
        if (canRetry()) {
            disposables.add(Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .doOnComplete(() -> sendRecordMd5(record))
                    .subscribe());
        } else {
            endWithError(R.string.check_retry_sign_step_error_upload_fail);
        }
    }

    /**
     * Shows the error on the processing step and ends the retry as failed.
     */
    private void endWithError(@StringRes int textRes) {
        updateStep(STEP_PROCESSING, getText(textRes), StepData.STATE_ERROR);
        EventBus.getInstance().getEvent("retry_sign_end", Boolean.class).postValue(false);
    }

    /**
     * Only the processing step's title changes here; the outcome is handled on the main thread by
     * handleSubmitResult or handleError.
     */
    public void submitRecord() {
        setStepText(STEP_PROCESSING, getText(R.string.check_retry_sign_content_get_record));
        ApiClient.getInstance().addRecord(record)
                .compose(RxUtils.ioToMainObservable())
                .subscribe(result -> handleSubmitResult(result), throwable -> handleError(throwable));
    }

    /**
     * Unlike setStepState, this changes the description and not the title. Like the other
     * updaters, it does nothing while the list is empty, such as after release().
     */
    public void updateStep(int idx, String desc, int state) {
        List<StepItem> data = steps.getValue();
        if (data == null || data.isEmpty()) return;
        StepItem item = data.get(idx);
        item.setDescription(desc);
        item.setState(state);
        steps.postValue(data);
    }
    /**
     * When an entity comes back, copies the server's id, file URLs, HR value and optional ext
     * fields onto the record. It then saves the record, broadcasts STATUS_7 for its id, marks
     * every step complete and posts true as the end result.
     */
    private void handleSubmitResult(HttpResult<AddRecordResult> result) {
        record.setData(result.getData());
        AddRecordResult addRecordResult = result.getEntity();
        if (addRecordResult != null) {
            record.setRecordId(addRecordResult.getId());
            record.setFileUrl(addRecordResult.getFile_url());
            record.setFileReport(addRecordResult.getFile_report());
            record.setAddTime(System.currentTimeMillis());
            record.setValue(addRecordResult.getHR());
            record.setErrorKey(false);
            if (addRecordResult.getExt()!=null){
                record.setFlag(addRecordResult.getExt().getStop_light());
                record.setFindings(addRecordResult.getExt().getFindings());
            }
        }
        RecordUploadManager.getInstance().getBox().put(record);
        LocalBroadcastManager.getInstance(application)
                .sendBroadcast(RecordUploadManager.getInstance().buildStatusIntent(record.getId(),
                        RecordUploadManager.STATUS_7));
        markStepsComplete();
        EventBus.getInstance().getEvent("retry_sign_end", Boolean.class).postValue(true);
    }

    public void bindDevice(TorvovikDevice device) {
        deviceStore.bindDevice(device);
    }

    /**
     * Either of the two listed status codes first creates a new upload task and shows the
     * ready-to-upload text. A repeat of those codes, or any other code, ends with an error step
     * and false. STATUS_8 is broadcast in every branch.
     */
    private void handleError(@NonNull Throwable throwable) {
        throwable.printStackTrace();
        HttpStatus status = HttpStatus.fromThrowable(throwable);
        if (200049 == status.getCode()
                || 200011 == status.getCode()) {
            if (firstUpload) {
                //重新上传
                RecordUploadManager.getInstance().createUploadTask(record);
                setStepState(STEP_PROCESSING,
                        getText(R.string.check_retry_sign_content_ready_upload),
                        StepData.STATE_PROCESSING);
                firstUpload = false;
            }else {
                endWithError(R.string.check_retry_sign_step_error_upload_fail);
            }
        } else {
            //未知错误
            endWithError(R.string.check_retry_sign_step_error_unknow);
        }

        LocalBroadcastManager.getInstance(application)
                .sendBroadcast(RecordUploadManager.getInstance().buildStatusIntent(record.getId(),
                        RecordUploadManager.STATUS_8));
    }

    /**
     * Changes only the title and leaves the state as it was.
     */
    public void setStepText(int stepIndex, String desc) {
        List<StepItem> data = steps.getValue();
        if (data == null || data.isEmpty()) return;
        StepItem item = data.get(stepIndex);
        item.setTitle(desc);
        steps.postValue(data);
    }
    public void setStepState(int idx, String desc, int state) {
        List<StepItem> data = steps.getValue();
        if (data == null || data.isEmpty()) return;
        StepItem item = data.get(idx);
        item.setTitle(desc);
        item.setState(state);
        steps.postValue(data);
    }

    public void bindEntity(AlreadyBoundDeviceEntity entity) {
        deviceStore.bindEntity(entity);
    }

    public void setDevice(TorvovikDevice device) {
        this.device = device;
    }

    void cancelTimer(Timer timer) {
        if (timer != null) {
            Log.d("Maple", "取消超时");
            timer.cancel();
        }
    }

    private void onStepChanged(int stepIndex, StepItem item) {
    }

    /**
     * Passes the Application, the context used for texts and the record to the constructor; create
     * ignores the requested class.
     */
    public static class RetrySignViewModelFactory implements ViewModelProvider.Factory {
        private final Application application;
        private final Context context;
        private final LocalRecord record;

        public RetrySignViewModelFactory(Application application,Context context, @NonNull LocalRecord record) {
            this.application = application;
            this.context = context;
            this.record = record;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // noinspection unchecked
            return (T) new RetrySignViewModel(application, context,record);
        }
    }
}
