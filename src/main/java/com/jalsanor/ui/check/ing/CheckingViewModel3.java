/*
 * Runs one device check session and publishes its state to the UI through observable fields and
 * LiveData. It passes itself to the callback classes that connect, record and collect, and the
 * package-visible fields (statusCode, blocks, blockIndex, collecting, dataReady, active) are the
 * state those classes can share. Sample buffers are kept per block index from 1 to segmentCount.
 * Each time updatePressure sees the value rise countdownSeconds above the baseline, the current
 * block is trimmed and the index advances, and sendAllBlocks later joins the blocks and sends them
 * to the device. Stored records that match the device's BLE name are replayed separately on a
 * timer.
 */
package com.jalsanor.ui.check.ing;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.IntCallback;
import app.util2.Md5Utils;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.jni.util.QRSDetUtil;
import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.check.CheckItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 心电检测
 */
public class CheckingViewModel3 extends ViewModel {

    private final Application application;
    private final TorvovikDevice device;
    private final CheckItem checkItem;
    /**
     * Every timer and the record playback are added here, and release clears it so none of them
     * fire after the session ends.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ObservableInt pressureValue;
    final ObservableInt statusCode;
    private final MutableLiveData<Boolean> loadingState;
    private final ObservableFloat progressFraction;
    private final MutableLiveData<Integer> currentStep;
    final MutableLiveData<Boolean> dataReady;
    final MutableLiveData<Integer> lastResult;
    final MutableLiveData<Integer> blockIndex;
    boolean active = true;
    boolean connected;
    private float baseline;
    private List<LocalRecord> records;
    /**
     * Blocks are numbered from 1 up to segmentCount, and both isDataComplete and sendAllBlocks use
     * this bound.
     */
    private final int segmentCount = 6;
    /**
     * Serves both as the rise over baseline that ends a block and as the starting point of the
     * remainingSeconds countdown.
     */
    private final int countdownSeconds = 15;
    /**
     * storeBlock keeps blockSize * (sampling / blockSize) samples per block, which is the sampling
     * rate rounded down to a multiple of 10.
     */
    private final int blockSize = 10;
    /**
     * These codes are case labels in getStatusText, which compiles only while they stay final with
     * literal initializers, and the values 0 to 7 must stay distinct.
     */
    private final int stateWaitDevice = 0;
    private final int stateConnectStart = 1;
    private final int stateConnectFailed = 2;
    private final int stateConnectSuccess = 3;
    private final int stateDisconnected = 4;
    private final int stateGettingData = 5;
    private final int stateGetDataFailed = 6;
    private final int stateGetDataSuccess = 7;
    /**
     * Sample buffers are keyed by block index, and storeBlock replaces an entry with its trimmed
     * copy.
     */
    SparseArrayCompat<List<byte[]>> blocks = new SparseArrayCompat<>();
    /**
     * While this is false, updatePressure ignores values, and capturing a new baseline sets it
     * back to true.
     */
    boolean collecting = true;
    /**
     * requestBaseline sets this so that the next updatePressure value becomes the baseline instead
     * of a progress reading.
     */
    boolean awaitingBaseline;

    public CheckingViewModel3(Application application, TorvovikDevice device, CheckItem checkItem) {
        this.application = application;
        this.device = device;
        this.checkItem = checkItem;

        this.device.setDeviceCodeEnabled(false);
        statusCode = new ObservableInt();
        loadingState = new MutableLiveData<>();
        loadingState.setValue(false);
        progressFraction = new ObservableFloat();
        currentStep = new MutableLiveData<>();
        currentStep.setValue(0);

        initQrsDetector(this.device.getSampling(), 0, 1);
        pressureValue = new ObservableInt();
        dataReady = new MutableLiveData<>();
        dataReady.setValue(false);

        lastResult = new MutableLiveData<>();
        blockIndex = new MutableLiveData<>();
        // Block numbering starts at 1 to match the loop in sendAllBlocks.
        blockIndex.setValue(1);

        records = new ArrayList<>();
    }

