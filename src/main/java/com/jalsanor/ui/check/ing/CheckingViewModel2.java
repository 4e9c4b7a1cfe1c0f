/*
 * Runs one measurement session with a device. It builds a LocalRecord from the device, check item
 * and account, starts the device through chained delayed Rx steps, appends incoming byte chunks to
 * a file, and exposes progress and status through observable fields and LiveData. Chunks pushed
 * into dataSubject reach writeChunk, which creates the file and its database entry on the first
 * chunk; for devices matched by RecordUtils.isUnDevice, appendSamples also collects bytes whose
 * MD5 is passed to the device through finishRecordFile. Records from earlier sessions are queued
 * by addPendingRecords and handed to processRecordFile one at a time. release, openFinishPage and
 * discardRecord all clear the subscriptions and close the stream.
 */
package com.jalsanor.ui.check.ing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util2.Md5Utils;
import app.api.RecordUploadManager;
import app.api.ApiClient;
import app.api.AccountManager;
import app.api.EventBus;
import app.callback.IntCallback;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.jni.util.QRSDetUtil;
import com.en.jalsanor.R;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.check.finish.CheckFinishActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.RecordUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CheckingViewModel2 extends AndroidViewModel {
    /**
     * Retries whichever record is current when the timer fires, because it reads the field at run
     * time rather than keeping its own copy.
     */
    class RecordTimerTask extends TimerTask {
        public RecordTimerTask() {
        }

        @Override
        public void run() {
            retryRecord(record);
        }
    }

    /**
     * A factory is needed because the constructor takes the device and check item as well as the
     * Application. create ignores modelClass and always builds CheckingViewModel2, so the
     * unchecked cast holds only when that class is requested.
     */
    public static class ViewModelFactory implements ViewModelProvider.Factory {
        private final Application application;
        private final CheckItem checkItem;
        private final TorvovikDevice device;

        public ViewModelFactory(Application application, TorvovikDevice device, CheckItem checkItem) {
            this.application = application;
            this.device = device;
            this.checkItem = checkItem;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new CheckingViewModel2(this.application, this.device, this.checkItem);
        }
    }

    private static int sequence;
    /**
     * Whole seconds counted before the current fraction; updateProgress adds the two.
     */
    int elapsedBase;
    /**
     * Each chunk emitted here is passed to writeChunk by the subscription made in initRecord.
     */
    PublishSubject<byte[]> dataSubject;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private boolean finished;
    private OutputStream fileStream;
    private byte[] scratchBuffer;
    /**
     * Window length in bytes for appendSamples, set in initState to sampling * 2 * 60; a sampling
     * of 250 gives 30000.
     */
    private int windowSize;
    boolean recording;
    private LocalRecord record;
    private byte[] rawBuffer;
    ObservableInt progressState;

    private final int stateIdle = 0;
    private final int stateWaiting = 1;
    private final int stateConnecting = 2;
    private final int stateConnected = 3;
    private final int stateFailed = 4;
    private final int stateReceiving = 5;
    private final int stateGotData = 6;
    private final int stateSuccess = 7;

    private MutableLiveData<Boolean> busyLiveData;
    private ObservableFloat progressFraction;
    private MutableLiveData<Integer> stageLiveData;
    ObservableInt progressSeconds;
    boolean checkStarted;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view model.
     */
    final Handler uiHandler;
    boolean running;
    final Runnable pollTask;
    final Runnable tickTask;
    MutableLiveData<Integer> indexLiveData;
    MutableLiveData<Boolean> readyLiveData;
    int attemptCount;
    Timer timer;
    final TorvovikDevice device;
    private int pendingCount;
    private final CheckItem checkItem;
    /**
     * 86400 is 24 * 60 * 60, the denominator updateProgress uses to turn elapsed seconds into a
     * fraction.
     */
    private final int totalSeconds;
    private byte[] placeholderWave;
    private File outputFile;
    private List<LocalRecord> pendingRecords;
    /**
     * Grows across windows, so every hash taken by finishRecordFile covers the bytes kept from all
     * windows so far.
     */
    List<Byte> sampleBytes;
    /**
     * Number of bytes kept from the current window; appendSamples resets it to 0 at each window
     * start.
     */
    private int windowCount;
    /**
     * Running count of bytes seen by appendSamples; sampleIndex % windowSize gives the position
     * inside the current window.
     */
    private int sampleIndex;
    private int rawIndex;
    /**
     * With attemptCount starting at 0 and incremented before the check, canRetry returns true for
     * calls 1 to 4 and false from the fifth on.
     */
    private final int maxRetries;
    private final int maxRecordMillis;
    private final DecimalFormat twoDigitFormat;

    /**
     * initState must run before initRecord, because initState creates the disposables container
     * that initRecord adds the dataSubject subscription to.
     */
    public CheckingViewModel2(Application application, TorvovikDevice device, CheckItem checkItem) {
        super(application);
        this.uiHandler = new Handler();
        this.running = true;
        this.checkStarted = false;
        this.pollTask = new CountdownTask(this);
        this.tickTask = new SampleTimerTask(this);
        this.sampleIndex = 0;
        this.rawIndex = 0;
        this.timer = null;
        this.maxRetries = 5;
        this.attemptCount = 0;
        this.maxRecordMillis = 30 * 24000;
        this.twoDigitFormat = new DecimalFormat("00");
        this.device = device;
        this.checkItem = checkItem;
        this.totalSeconds = 86400;
        this.indexLiveData = new MutableLiveData<>();
        this.pendingRecords = new ArrayList();
        this.sampleBytes = new ArrayList();
        initState();
        initRecord();
    }

    /**
     * The account user is added only when the account LiveData already holds a value; uid, type,
     * device type and check type are always set from AccountManager, RecordUtils and the check
     * item.
     */
    private void initRecord() {
        this.record = new LocalRecord();
        this.record.setDeviceName(this.device.getName());
        this.record.setUploadable(false);
        Account account = AccountManager.getInstance().getAccountLiveData().getValue();
        if (account != null) {
            this.record.putAccount(account.getUser());
        }
        this.record.setUid(AccountManager.getInstance().getUserId());
        this.record.setType(RecordUtils.resolveRecordType(this.checkItem, this.device).getCode());
        this.record.setDevices_type(RecordUtils.getDeviceTypeCode(this.device.getName()));
        this.record.setCheckType(this.checkItem.getCheckType());
        this.dataSubject = PublishSubject.create();
        // writeChunk is evaluated eagerly as the argument of Observable.just, inside the flatMap
        // mapper, so it runs on whichever thread calls dataSubject.onNext. Its boolean result is
        // dropped by the empty subscribe.
        this.disposables.add(this.dataSubject.flatMap(b -> Observable.just(writeChunk(b))).compose(RxUtils.ioToMainObservable()).subscribe());
    }

    /**
     * postValue updates LiveData asynchronously, so observers may see the initial false and 0
     * after construction has returned.
     */
    private void initState() {
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.progressState = new ObservableInt();
        this.busyLiveData = new MutableLiveData<>();
        this.busyLiveData.postValue(false);
        this.progressFraction = new ObservableFloat();
        this.stageLiveData = new MutableLiveData<>();
        this.stageLiveData.postValue(0);
        initQrsDetector(this.device.getSampling(), 0, 1);
        this.progressSeconds = new ObservableInt();
        this.readyLiveData = new MutableLiveData<>();
        this.readyLiveData.postValue(false);
        // For example, a sampling of 250 gives 250 * 2 * 60 = 30000 bytes per window.
        this.windowSize = this.device.getSampling() * 2 * 60;
        this.rawBuffer = new byte[120];
        this.checkStarted = false;
    }

    private void listenDeviceStatus() {
        this.device.setListenerForMode(1, new DateWriteCallback(this));
    }

    private void scheduleListeners() {
        // Both delays count from the same moment, so the mode 1 listener is set about 200 ms
        // before the mode 2 listener.
        this.disposables.add(Observable.empty().delay(300, TimeUnit.MILLISECONDS).doOnComplete(() -> listenDeviceStatus()).subscribe());
        this.disposables.add(Observable.empty().delay(500, TimeUnit.MILLISECONDS).doOnComplete(() -> CheckingViewModel2.this.listenDeviceData()).subscribe());
    }

    private void listenDeviceData() {
        this.device.setListenerForMode(2, new StatusWriteCallback(this));
    }

    /**
     * Each call posts one tick 1000 ms later; closeStream and release remove pending ticks.
     */
    private synchronized void scheduleTick() {
        this.uiHandler.postDelayed(this.tickTask, 1000);
    }

    /**
     * Pending ticks are removed first so none runs after the stream is gone.
     */
    private void closeStream() {
        this.uiHandler.removeCallbacks(this.tickTask);
        if (this.fileStream != null) {
            try {
                this.fileStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // fileStream is set to null even when close fails, so the next writeChunk opens a
                // new file and stores the record again.
                this.fileStream = null;
            }
        }
    }

    /**
     * The device is started at 300 ms. For one device name, scheduleListeners runs at 500 ms and
     * adds its own 300 and 500 ms delays, so the two listeners are set about 800 and 1000 ms after
     * this call.
     */
    final void startMeasuring() {
        this.disposables.add(Observable.empty().delay(300, TimeUnit.MILLISECONDS).doOnComplete(() -> CheckingViewModel2.this.startDevice()).subscribe());
        if (device.getName().equals("MetaCor"))
            this.disposables.add(Observable.empty().delay(500, TimeUnit.MILLISECONDS).doOnComplete(() -> CheckingViewModel2.this.scheduleListeners()).subscribe());
    }

    /**
     * After 300 ms, stopDevice requests device info with a ProgressCallback.
     */
    final void scheduleReadyCheck() {
        this.disposables.add(Observable.empty().delay(300, TimeUnit.MILLISECONDS).doOnComplete(() -> stopDevice()).subscribe());
    }

    private void startDevice() {
        this.device.requestInfo(new StatusCallback(this));
    }

    private void stopDevice() {
        this.device.requestInfo(new ProgressCallback(this));
    }

    /**
     * The info request is only scheduled, so startRecordingWithOption runs before it, about 300 ms
     * earlier.
     */
    private void finishMeasurement() {
        this.progressState.set(5);
        scheduleReadyCheck();
        this.device.startRecordingWithOption(new DeviceStateListener(this), true);
    }

    /**
     * Builds the array once and caches it, at sampling * 2 bytes. In each 240-byte period, bytes 0
     * to 219 are 100 and bytes 220 to 239 are 80; for example i = 230 gives 230 % 240 = 230, which
     * is 80.
     */
    private byte[] buildPlaceholderWave() {
        if (this.placeholderWave == null) {
            this.placeholderWave = new byte[(this.device.getSampling() * 2)];
            for (int i = 0; i < this.device.getSampling() * 2; i++) {
                if (i % 240 < 220) {
                    this.placeholderWave[i] = (byte) 100;
                } else {
                    this.placeholderWave[i] = (byte) 80;
                }
            }
        }
        return this.placeholderWave;
    }

    @Override
    protected void onCleared() {
        // The JalsaNor UN and UN+ devices are not released on clear, so their session keeps
        // running after this view model is cleared.
        if (!"JalsaNor UN+".equals(this.device.getBleName()) && !this.device.getName().equals("JalsaNor UN")) {
            release();
        }
        super.onCleared();
    }

    // Keeps the first 100 bytes of every window and hashes them once the rest of the window is skipped.
    void appendSamples(byte[] data) {
        boolean appended = false;
        for (int i = 0; i < data.length; i++) {
            // mod == 0 marks the first byte of a new window, where the kept-byte count starts
            // again.
            int mod = this.sampleIndex % this.windowSize;
            if (mod == 0) {
                this.windowCount = 0;
            }
            if (this.windowCount >= 100) {
                // Once 100 bytes of the window are kept, the rest of the chunk is skipped in one
                // step if it ends inside this window. Otherwise bytes are skipped one at a time
                // until the boundary. Example with windowSize 30000: at sampleIndex 29990 with a
                // full window, a 20-byte chunk steps byte by byte, mod reaches 0 at i = 10, and
                // the last 10 bytes are kept.
                if (mod + (data.length - i) <= this.windowSize) {
                    this.sampleIndex += data.length - i;
                    // The hash is taken only if this call added bytes, so chunks that fall
                    // entirely in the skipped part trigger nothing.
                    if (appended) {
                        finishRecordFile(this.sampleBytes);
                        return;
                    }
                    return;
                }
                this.sampleIndex++;
            } else {
                this.sampleIndex++;
                this.sampleBytes.add(Byte.valueOf(data[i]));
                this.windowCount++;
                appended = true;
            }
        }
        // Also hashes when the loop ends with the window's 100 bytes complete, for example when a
        // chunk ends exactly at byte 100.
        if (appended && this.windowCount >= 100) {
            finishRecordFile(this.sampleBytes);
        }
    }

    // The record file and its database entry are created with the first chunk.
    private boolean writeChunk(byte[] data) {
        // A null chunk is ignored and reports failure.
        if (data == null) {
            return false;
        }
        if (this.fileStream == null) {
            this.outputFile = RecordUtils.newHolterFile(getApplication());
            this.record.setFilePath(this.outputFile.getPath());
            // put returns the stored id, which is written back so that discardRecord can later
            // remove this entry.
            long id = RecordUploadManager.getInstance().getBox().put(this.record);
            this.record.setId(id);
            try {
                // Opened in append mode. If opening fails, fileStream stays null and the next
                // chunk starts again with a new file.
                this.fileStream = new FileOutputStream(this.outputFile, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        try {
            // Sample hashing applies only to devices that RecordUtils.isUnDevice accepts; every
            // device still gets the raw write below.
            if (RecordUtils.isUnDevice(this.device)) {
                appendSamples(data);
            }
            // The end time is updated before the write, so it moves forward even when the write
            // then fails.
            this.record.setEndTime(System.currentTimeMillis());
            this.fileStream.write(data);
            // Flushed after every chunk, so the file on disk holds all data written up to now.
            this.fileStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Records of type 27 are hashed with the sampled MD5, which uses the device sampling; all
     * others use the MD5 of the whole file. The hash is the name under which UploadCallback2 is
     * registered on the device.
     */
    private void processRecordFile(LocalRecord localRecord) {
        String md5;
        if (localRecord.getType() == 27) {
            md5 = Md5Utils.md5HexSampled(localRecord.getFilePath(), this.device.getSampling());
        } else {
            md5 = Md5Utils.md5HexOfPath(localRecord.getFilePath());
        }
        this.device.setNamedListener(md5, new UploadCallback2(this, localRecord));
    }

    private boolean canRetry() {
        this.attemptCount++;
        if (this.attemptCount < this.maxRetries) {
            return true;
        }
        return false;
    }

    /**
     * Each allowed retry goes through uploadRecordDelayed and waits 1 second; after four retries
     * the call does nothing.
     */
    public void retryRecord(LocalRecord localRecord) {
        if (canRetry()) {
            uploadRecordDelayed(localRecord);
        }
    }

    public void uploadAllPending() {
        // intervalRange emits indexes 0 to size - 1, the first after 6000 ms and then one every
        // 5000 ms; with three records they are handled at about 6, 11 and 16 s. The count is read
        // when this runs, so records added later are not included, and an empty list completes at
        // once.
        this.disposables.add(Observable.intervalRange(0, this.pendingRecords.size(), 6000, 5000, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.trampoline()).compose(RxUtils.ioToMainObservable()).map(position -> this.pendingRecords.get(position.intValue())).subscribe(record -> processRecordFile(record)));
    }

    public void finishMeasurementDelayed() {
        // Runs finishMeasurement 300 ms later.
        this.disposables.add(Observable.empty().delay(300, TimeUnit.MILLISECONDS).compose(RxUtils.ioToMainObservable()).doOnComplete(() -> CheckingViewModel2.this.finishMeasurement()).subscribe());
    }

    public ObservableFloat getProgressFraction() {
        return this.progressFraction;
    }

    public ObservableInt getProgressSeconds() {
        return this.progressSeconds;
    }

    public MutableLiveData<Integer> getStageLiveData() {
        return this.stageLiveData;
    }

    public LocalRecord getRecord() {
        return this.record;
    }

    public void getMonitorProjects() {
        Log.d("Falcon", "getMonitorProjects()");
        // Only logs the result or error; nothing is stored.
        this.disposables.add(ApiClient.getInstance().getMonitorProjects2(28).compose(RxUtils.ioToMainObservable()).subscribe(monitorProjectsHttpResult -> Log.d("Falcon", "getMonitorProjects.monitorProjectsHttpResult:  " + monitorProjectsHttpResult), throwable -> Log.d("Falcon", "getMonitorProjects.throwable:  " + throwable)));
    }

    public void getJalsanorRecord() {
        Log.d("Falcon", "getJalsanorRecord()");
        this.disposables.add(ApiClient.getInstance().getMonitorRecord2(28).compose(RxUtils.ioToMainObservable()).subscribe(jalsanorRecordHttpResult -> Log.d("Falcon", "getJalsanorRecord.jalsanorRecordHttpResult:  " + jalsanorRecordHttpResult), throwable -> Log.d("Falcon", "getJalsanorRecord.throwable:  " + throwable)));
    }

    public MutableLiveData<Boolean> getBusyLiveData() {
        return this.busyLiveData;
    }

    public MutableLiveData<Boolean> getReadyLiveData() {
        return this.readyLiveData;
    }

    public boolean isRecording() {
        return this.recording;
    }

    public boolean isCheckStarted() {
        return this.checkStarted;
    }

    private String toFileMd5(List<Byte> list) {
        // toByteArray returns null for an empty list, so the hash is taken of null when no samples
        // were kept.
        return Md5Utils.md5HexOfBytes(toByteArray(list));
    }

    public TorvovikDevice getDevice() {
        return this.device;
    }

    public MutableLiveData<Integer> getIndexLiveData() {
        return this.indexLiveData;
    }

    public ObservableInt getProgressState() {
        return this.progressState;
    }

    public void connectDevice(boolean option) {
        // The option flag is passed through unchanged; reconnect always passes true.
        this.device.startSessionWithReset(new ConnectCallback(this), option);
    }

    /**
     * Keeps only records whose device name equals this device's BLE name. Each call also schedules
     * a new pass over the whole list, so records queued by earlier calls are handled again.
     */
    public void addPendingRecords(List<LocalRecord> list) {
        for (LocalRecord localRecord : list) {
            if (this.device.getBleName().equals(localRecord.getDeviceName())) {
                this.pendingRecords.add(localRecord);
            }
        }
        // With the 1500 ms delay here and the 6000 ms first delay in uploadAllPending, the first
        // record is handled about 7.5 s after this call.
        this.disposables.add(Observable.empty().delay(1500, TimeUnit.MILLISECONDS).compose(RxUtils.ioToMainObservable()).doOnComplete(this::uploadAllPending).subscribe());
    }

    public void uploadRecordDelayed(LocalRecord localRecord) {
        // Observable.timer emits once and completes after 1000 ms, on RxJava's default computation
        // scheduler, because no scheduler is applied here.
        this.disposables.add(Observable.timer(1000, TimeUnit.MILLISECONDS).doOnComplete(() -> CheckingViewModel2.this.uploadRecordFile(localRecord)).subscribe());
    }

    public void reconnect() {
        connectDevice(true);
    }

    /**
     * The hash is stored on the current record, not on the list's source, and the upload starts
     * only when TextUtils.isEmpty finds the hash non-empty.
     */
    void finishRecordFile(List<Byte> list) {
        String fileMd5 = toFileMd5(list);
        if (!TextUtils.isEmpty(fileMd5)) {
            this.record.setFileMd5(fileMd5);
            uploadRecordFile(this.record);
        }
    }

    /**
     * Returns null for a null or empty list rather than an empty array.
     */
    private byte[] toByteArray(List<Byte> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            bytes[i] = list.get(i).byteValue();
        }
        return bytes;
    }

    public void uploadRecordFile(LocalRecord localRecord) {
        // Uses the MD5 already stored on the record as the listener name, so setFileMd5 must have
        // run first.
        this.device.setNamedListener(localRecord.getFileMd5(), new FetchCallback(this, localRecord));
    }

    /**
     * For example, elapsedBase 3600 and fraction 0.5 give 3600.5 / 86400, about 0.0417, and 3600
     * seconds. Once the value reaches 1, finished stays true, end_check is posted once, and later
     * calls change nothing.
     */
    void updateProgress(float fraction) {
        if (!this.finished) {
            float value = (((float) this.elapsedBase) + fraction) / ((float) this.totalSeconds);
            this.progressFraction.set(value);
            this.progressSeconds.set((int) (((float) this.elapsedBase) + fraction));
            if (value >= 1.0f) {
                this.finished = true;
                EventBus.getInstance().getEvent("end_check", Boolean.class).postValue(true);
            }
        }
    }

    public void setStage(int stage) {
        // setValue must be called on the main thread, unlike the postValue calls in initState.
        this.stageLiveData.setValue(Integer.valueOf(stage));
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    /**
     * Starting the check also clears running.
     */
    public void setCheckStarted(boolean checkStarted) {
        this.checkStarted = checkStarted;
        this.running = false;
    }

    /**
     * For example, 3725 gives hours 1, remainder 125 and minutes 2, which is "01:02:05"; 125 gives
     * "02:05" because hours of 0 are left out; 0 or less gives "00:00".
     */
    public String formatSeconds(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int hours = seconds / 60 / 60;
        int remainder = seconds - hours * 60 * 60;
        int minutes = remainder / 60;
        return new StringBuilder().append(hours > 0 ? this.twoDigitFormat.format(hours) + ":" : "")
                .append(this.twoDigitFormat.format(minutes)).append(":")
                .append(this.twoDigitFormat.format(remainder - minutes * 60)).toString();
    }

    /**
     * Subscriptions are cleared first so no delayed step or chunk write runs after the stream
     * closes. removeCallbacksAndMessages(null) drops everything posted to uiHandler, then the
     * device measurement is ended.
     */
    public void release() {
        this.disposables.clear();
        closeStream();
        this.uiHandler.removeCallbacksAndMessages(null);
        this.running = false;
        this.device.finishMeasurement();
    }

    public void initQrsDetector(int sampling, int start, int flag) {
        QRSDetUtil.detectQrs(sampling, start, flag);
    }

    public void setDataListener(IntCallback callback) {
        this.device.setDataListener(callback);
    }

    /**
     * Stops subscriptions and closes the file, but unlike release it does not end the device
     * measurement, before passing the record to the finish screen and closing this activity.
     */
    void openFinishPage(Activity activity) {
        this.disposables.clear();
        closeStream();
        CheckFinishActivity.start(activity, this.device, this.checkItem, this.record);
        activity.finish();
    }

    void discardRecord() {
        this.disposables.clear();
        closeStream();
        // An id of 0 means writeChunk never stored the record, so there is no database entry to
        // remove.
        if (!(this.record == null || this.record.getId() == 0)) {
            RecordUploadManager.getInstance().getBox().remove(this.record);
        }
        if (this.outputFile != null) {
            this.outputFile.delete();
        }
    }

    /**
     * Besides returning the text, posts the busy flag: true for 0, 1 and 5, false otherwise.
     * Unknown states fall back to the success text.
     */
    public CharSequence getStatusText(Context context, int state) {
        switch (state) {
            case 0:
                this.busyLiveData.postValue(true);
                return context.getText(R.string.checking_wait_device);
            case 1:
                this.busyLiveData.postValue(true);
                return context.getText(R.string.checking_connect_start);
            case 2:
                this.busyLiveData.postValue(false);
                return context.getText(R.string.checking_connect_failed);
            case 3:
                this.busyLiveData.postValue(false);
                return context.getText(R.string.checking_connect_success);
            case 4:
                this.busyLiveData.postValue(false);
                return context.getText(R.string.checking_disconnected);
            case 5:
                this.busyLiveData.postValue(true);
                return context.getText(R.string.checking_getting_data);
            case 6:
                this.busyLiveData.postValue(false);
                return context.getText(R.string.checking_get_data_failed);
            case 7:
                this.busyLiveData.postValue(false);
                return context.getText(R.string.checking_get_data_success);
            default:
                this.busyLiveData.postValue(false);
                return context.getText(R.string.checking_get_data_success);
        }
    }

    public String formatPercent(int percent) {
        return percent + "%";
    }
}
