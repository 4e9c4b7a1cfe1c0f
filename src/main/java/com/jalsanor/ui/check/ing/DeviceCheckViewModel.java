/*
 * Holds the state for a device check and drives the device through timed steps. Construction loads
 * the saved ECG duration into the device mode, creates every observable field and runs one QRS
 * detection call at the device's sampling rate. startPolling sets the raw and session-state
 * listeners after 800 and 1300 ms, and scheduleChecking starts recording after 300 ms. Each delay
 * is held in compositeDisposable, so release or clearDisposables cancels pending steps.
 * getStatusText maps status codes 0–7 to text and a connect-progress flag.
 */
package com.jalsanor.ui.check.ing;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.SetupHelper;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.jni.util.QRSDetUtil;
import com.en.jalsanor.R;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.check.CheckItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import app.callback.IntCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DeviceCheckViewModel extends AndroidViewModel {
    private Application mApplication;

    /**
     * Status codes read by getStatusText; codes 0, 1, 2, 5 and 6 are declared further down.
     */
    private final int stateConnected = 3;
    private final int stateDisconnected = 4;

    private final int stateDataSuccess = 7;

    /**
     * Pads to two digits for formatTime, so 5 becomes 05.
     */
    private final DecimalFormat timeFormat = new DecimalFormat("00");

    private final TorvovikDevice device;
    private final CheckItem checkItem;

    private CompositeDisposable compositeDisposable;

    private MutableLiveData<Integer> temperatureValue;
    private MutableLiveData<Boolean> connectProgress;
    private MutableLiveData<String> temperatureText;
    private ObservableFloat temperature;
    /**
     * Package-private so other classes here can read and set it; startChecking sets it to
     * stateGettingData.
     */
    ObservableInt connectStatus;



    /**
     * Loaded from the saved setup in initDevice and passed to setDeviceMode.
     */
    private int ecgPrepareDuration;
     boolean active = true;

    public DeviceCheckViewModel(Application application, TorvovikDevice device, CheckItem checkItem) {
        super(application);
        this.mApplication = application;
        this.device = device;
        this.checkItem = checkItem;
        // initFields must run first because it creates compositeDisposable and every LiveData the
        // other methods use.
        initFields();
        initListeners();
    }

    private void initListeners() {
    }

    public MutableLiveData<Integer> getTemperature() {
        return temperatureValue;
    }

    public MutableLiveData<Boolean> getConnectProgress() {
        Log.d("Tiger", "showConnectProgress: " + connectProgress.getValue() );
        Log.d("Tiger", "showConnectProgress: " + connectStatus.get());
        return connectProgress;
    }

    public MutableLiveData<String> getTemperatureText() {
        return temperatureText;
    }

    public void startPolling() {
        // Both delays start together, so the raw listener is set 500 ms before the session-state
        // listener.
        compositeDisposable.add(Observable.empty().delay(800L, TimeUnit.MILLISECONDS).compose(RxUtils.ioToMainObservable()).doOnComplete(() -> {
            queryDeviceInfo();
        }).subscribe());

        compositeDisposable.add(Observable.empty().delay(1300L, TimeUnit.MILLISECONDS).compose(RxUtils.ioToMainObservable()).doOnComplete(() -> {
            queryDeviceStatus();
        }).subscribe());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // release also finishes the measurement, so clearing the view model ends any running
        // measurement.
        release();
    }

    //启动设备连接
    public void startDevice(boolean stop) {
        // stop is passed through unchanged; disconnectDevice calls this with true.
        device.startSessionWithReset(new DeviceStateCallback3(this), stop);
    }

    public void setListenerForMode(int mode) {
        device.setListenerForMode(mode,new WriteAckCallback(this));
    }

    public void disconnectDevice(){
        startDevice(true);
    }

    MutableLiveData<Integer> progressPercent;

    public MutableLiveData<Integer> getProgressPercent() {
        return progressPercent;
    }

    ObservableInt stepIndex;
    /**
     * progressPercent has no value until it is set, unlike progressVisible, which starts at false.
     */
    MutableLiveData<Boolean> progressVisible;

    public TorvovikDevice getDevice() {
        return device;
    }

    public ObservableInt getConnectStatus() {
        return connectStatus;
    }

    public void scheduleChecking() {
        // Recording starts 300 ms after the call, through startChecking.
        compositeDisposable.add(Observable.empty().delay(300L, TimeUnit.MILLISECONDS).compose(RxUtils.ioToMainObservable()).doOnComplete(() -> {
            startChecking();
        }).subscribe());
    }

    public ObservableInt getStepIndex() {
        return stepIndex;
    }

    public void release() {
        // active goes false before pending steps are cleared. clear leaves the container usable,
        // so later scheduling still works.
        active = false;
        device.finishMeasurement();
        compositeDisposable.clear();
    }

    public void setTemperature(int temperature) {
        temperatureValue.setValue(temperature);
    }

    private final int stateWaitDevice = 0;
    private final int stateConnectStart = 1;
    private final int stateConnectFailed = 2;
    private final int stateGettingData = 5;
    private final int stateDataFailed = 6;

    /**
     * Also posts connectProgress: true for codes 0, 1 and 5, false for the others. Unknown codes
     * fall back to the data-success text, and because postValue is used the flag changes
     * asynchronously.
     */
    public CharSequence getStatusText(Context context, int moduleIndex) {
        switch (moduleIndex) {
            case stateWaitDevice:
                connectProgress.postValue(true);
                return context.getText(R.string.checking_wait_device);
            case stateConnectStart:
                connectProgress.postValue(true);
                return context.getText(R.string.checking_connect_start);
            case stateConnectFailed:
                connectProgress.postValue(false);
                return context.getText(R.string.checking_connect_failed);
            case stateConnected:
                connectProgress.postValue(false);
                return context.getText(R.string.checking_connect_success);
            case stateDisconnected:
                connectProgress.postValue(false);
                return context.getText(R.string.checking_disconnected);
            case stateGettingData:
                connectProgress.postValue(true);
                return context.getText(R.string.checking_getting_data);
            case stateDataFailed:
                connectProgress.postValue(false);
                return context.getText(R.string.checking_get_data_failed);
            case stateDataSuccess:
                connectProgress.postValue(false);
                return context.getText(R.string.checking_get_data_success);
            default:
                connectProgress.postValue(false);
                return context.getText(R.string.checking_get_data_success);
        }
    }

    public void setTemperatureText(String string) {
        temperatureText.postValue(string);
    }

    /**
     * Hours appear only when nonzero. For example, 3725 s gives hour 1 with 125 s left, then
     * minute 2 and second 5, so 01:02:05; 125 s gives 02:05; zero or negative gives 00:00.
     */
    public String formatTime(int seconds) {
        if (seconds <= 0)
            return "00:00";


        int hour = seconds / 60 / 60;
        seconds -= hour * 60 * 60;
        int minute = seconds / 60;
        seconds -= minute * 60;

        return (hour > 0 ? timeFormat.format(hour) + ":" : "") +
                timeFormat.format(minute) + ":" +
                timeFormat.format(seconds);
    }

    public void clearDisposables() {
        compositeDisposable.clear();
    }

    /**
     * Sends the credentials under the keys wifiUser and wifiPwd.
     */
    public void configureWifi(String name ,String pass){
        Map<String,String> map=new HashMap<>();
        map.put("wifiUser",name);
        map.put("wifiPwd",pass);
        device.setParamsListener(map, new WriteDataCallback(this));
    }
    public void configureServer(String server){
        Map<String,String> map=new HashMap<>();
        map.put("server",server);
        // Sends the address under the server key with the mode argument 5.
        device.setParamsModeListener(map, 5,new WriteServerAddressCallback(this));
    }

    private void initFields() {
        // initDevice runs before any field is created.
        initDevice();
        compositeDisposable = new CompositeDisposable();
        connectStatus = new ObservableInt();
        connectProgress = new MutableLiveData<>();
        connectProgress.setValue(false);
        temperature = new ObservableFloat();
        temperatureValue = new MutableLiveData<>();
        // postValue sets these initial values later, so getValue can still be null just after
        // construction; connectProgress uses setValue and is false at once.
        temperatureValue.postValue(0);
        temperatureText = new MutableLiveData<>();
        temperatureText.postValue("00.0" + mApplication.getString(R.string.temperature));
        // Runs QRS detection at the device's sampling rate with index 0 and type 1.
        detectQrs(device.getSampling(),0,1);

        stepIndex = new ObservableInt();
        progressVisible = new MutableLiveData<>();
        progressVisible.postValue(false);

        progressPercent = new MutableLiveData<>();

        stepIndex = new ObservableInt();
    }

    private void initDevice() {
        ecgPrepareDuration = SetupHelper.getSavedEcgDuration();
        device.setDeviceMode(ecgPrepareDuration);
    }

    private void queryDeviceStatus() {
        device.setSessionStateListener(new ListenerCallback(this));
    }

    public void detectQrs(int rate,int index,int type){
        QRSDetUtil.detectQrs(rate,index,type);
    }
    public void setCallback(IntCallback intCallback){
        device.setDataListener(intCallback);
    }
    /**
     * 获取设备信息
     */
    private void queryDeviceInfo() {
        device.setRawListener(new TemperatureCallback(this));
    }


    /**
     * 开始检查
     */
    private void startChecking() {
        // Stores the "getting data" status (5) in connectStatus before any reading is scheduled.
        connectStatus.set(stateGettingData);
        // scheduleRead queues the battery info request 300 ms later, while recording starts
        // immediately, so recording begins first.
        scheduleRead();
        device.startRecordingWithOption(new EcgDataCallback(this), true);
    }

    /**
     * 等待数据
     */
    private void startWaitingData() {
        // Same request as startReading, but with the retry callback instead of BatteryCallback.
        device.requestInfo(new BatteryRetryCallback(this));
    }

    /**
     * 读取
     */
    private void startReading() {
        device.requestInfo(new BatteryCallback(this));
    }

    /**
     * 0.3s后等待数据
     */
    final void scheduleWaitData() {
        compositeDisposable.add(Observable.empty().delay(300L, TimeUnit.MILLISECONDS).doOnComplete(() -> startWaitingData()).subscribe());
    }

    /**
     * 0.3s后读取
     */
    final void scheduleRead() {
        compositeDisposable.add(Observable.empty().delay(300L, TimeUnit.MILLISECONDS).doOnComplete(() -> startReading()).subscribe());
    }

    /**
     * 10s后读取
     */
    final void scheduleDelayedQuery() {
        // Reads once, on the single tick 10000 ms later; no thread switch is composed here, unlike
        // startPolling.
        compositeDisposable.add(Observable.timer(10000L, TimeUnit.MILLISECONDS).subscribe((Consumer<Long>) l -> startReading()));
    }


    public static class DeviceCheckViewModelFactory implements ViewModelProvider.Factory {
        private final Application application;
        private final TorvovikDevice device;
        private final CheckItem checkItem;

        public DeviceCheckViewModelFactory(Application application, TorvovikDevice device, CheckItem checkItem) {
            this.application = application;
            this.device = device;
            this.checkItem = checkItem;
        }

        /**
         * Ignores modelClass and always builds a DeviceCheckViewModel from the stored arguments.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new DeviceCheckViewModel(application, device, checkItem);
        }
    }
    public String formatTemperature(float temperature) {
          // The input is in tenths, so 365 becomes 36.5 followed by the unit string, and 0 becomes
          // 00.0 followed by the unit.
          return temperature == 0 ? "00.0" + mApplication.getString(R.string.temperature) : (temperature / 10) + mApplication.getString(R.string.temperature);

    }
}