    public ObservableInt getPressureValue() {
        return pressureValue;
    }

    public MutableLiveData<Integer> getCurrentStep() {
        return currentStep;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<Boolean> getDataReady() {
        return dataReady;
    }

    public MutableLiveData<Integer> getBlockIndex() {
        return blockIndex;
    }

    /**
     * Earlier entries are not cleared, so a second call adds the matches again and schedules a
     * second playback.
     */
    public void loadRecords(List<LocalRecord> recordList) {
        for(LocalRecord record : recordList) {
            if(device.getBleName().equals(record.getDeviceName())) {
                records.add(record);
            }
        }

        // The empty Observable completes at once and delay postpones that completion, so
        // doOnComplete acts as a one-shot timer that starts playRecords after 1.5 s.
        disposables.add(Observable.empty()
                .delay(1500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(this::playRecords)
                .subscribe());

    }

    /**
     * Uploads one record per tick, by index into records: the first after 6 s, then every 5 s, so
     * 3 records upload at 6, 11 and 16 s. The list must not shrink while this runs, because map
     * indexes it directly.
     */
    public void playRecords() {
        disposables.add(
            Observable.intervalRange(0, records.size(), 6000, 5000, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.trampoline())
            .compose(RxUtils.ioToMainObservable())
            .map(i -> records.get(i.intValue()))
            .subscribe(this::uploadRecord)
        );
    }

    @Override
    protected void onCleared() {
        // The device is released only when neither its BLE name nor its name matches the two
        // hard-coded names; for those, the connection outlives this view model.
        if(!"JalsaNor UN+".equals(device.getBleName()) && !device.getName().equals("JalsaNor UN")){
            release();

        }
        super.onCleared();
    }

    // Keeps the middle blockSize * step samples of the current block and moves on to the next block
    private void storeBlock() {
        // Example: sampling 250 gives step 25 and a 250-sample window, and a 300-sample buffer
        // gives offset 25, keeping indices 25 to 274. Sampling 255 still keeps 250 because of
        // integer division.
        int step = device.getSampling() / blockSize;
        Log.d("JalsaNor", String.valueOf(step));

        List<byte[]> buffer = blocks.get(blockIndex.getValue());

        // A missing or too-short buffer is left as it is, but the index still advances, so that
        // block goes to sendAllBlocks untrimmed.
        if (buffer != null && buffer.size() >= blockSize * step) {
            int offset = (buffer.size()-blockSize*step)/2;
            List<byte[]> samples = new ArrayList<>(buffer.subList(offset, offset+blockSize*step));
            blocks.append(blockIndex.getValue(), samples);
            blockIndex.setValue(blockIndex.getValue()+1);

        } else {
            blockIndex.setValue(blockIndex.getValue()+1);
        }
    }

    public void connectDevice(boolean reset) {
        // DeviceStateCallback2 receives this view model so it can report session events back here.
        device.startSessionWithReset(new DeviceStateCallback2(this), reset);
    }

    /**
     * Fires startCollecting after 300 ms. With no scheduler switch, delay runs the action on
     * RxJava's computation scheduler, not the main thread.
     */
    final void scheduleStartCollecting() {
        disposables.add(Observable.empty()
                .delay(300, TimeUnit.MILLISECONDS)
                .doOnComplete(this::startCollecting)
                .subscribe());
    }

    /**
     * Uses the same timing and thread as scheduleStartCollecting, but runs stopCollecting.
     */
    final void scheduleStopCollecting() {
        disposables.add(Observable.empty()
                .delay(300, TimeUnit.MILLISECONDS)
                .doOnComplete(this::stopCollecting)
                .subscribe());
    }

    /**
     * startCollecting and stopCollecting both request device info and differ only in the listener
     * that handles the reply.
     */
    private void startCollecting() {
        device.requestInfo(new PulseResultListener(this));
    }

    private void stopCollecting() {
        device.requestInfo(new ProgressListener2(this));
    }

    /**
     * Unlike the other schedulers, this one passes through RxUtils.ioToMainObservable before
     * beginDataRetrieval runs.
     */
    public void scheduleBeginData() {
        disposables.add(Observable.empty()
                .delay(300, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(this::beginDataRetrieval).subscribe());
    }

    /**
     * Marks the status as getting data, queues the stopCollecting request and starts recording
     * with SampleCollectCallback, so the info request is issued about 300 ms after recording
     * starts.
     */
    private void beginDataRetrieval() {
        statusCode.set(stateGettingData);
        scheduleStopCollecting();
        device.startRecordingWithOption(new SampleCollectCallback(this), true);
    }

    /**
     * Setting blockIndex to its own value notifies its observers again. Collecting stops and the
     * current buffer is emptied. With reset false a reconnect without reset starts; with reset
     * true no reconnect starts here.
     */
    void abortCheck(boolean reset) {
        statusCode.set(stateDisconnected);
        dataReady.setValue(false);
        blockIndex.setValue(blockIndex.getValue());
        collecting = false;
        clearBlock();
        if(!reset) {
            connectDevice(false);
        }
    }

    public void downloadRecord(LocalRecord record) {
        // The listener key is the MD5 stored on the record, so the file is not hashed again.
        device.setNamedListener(record.getFileMd5(), new Base64WriteCallback(this, record));
    }

    private void uploadRecord(LocalRecord record) {
        String md5Hex;
        // Type 27 records are hashed with md5HexSampled using the device sampling rate, and every
        // other type by hashing the file at its path. The hash then keys a Base64SaveCallback
        // listener.
        if (record.getType() == 27) {
            md5Hex = Md5Utils.md5HexSampled(record.getFilePath(), device.getSampling());
        } else {
            md5Hex = Md5Utils.md5HexOfPath(record.getFilePath());
        }

        device.setNamedListener(md5Hex,
                new Base64SaveCallback(this, record));
    }

    public void restartDevice() {
        connectDevice(true);
    }

    public MutableLiveData<Integer> getLastResult() {
        return lastResult;
    }

    public TorvovikDevice getDevice() {
        return device;
    }


    public ObservableInt getStatusCode() {
        return statusCode;
    }

    void updatePressure(float value) {
        // Example: baseline 100.0 and value 107.5 give delta 7.5, progress 0.5 and pressure 7. At
        // 115.0 the delta reaches 15, collecting stops and storeBlock runs once; within this
        // class, only a new baseline re-enables collecting.
        if (awaitingBaseline) {
            baseline = value;
            awaitingBaseline = false;
            collecting = true;
        }
        if (!collecting) {
            return;
        }
        // A value below the baseline gives a negative delta and negative progress, because no
        // lower clamp is applied.
        float delta = (value - baseline);
        progressFraction.set(delta / countdownSeconds);
        pressureValue.set((int) delta);
        if (delta>=countdownSeconds) {
            collecting = false;
            storeBlock();
        }
    }

    /**
     * Joins the samples of blocks 1 to segmentCount in index order, skipping absent blocks, and
     * sends them as one array. With no blocks, an empty array is sent.
     */
    public void sendAllBlocks() {

        byte[] ecgData = new byte[]{};
        for (int i = 1; i <= segmentCount; i++) {
            List<byte[]> block = blocks.get(i);
            if (block != null) {
                Log.d("JalsaNor", String.valueOf(block.size()));
                for(int j=0; j<block.size(); j++) {
                    byte[] sample = block.get(j);

                    // Each sample grows the array by one copy, and arraycopy then fills the new
                    // tail.
                    ecgData = Arrays.copyOf(ecgData, ecgData.length+sample.length);
                    System.arraycopy(sample, 0, ecgData, ecgData.length-sample.length, sample.length);
                }

            }
        }
        Log.d("JalsaNor", String.valueOf(ecgData.length));
        device.sendBytes(ecgData);
    }

    public CharSequence getStatusText(Context context, int statusCode) {
        // Besides returning the text, each call sets loadingState: true for waiting, connecting
        // and getting data, false otherwise. Unknown codes get the success text.
        switch (statusCode) {
            case stateWaitDevice:
                loadingState.setValue(true);
                return context.getText(R.string.checking_wait_device);
            case stateConnectStart:
                loadingState.setValue(true);
                return context.getText(R.string.checking_connect_start);
            case stateConnectFailed:
                loadingState.setValue(false);
                return context.getText(R.string.checking_connect_failed);
            case stateConnectSuccess:
                loadingState.setValue(false);
                return context.getText(R.string.checking_connect_success);
            case stateDisconnected:
                loadingState.setValue(false);
                return context.getText(R.string.checking_disconnected);
            case stateGettingData:
                loadingState.setValue(true);
                return context.getText(R.string.checking_getting_data);
            case stateGetDataFailed:
                loadingState.setValue(false);
                return context.getText(R.string.checking_get_data_failed);
            case stateGetDataSuccess:
                loadingState.setValue(false);
                return context.getText(R.string.checking_get_data_success);
            default:
                loadingState.setValue(false);
                return context.getText(R.string.checking_get_data_success);
        }
    }

    public int remainingSeconds(int progress) {
        // The result goes negative once progress passes 15, and formatSeconds then shows 00:00.
        return countdownSeconds - progress;
    }

    /**
     * Formats seconds as mm:ss, with hours in front once there are any.
     */
    public String formatSeconds(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        // Example: 3725 s gives 1 h, 2 min and 5 s, so "01:02:05", while 75 s gives "01:15".
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        String text = String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
        return hours > 0 ? String.format(Locale.US, "%02d:", hours) + text : text;
    }

    public ObservableFloat getProgressFraction() {
        return progressFraction;
    }

    public void initQrsDetector(int sampling, int direction, int led) {
        // The arguments go straight to QRSDetUtil.detectQrs, and the constructor calls this with
        // the device sampling rate.
        QRSDetUtil.detectQrs(sampling, direction, led);
    }

    public void requestBaseline() {
        awaitingBaseline = true;
    }

    public void setListener(IntCallback listener) {
        device.setDataListener(listener);
    }

    public boolean isDataComplete() {
        // Becomes true once blockIndex passes segmentCount, that is after six advances from the
        // starting index 1.
        return blockIndex.getValue() > segmentCount;
    }

    public void clearBlock() {
        // Empties the current block's list in place, so its entry stays in blocks.
        List<byte[]> buffer = blocks.get(blockIndex.getValue());
        if(buffer != null) {
            buffer.clear();
        }
    }

    public void setCurrentStep(int step) {
        currentStep.setValue(step);
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Does what abortCheck does, except for the status, dataReady and reconnect: observers are
     * notified again, collecting stops and the current buffer is emptied.
     */
    public void finishCollecting() {
        blockIndex.setValue(blockIndex.getValue());
        collecting = false;
        clearBlock();
    }

    public void release() {
        // Marks the view model inactive before disconnecting, then cancels every pending timer and
        // the record playback.
        active = false;
        device.disconnectDevice();
        disposables.clear();
    }

    public static class CheckingViewModelFactory implements ViewModelProvider.Factory {
        private final Application application;
        private final TorvovikDevice device;
        private final CheckItem checkItem;

        public CheckingViewModelFactory(Application application, TorvovikDevice device, CheckItem checkItem) {
            this.application = application;
            this.device = device;
            this.checkItem = checkItem;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not consulted, so the unchecked cast returns a new CheckingViewModel3
            // for any request and suits only requests for this class.
            return (T) new CheckingViewModel3(application, device, checkItem);
        }
    }
}
