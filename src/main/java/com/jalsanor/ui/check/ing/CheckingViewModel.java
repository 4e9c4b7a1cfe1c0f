/*
 * Holds the state of one monitoring session with a TorvovikDevice and exposes it as LiveData plus
 * an ObservableInt for the checking screen. Device work starts by handing listener objects from
 * this package to the device: for connection, data, session state and per-mode writes. Most calls
 * run after short Rx delays, and those subscriptions go into one CompositeDisposable, so release
 * stops them all and disconnects the device. dispatchPacket checks a two-byte header and routes on
 * the command byte to the duration or record parsers, which update battery, status, seconds and
 * duration. formatTime and formatPercent turn those values into display text.
 */
package com.jalsanor.ui.check.ing;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.IntCallback;
import app.api.EventBus;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CheckingViewModel extends ViewModel {

    private final Application application;
    private final TorvovikDevice device;
    private final CheckItem checkItem;
    /**
     * Created in initObservables rather than at declaration. Its value is one of the STATE_
     * constants: parseRecordPacket reads it against STATE_ERROR and moves it to STATE_UPLOADING,
     * and getConnectIcon maps it to an icon.
     */
    ObservableInt connectStatus;
    private final MutableLiveData<Integer> countLiveData;
    private final MutableLiveData<Integer> countdownLiveData;
    private final MutableLiveData<Integer> checkStatusLiveData;
    private final MutableLiveData<Integer> batteryLiveData;
    private final MutableLiveData<String> durationLiveData;
    private final MutableLiveData<Integer> secondsLiveData;
    private final MutableLiveData<String> timeTextLiveData;

    /**
     * getConnectIcon compares connectStatus with the literals 0, 1, 2 and 4, which are the values
     * of DISCONNECTED, CONNECTING, CONNECTED and PAUSED here.
     */
    private final int STATE_DISCONNECTED = 0;
    private final int STATE_CONNECTING = 1;
    private final int STATE_CONNECTED = 2;
    private final int STATE_CHECKING = 3;
    private final int STATE_PAUSED = 4;
    private final int STATE_READY = 5;
    private final int STATE_FINISHED = 6;
    private final int STATE_UPLOADING = 7;
    private final int STATE_ERROR = 8;

    /**
     * Mode numbers passed to sendCommand: SETUP is sent by the timeout guard, FINISH after a
     * date-time write, and START by startMonitoring.
     */
    public static final int STATUS_SETUP = 3;
    public static final int STATUS_FINISH = 6;
    public static final int STATUS_START = 13;

    private final int NO_VALUE = -1;
    private final int FLAG_OFF = 0;
    private final int FLAG_ON = 1;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set to false by release.
     */
    boolean active = true;
    boolean hasPendingRecord = false;
    private Disposable timerSubscription;
    private float elapsedSeconds = 0;
    private float lastValue = 0;
    /**
     * Set once startTimeoutGuard has created its interval, so later calls do not create a second
     * repeating SETUP sender.
     */
    private boolean countdownScheduled = false;
    private int retryCount;
    private boolean transferRunning;
    private final DecimalFormat timeFormat = new DecimalFormat("00");
    private boolean isStopping = false;

    public CheckingViewModel(Application application, TorvovikDevice device, CheckItem checkItem) {
        this.application = application;
        this.device = device;
        this.checkItem = checkItem;
        countLiveData = new MutableLiveData<Integer>();

        countdownLiveData = new MutableLiveData<Integer>();
        countdownLiveData.setValue(0);

        checkStatusLiveData = new MutableLiveData<Integer>();
        // -1 means the status is not known yet, 0 is set by startMonitoring or by a record packet
        // whose status byte is not 1, and 1 means monitoring is running. Only integers are ever
        // stored, so getCheckStatus can unbox it safely.
        checkStatusLiveData.setValue(-1);

        batteryLiveData = new MutableLiveData<Integer>();
        batteryLiveData.setValue(0);

        durationLiveData = new MutableLiveData<String>();
        // Placeholder shown until parseDurationPacket writes an hours string.
        durationLiveData.setValue("N");

        secondsLiveData= new MutableLiveData<Integer>();
        secondsLiveData.setValue(0);

        timeTextLiveData = new MutableLiveData<String>();
        timeTextLiveData.setValue("00:00:00");

        // connectStatus is assigned here, so getConnectStatus returns non-null once construction
        // ends.
        initObservables();
    }

    private void queryRecordStatus() {
        // Installs WriteResponseListener as the device's session state listener;
        // scheduleDeviceQueries calls this 500 ms after it starts.
        device.setSessionStateListener(new WriteResponseListener(this));
    }

    /**
     * An empty Observable delayed by 2000 ms completes once and then calls connectDevice. Unlike
     * the other delayed calls, this one does not go through RxUtils.ioToMainObservable.
     */
    final void scheduleReconnect() {
        disposables.add(Observable.empty()
                .delay(2000L, TimeUnit.MILLISECONDS)
                .doOnComplete(this::connectDevice)
                .subscribe());
    }

    /**
     * Waits 200 ms, passes through RxUtils.ioToMainObservable, and then starts the SETUP guard.
     */
    final void scheduleTimeoutStart() {
        disposables.add(Observable.empty()
                .delay(200L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(() -> startTimeoutGuard())
                .subscribe());
    }

    /**
     * doOnSubscribe sends STATUS_SETUP as soon as the interval is subscribed, and each tick sends
     * it again, so it goes out at 0 s, 10 s, 20 s and so on. The interval ends only when release
     * clears the disposables.
     */
    private void startTimeoutGuard() {
        if (!countdownScheduled) {
            disposables.add(Observable.interval(10000L, TimeUnit.MILLISECONDS)
                    .doOnComplete(() -> {
                    })
                    .doOnSubscribe(disposable -> {
                        sendCommand(STATUS_SETUP);
                    })
                    .subscribe(tick -> {
                        sendCommand(STATUS_SETUP);
                    }));
            countdownScheduled = true;
        }
    }

    private void queryDeviceSettings() {
        this.device.startRecordingWithOption(new NLeadCallback(this), false);
    }

    private void initObservables() {
        connectStatus = new ObservableInt();
    }

    private void queryDeviceInfo() {
        device.setBleListener(new ServiceListener(this));
    }

    public ObservableInt getConnectStatus() {
        return connectStatus;
    }

    /**
     * Writes the device's session bytes into a new file from RecordUtils.newRecordDataFile. The
     * null check only decides whether the byte length is logged.
     */
    public void exportRecordFile() {
        Log.d("CheckingLog", "mTorvovikDevice.getRecordData():  " + this.device.getSessionBytes());
        if (this.device.getSessionBytes() != null) {
            Log.d("CheckingLog", "mTorvovikDevice.getRecordData().len:  " + this.device.getSessionBytes().length);
        }
        File fileOut = RecordUtils.newRecordDataFile(application, device);
        Log.d("CheckingLog", "fileOut: " + fileOut.toString());

        RecordUtils.writeBytes(this.device.getSessionBytes(), fileOut);
    }

    public MutableLiveData<Integer> getSecondsLiveData() {
        return secondsLiveData;
    }

    /**
     * Waits 800 ms and then calls startRecordingWithOption with NLeadCallback and false.
     */
    public void scheduleDeviceSettingsQuery() {
        disposables.add(Observable.empty()
                .delay(800L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(() -> queryDeviceSettings())
                .subscribe());
    }


    public MutableLiveData<Integer> getCountdownLiveData() {
        return countdownLiveData;
    }

    /**
     * 0 gives the start-monitoring label, 1 the end-monitoring label, and anything else, including
     * the initial -1, the label for still fetching monitoring information.
     */
    public String getCheckStatusText() {
        switch (checkStatusLiveData.getValue()) {
            case 0:
                return "开始监护";
            case 1:
                return "结束监护";
            default:
                return "正在获取监护信息";
        }
    }

    public int getCheckStatus() {
        return checkStatusLiveData.getValue();
    }

    public MutableLiveData<String> getDurationLiveData() {
        return durationLiveData;
    }

    /**
     * Ticks every 1000 ms, but the seconds value grows only while the status is 1. For example,
     * after a record packet sets 3725, the next tick shows 3726. The caller must dispose the
     * returned subscription; startTimer does this by adding it to disposables.
     */
    public Disposable startSecondTimer() {
        timerSubscription = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMainObservable())
                .subscribe(tick -> {
                    // 仅在监护中计时
                    if (!(checkStatusLiveData.getValue() == 1)) return;
                    secondsLiveData.setValue(secondsLiveData.getValue() + 1);
                });
        return timerSubscription;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        release();
    }


    /**
     * Both delays start together, so the BLE listener is set at 300 ms and the session state
     * listener 200 ms later, at 500 ms.
     */
    public void scheduleDeviceQueries() {
        disposables.add(Observable.empty()
                .delay(300L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(() -> {
                    queryDeviceInfo();
                })
                .subscribe());

        disposables.add(Observable.empty()
                .delay(500L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(() -> {
                    queryRecordStatus();
                })
                .subscribe());
    }

    /**
     * The status becomes 0 as soon as START is sent, without waiting for a reply. Only a record
     * packet with status byte 1 sets it to 1.
     */
    public void startMonitoring() {
        sendCommand(STATUS_START);
        checkStatusLiveData.setValue(0);
    }

    /**
     * Modes 3, 2 and 1 are registered by this method and the next two, each with its own logging
     * listener.
     */
    public void sendSetStatusCommand(){
        Log.d("CheckingLog", "测试设置状态命令");
        this.device.setListenerForMode(3, new WriteLogListenerC(this));
    }

    public void sendGetTimeCommand(){
        Log.d("CheckingLog", "测试获取时间命令");
        this.device.setListenerForMode(1, new WriteLogListener(this));
    }

    public void sendSetTimeCommand(){
        Log.d("CheckingLog", "测试设置时间命令");
        this.device.setListenerForMode(2, new WriteLogListenerB(this));
    }

    /**
     * Layout after the header: [4] battery, [5] seconds, [6] minutes, [7] hours, [8] days, [9]
     * status, so the packet needs at least 10 bytes. The & 0xff makes each field unsigned; for
     * example, byte 0xC8 reads as 200, not -56. The method always returns null.
     */
    private byte[] parseRecordPacket(byte[] value, int packetNum) {
        Log.d("CheckingLog", "电量 " + (value[4] & 0xff));
        Log.d("CheckingLog", "秒数 " + (value[5] & 0xff));
        Log.d("CheckingLog", "分钟 " + (value[6] & 0xff));
        Log.d("CheckingLog", "小时 " + (value[7] & 0xff));
        Log.d("CheckingLog", "天数 " + (value[8] & 0xff));
        Log.d("CheckingLog", "监护状态 " + value[9]);
        //电量
        batteryLiveData.setValue(value[4] & 0xff);
        // When the connection is in STATE_ERROR, status 1 posts the progress-complete event and
        // moves to STATE_UPLOADING, and any other status does nothing.
        if (connectStatus.get() == STATE_ERROR) {
            //监护状态
            if (value[9] == 1) {
                Log.d("CheckingLog", "push event");
                EventBus.getInstance().getEvent("dialog_progress_complete", Boolean.class).postValue(true);
                connectStatus.set(STATE_UPLOADING);
            }
        } else {
            //监护状态
            if (value[9] == 1) {
                checkStatusLiveData.setValue(1);
                EventBus.getInstance().getEvent("dialog_guardianship_complete", Integer.class).postValue(1);
                //监护时长
                int seconds = value[5] & 0xff;
                int minutes = value[6] & 0xff;
                int hour = value[7] & 0xff;
                int days = value[8] & 0xff;
                // TimeUtils.toSeconds folds days, hours, minutes and seconds into the single
                // counter that startSecondTimer then advances.
                secondsLiveData.setValue(TimeUtils.toSeconds(days, hour, minutes, seconds));
            } else {
                // Any status byte other than 1 counts as not monitoring and posts 0 to the
                // completion event.
                checkStatusLiveData.postValue(0);
                EventBus.getInstance().getEvent("dialog_guardianship_complete", Integer.class).postValue(0);
            }
        }

        return null;
    }

    public void connectDevice() {
        connect(true);
    }

    /**
     * Registers the given mode on the device with a SilentWriteListenerB.
     */
    public void sendCommand(int command) {
        this.device.setListenerForMode(command, new SilentWriteListenerB(this));
    }

    //设置倒数时间
    public void setCountdown(int countdown) {
        countdownLiveData.setValue(countdown);
    }

    /**
     * Non-positive input gives "00:00:00". For example, 3725 gives hours 1, leaving 125, then
     * minutes 2 and seconds 5, so the result is "01:02:05". Hours above 99 print in full; 360000
     * gives "100:00:00".
     */
    public String formatTime(int seconds) {
        if (seconds <= 0) {
            return "00:00:00";
        }

        int hours = seconds / 60 / 60;
        seconds -= hours * 60 * 60;
        int minutes = seconds / 60;
        seconds -= minutes * 60;

        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            builder.append(timeFormat.format(hours)).append(":");
        } else {
            builder.append("00:");
        }
        builder.append(timeFormat.format(minutes)).append(":").append(timeFormat.format(seconds));
        return builder.toString();
    }

    public MutableLiveData<Integer> getBatteryLiveData() {
        return batteryLiveData;
    }

    public TorvovikDevice getDevice() {
        return device;
    }

    /**
     * The header bytes are compared with (byte) casts because Java bytes are signed; 0xa0 is -96
     * as a byte. Any other header returns null. Byte 3 picks the parser: 2 for duration, 7 or 8
     * for record data. 5 and all other codes are ignored, and every path returns null.
     */
    byte[] dispatchPacket(byte[] value) {
        /**
         * 响应值的首字节是0xa0，第二字节是0xa1
         * 第三字节是数据包序号
         */
        if (value[0] != (byte) 0xa0 || value[1] != (byte) 0xa1) {
            return null;
        }
        int packetNum = value[2];

        /**
         * 响应命令（第四字节）
         * 0x02：时长
         * 0x05：不处理
         * 0x07、0x08：监护数据
         */

        switch (value[3]) {
            case 2:
                return parseDurationPacket(value, packetNum);
            case 5:
                return null;
            case 7:
            case 8:
                return parseRecordPacket(value, packetNum);
            default:
                return null;
        }
    }

    /**
     * Reads value[5] without & 0xff, so it is signed. For example, 2 becomes "48H".
     */
    private byte[] parseDurationPacket(byte[] value, int packetNum) {
        int hour = value[5];
        durationLiveData.setValue(hour * 24 + "H");
        return null;
    }

    //设置年月日时间
    public void sendDateTime(int day, long date) {
        // Both values are sent as decimal strings under the keys "day" and "time", with a
        // SilentWriteListener.
        Map<String, String> params = new HashMap<>();
        params.put("day", "" + day);
        params.put("time", "" + date);
        device.setParamsListener(params, new SilentWriteListener(this));
    }

    /**
     * Starts a session with reset and a DeviceStateCallback; connectDevice always passes true for
     * immediate.
     */
    public void connect(boolean immediate) {
        Log.d("CheckingLog", "启动连接");
        device.startSessionWithReset(new DeviceStateCallback(this), immediate);
    }

    /**
     * The icon depends only on connectStatus: 0, 1, 2 and 4 give the disconnected icon, and 3 and
     * 5 to 8 give the connected icon.
     */
    public int getConnectIcon(int status) {
        Log.d("CheckingLog", "connectStatusImage");
        if (connectStatus.get() == 0 || connectStatus.get() == 1 || connectStatus.get() == 2 || connectStatus.get() == 4) {
            return R.drawable.ic_ble_disconnect;
        }
        return R.drawable.ic_ble_connect;
    }

    public void registerListener(IntCallback listener) {
        device.setDataListener(listener);
    }

    /**
     * Adding the timer to disposables means release stops it along with the delayed calls.
     */
    public void startTimer(){
        disposables.add(startSecondTimer());
    }

    /**
     * Writes the date first, then sends STATUS_FINISH 300 ms later, so the date write goes out
     * first.
     */
    public void sendDateTimeAndStart(int day, long date){
        sendDateTime(day, date);
        disposables.add(Observable.empty()
                .delay(300L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(() -> {
                    sendCommand(STATUS_FINISH);
                })
                .subscribe());
    }

    /**
     * Runs from onCleared. clear disposes every pending delay, interval and timer but leaves the
     * composite usable.
     */
    public void release(){
        active = false;
        device.disconnectDevice();
        disposables.clear();
    }

    public String formatPercent(int percent){
        return percent + "%";
    }

    public void onRecordSaved(LocalRecord localRecord){
    }

    /**
     * Keeps the constructor arguments so the ViewModelProvider can build the model. create ignores
     * modelClass and always returns a new CheckingViewModel through an unchecked cast.
     */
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
            //noinspection unchecked
            return (T) new CheckingViewModel(application, device, checkItem);
        }
    }
}
