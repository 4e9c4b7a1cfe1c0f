/*
 * Runs a device check screen: it connects a TorvovikDevice, keeps the stage, progress and success
 * count in observable fields, and drives timed steps through Rx delays held in one
 * CompositeDisposable. connectDevice starts a session and scheduleBeginCollection starts
 * recording. onCollectionDone then either ends the check or reconnects. loadLocalRecords queues
 * stored records that match the device's BLE name and hands them to the device one by one under a
 * file checksum. dispose cancels all pending steps and disconnects the device.
 */
package com.jalsanor.ui.check.ing;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.EventBus;
import app.api.SetupHelper;
import app.callback.IntCallback;
import app.util2.Md5Utils;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.jni.util.QRSDetUtil;
import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CheckViewModel extends ViewModel {

    /**
     * Set as a side effect of getStatusText: true only for the waiting, connecting and collecting
     * stages.
     */
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Integer> secondaryProgress;
    final ObservableFloat progress;
    final ObservableInt successCount;
    final MutableLiveData<Boolean> finished;
    final MutableLiveData<Integer> batteryLevel;
    final ObservableInt stage;
    /**
     * Starts true; only dispose sets it to false.
     */
    boolean released = true;
    boolean checkEnded;
    boolean autoReconnect;

    private final Application application;
    private final TorvovikDevice device;
    private final CheckItem checkItem;
    /**
     * Chosen once in initCheckParams and subtracted from in getRemainingTime.
     */
    int checkDuration;
    private boolean autoFinish;
    /**
     * Filled by loadLocalRecords with records whose device name matches the device's BLE name;
     * uploadRecords reads them by index.
     */
    private List<LocalRecord> localRecords;
    ObservableFloat sampleProgress;
    /**
     * Every delayed or periodic Rx step is added here, so dispose can cancel them all with one
     * clear while the container stays usable for later additions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Fields are assigned before the setup calls because initCheckParams reads device, checkItem
     * and application, and initQrsDet needs the device's sampling rate.
     */
    public CheckViewModel(Application application, TorvovikDevice device, CheckItem checkItem) {
        super();
        this.application = application;
        this.device = device;
        this.checkItem = checkItem;
        stage = new ObservableInt();
        loading = new MutableLiveData<>();
        loading.setValue(false);
        progress = new ObservableFloat();
        secondaryProgress = new MutableLiveData<>();
        secondaryProgress.setValue(0);
        int sampling = this.device.getSampling();
        int auxiliaryCode = 0;
        int checkType = 1;
        initQrsDet(sampling, auxiliaryCode, checkType);
        successCount = new ObservableInt();
        finished = new MutableLiveData<>();
        finished.setValue(false);
        batteryLevel = new MutableLiveData<>();
        initCheckParams();
        localRecords = new ArrayList<>();
    }

    public static class CheckViewModelFactory implements ViewModelProvider.Factory {
        private final Application application;
        private final TorvovikDevice device;
        private final CheckItem checkItem;

        public CheckViewModelFactory(
                Application application,
                TorvovikDevice device,
                CheckItem checkItem) {
            super();
            this.application = application;
            this.device = device;
            this.checkItem = checkItem;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new CheckViewModel(application, device, checkItem);
        }
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getFinished() {
        return finished;
    }

    /**
     * When the BLE name is "JalsaNor UN+" or the device name is "JalsaNor UN", the connection and
     * pending Rx work stay alive past this point.
     */
    @Override
    protected void onCleared() {
        // UN-series devices are not disconnected when the view model is cleared
        if (!"JalsaNor UN+".equals(device.getBleName()) && !device.getName().equals("JalsaNor UN")) {
            dispose();
        }
        super.onCleared();
    }

    /**
     * Stage codes stored in stage and mapped to text by getStatusText; they are compile-time
     * constants, so they can serve as switch labels.
     */
    private final int stepWaitDevice = 0;
    private final int stepConnectStart = 1;
    private final int stepConnectFailed = 2;
    private final int stepConnectSuccess = 3;
    private final int stepDisconnected = 4;
    private final int stepDataCollect = 5;
    private final int stepGetDataFailed = 6;
    private final int stepGetDataSuccess = 7;
    private final int stepGetDataPartTwo = 8;
    private boolean disconnectPending = true;

    /**
     * Returns the text for a stage code and also updates loading, so showing the text drives the
     * loading indicator too.
     */
    public CharSequence getStatusText(Context context, int state) {
        switch (state) {
            // Any code outside 0 to 8 falls through to the success text; for example 9 shows the
            // data-success message and clears loading.
            default:
            case stepGetDataSuccess:
                loading.setValue(false);
                return context.getText(R.string.checking_get_data_success);
            case stepWaitDevice:
                loading.setValue(true);
                return context.getText(R.string.checking_wait_device);
            case stepConnectStart:
                loading.setValue(true);
                return context.getText(R.string.checking_connect_start);
            case stepConnectFailed:
                loading.setValue(false);
                return context.getText(R.string.checking_connect_failed);
            case stepConnectSuccess:
                loading.setValue(false);
                return context.getText(R.string.checking_connect_success);
            case stepDisconnected:
                loading.setValue(false);
                return context.getText(R.string.checking_disconnected);
            case stepDataCollect:
                loading.setValue(true);
                return context.getText(R.string.checking_getting_data);
            case stepGetDataFailed:
                loading.setValue(false);
                return context.getText(R.string.checking_get_data_failed);
            case stepGetDataPartTwo:
                loading.setValue(false);
                return context.getText(R.string.checking_get_data_part_two);
        }
    }

    /**
     * Sets released to false, disconnects the device, then cancels every pending delay and upload
     * interval.
     */
    public void dispose() {
        released = false;
        device.disconnectDevice();
        disposables.clear();
    }

    public TorvovikDevice getDevice() {
        return device;
    }

    public ObservableInt getStage() {
        return stage;
    }

    /**
     * Hands the queued records to uploadRecord one per tick: the first after 6000 ms, then one
     * every 5000 ms, so three records go at 6 s, 11 s and 16 s.
     */
    public void uploadRecords() {
        disposables.add(
                Observable.intervalRange(
                                0,
                                localRecords.size(),
                                6000,
                                5000,
                                TimeUnit.MILLISECONDS,
                                io.reactivex.schedulers.Schedulers.trampoline())
                        .compose(RxUtils.ioToMainObservable())
                        .map(index -> localRecords.get(index.intValue()))
                        .subscribe((Consumer<LocalRecord>) record -> uploadRecord(record)));
    }

    public final int debounceMillis = 300;
    int ecgPrepareDuration;

    /**
     * Derives a checksum from the record's file and registers a RecordWriteCallback on the device
     * under that name. Type 27 records use the sampled form, which also takes the sampling rate;
     * every other type uses a plain hash of the path.
     */
    public void uploadRecord(LocalRecord record) {
        String checksum =
                record.getType() == 27
                        ? Md5Utils.md5HexSampled(record.getFilePath(), device.getSampling())
                        : Md5Utils.md5HexOfPath(record.getFilePath());
        device.setNamedListener(checksum, new RecordWriteCallback(this, record));
    }

    public boolean getAutoReconnect() {
        return autoReconnect;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    /**
     * Also turns dataEnabled off, so collections started after a reset pass false to
     * startRecordingWithOption.
     */
    public void resetProgress() {
        progress.set(0f);
        successCount.set(0);
        stage.set(0);
        finished.setValue(false);
        dataEnabled = false;
    }

    /**
     * Runs when a collection stops. With forceStop it only sets the stage and finished. Otherwise
     * an auto-finishing check ends once enough successes are counted, and any other check
     * reconnects.
     */
    final void onCollectionDone(boolean forceStop) {
        stage.set(stepDisconnected);
        finished.setValue(false);
        if (autoFinish && !forceStop) {
            // Five successes are required, so with a count of 4 the check neither ends nor
            // reconnects and stays in the disconnected stage.
            if (successCount.get() >= 5) {
                progress.set(1f);
                checkEnded = true;
                EventBus.getInstance().getEvent("end_check", Boolean.class).postValue(true);
            }
        } else if (!forceStop) {
            connectDevice(false);
        }
    }

    /**
     * Same value as stepDataCollect, so getStatusText shows the collecting text for it.
     */
    public final int stepGettingData = 5;

    /**
     * Waits debounceMillis (300 ms) before starting collection; the delay sits in disposables, so
     * calling dispose before it fires stops the start.
     */
    public void scheduleBeginCollection() {
        disposables.add(
                Observable.empty().delay(debounceMillis, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.ioToMainObservable())
                        .doOnComplete(() -> beginDataCollection())
                        .subscribe());
    }

    private void beginDataCollection() {
        stage.set(stepGettingData);
        scheduleRegisterState();
        // Recording starts at once, while the state callback from scheduleRegisterState is
        // registered about 300 ms later.
        device.startRecordingWithOption(new ProgressListener(this), dataEnabled);
    }

    public void stopDevice() {
        device.disconnectDevice();
        stage.set(8);
    }

    public ObservableFloat getProgress() {
        return progress;
    }

    public ObservableInt getSuccessCount() {
        return successCount;
    }

    /**
     * True for a fresh model; resetProgress sets it to false, and beginDataCollection passes it to
     * the device.
     */
    boolean dataEnabled = true;

    public MutableLiveData<Integer> getSecondaryProgress() {
        return secondaryProgress;
    }

    public ObservableFloat getSampleProgress() {
        return sampleProgress;
    }

    private void registerDataCallback() {
        device.requestInfo(new CheckStateListener(this));
    }

    public void reconnect() {
        connectDevice(true);
    }

    /**
     * Reconnects only when the current stage is stepConnectFailed (2); in any other stage the call
     * does nothing.
     */
    public void retryIfConnectFailed() {
        ObservableInt stage = this.stage;
        if (stage != null && stage.get() == stepConnectFailed) {
            connectDevice(false);
        }
    }

    /**
     * Applies the saved ECG duration as device mode, then picks checkDuration: check type 4 uses
     * the cardiac load duration and every other type uses the ECG record duration.
     */
    private void initCheckParams() {
        ecgPrepareDuration = SetupHelper.getSavedEcgDuration();
        sampleProgress = new ObservableFloat();
        device.setDeviceMode(ecgPrepareDuration);
        if (checkItem.getCheckType() == 4) {
            checkDuration = SetupHelper.getCardiacLoadDuration();
        } else {
            checkDuration = SetupHelper.getEcgRecordDuration();
            // A negative saved duration turns on auto-finish, sets 300 (5 × 60) as the duration
            // and shows a toast.
            if (checkDuration < 0) {
                autoFinish = true;
                checkDuration = 5 * 60;
                ToastUtils.show(application, R.string.checking_auto_finish, 1);
            }
        }
    }

    public void connectDevice(boolean isReconnect) {
        device.startSessionWithReset(new CheckDeviceCallback(this), isReconnect);
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    /**
     * Appends each record whose device name equals the device's BLE name, then starts
     * uploadRecords after 1500 ms. The list is not cleared first, so a second call adds the
     * matches again.
     */
    public void loadLocalRecords(List<LocalRecord> records) {
        for (LocalRecord record : records) {
            if (device.getBleName().equals(record.getDeviceName())) {
                localRecords.add(record);
            }
        }
        disposables.add(
                Observable.empty().delay(1500, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.ioToMainObservable())
                        .doOnComplete(this::uploadRecords)
                        .subscribe());
    }

    public void setSecondaryProgress(int value) {
        secondaryProgress.setValue(value);
    }

    public void setDisconnectPending(boolean disconnectPending) {
        this.disconnectPending = disconnectPending;
    }

    public MutableLiveData<Integer> getBatteryLevel() {
        return batteryLevel;
    }

    public void fetchRecordByMd5(LocalRecord record) {
        device.setNamedListener(
                record.getFileMd5(),
                new UploadCallback(
                        this, record));
    }

    public void initQrsDet(int samplingRate, int auxiliaryCode, int checkType) {
        QRSDetUtil.detectQrs(samplingRate, auxiliaryCode, checkType);
    }

    public void setDeviceCallback(IntCallback callback) {
        device.setDataListener(callback);
    }

    /**
     * For a duration of 300 with 120 elapsed this returns 180; the result goes negative once
     * elapsed passes the duration.
     */
    public int getRemainingTime(int elapsed) {
        return checkDuration - elapsed;
    }

    /**
     * Both of these schedulers wait 300 ms without the compose step used elsewhere, so the
     * listener is registered on the default scheduler of delay.
     */
    final void scheduleRegisterData() {
        disposables.add(Observable.empty().delay(300, TimeUnit.MILLISECONDS).doOnComplete(this::registerDataCallback).subscribe());
    }

    final void scheduleRegisterState() {
        disposables.add(Observable.empty().delay(300, TimeUnit.MILLISECONDS).doOnComplete(this::registerStateCallback).subscribe());
    }

    private void registerStateCallback() {
        device.requestInfo(new CheckCallbackAdapter(this));
    }
}
