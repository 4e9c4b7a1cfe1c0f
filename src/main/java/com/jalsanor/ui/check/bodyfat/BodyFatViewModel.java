/*
 * Holds one body-fat scale measurement: the session state code, weight, height and BMI as
 * observable fields for data binding. connect opens a session whose BodyFatDeviceCallback calls
 * scheduleStart after connecting. scheduleStart sets the getting-data state and, after 100 ms,
 * runs startWaitCheck. That step's BodyFatSensorCallback calls startWeightReading, whose
 * BodyFatWeightCallback stores each weight and recalculates BMI. Height starts from AppSettings
 * and is saved back there in onCleared.
 */
package com.jalsanor.ui.check.bodyfat;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.AppSettings;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class BodyFatViewModel extends AndroidViewModel {
    /**
     * state and weight are package-visible because the callbacks in this package write them
     * directly.
     */
    final ObservableInt state;
    final ObservableFloat weight;
    private final TorvovikDevice device;
    private final CheckItem checkItem;
    private final ObservableFloat bmi;
    private final ObservableFloat height;
    /**
     * 等待设备
     */
    private final int stateWaitDevice = 0;
    /**
     * 开始连接
     */
    private final int stateConnectStart = 1;
    /**
     * 连接失败
     */
    private final int stateConnectFailed = 2;
    /**
     * 连接成功
     */
    private final int stateConnectSuccess = 3;
    /**
     * 连接断开
     */
    private final int stateDisconnected = 4;
    /**
     * 正在获取数据
     */
    private final int stateGettingData = 5;
    /**
     * 获取数据失败
     */
    private final int stateGetDataFailed = 6;
    /**
     * 等待测量
     */
    private final int stateWaitCheck = 7;
    /**
     * 正在检测
     */
    private final int stateChecking = 8;
    /**
     * 检测完成
     */
    private final int stateCheckComplete = 9;
    private final CompositeDisposable disposables = new CompositeDisposable();
    boolean active = true;

    public BodyFatViewModel(@NonNull Application application, @NonNull TorvovikDevice device, @NonNull CheckItem checkItem) {
        super(application);
        this.device = device;
        this.checkItem = checkItem;
        state = new ObservableInt();
        weight = new ObservableFloat();
        bmi = new ObservableFloat();
        // Height starts from the value kept in AppSettings, which onCleared writes back.
        float cacheHeight = AppSettings.getInstance().getHeight();
        height = new ObservableFloat(cacheHeight);
    }

    private void startWaitCheck() {
        device.sendEcg(new BodyFatSensorCallback(this));
    }

    final void calculateBmi() {
        // Nothing is set while either value is 0, so bmi keeps its last value (0 at first) until
        // both are known.
        if (weight.get() != 0 && height.get() != 0) {
            // Height is in centimetres and is converted to metres here. For example, 70 / (1.75 *
            // 1.75) = 22.857..., which is stored as 22.86 after rounding.
            float result = weight.get() / (height.get() / 100 * (height.get() / 100));
            // new BigDecimal(float) uses the float's exact binary value, and the rounded result is
            // turned back into a float, so the two decimals are only approximate.
            bmi.set(new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        }
    }

    final void startWeightReading() {
        device.sendFloatValue(new BodyFatWeightCallback(this));
    }

    public ObservableFloat getWeight() {
        return weight;
    }

    @Override
    protected void onCleared() {
        // Height is saved before the session ends, so the next measurement starts from it.
        AppSettings.getInstance().setHeight(height.get());
        // active goes false before the device is finished, so any BodyFatDeviceCallback event that
        // follows sees the model as inactive and does not reconnect.
        active = false;
        device.finishMeasurement();
        disposables.clear();
        super.onCleared();
    }

    public void connect() {
        device.startSessionWithReset(new BodyFatDeviceCallback(this));
    }

    public ObservableFloat getBmi() {
        return bmi;
    }

    public ObservableInt getState() {
        return state;
    }

    public void scheduleStart() {
        // doOnSubscribe sets the getting-data state as soon as the chain is subscribed, before the
        // 100 ms delay. The empty source only completes, so startWaitCheck runs once.
        disposables.add(Observable.empty()
                .delay(100, TimeUnit.MILLISECONDS)
                .doOnSubscribe((Consumer<Disposable>) disposable -> state.set(stateGettingData))
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(this::startWaitCheck)
                .subscribe());
    }

    public ObservableFloat getHeight() {
        return height;
    }

    /**
     * Unknown codes fall back to the get-data-success text, which no state constant here maps to.
     */
    public CharSequence getStatusText(Context context, int status) {
        switch (status) {
            case stateWaitDevice:
                return context.getText(R.string.checking_wait_device);
            case stateConnectStart:
                return context.getText(R.string.checking_connect_start);
            case stateConnectFailed:
                return context.getText(R.string.checking_connect_failed);
            case stateConnectSuccess:
                return context.getText(R.string.checking_connect_success);
            case stateDisconnected:
                return context.getText(R.string.checking_disconnected);
            case stateGettingData:
                return context.getText(R.string.checking_getting_data);
            case stateGetDataFailed:
                return context.getText(R.string.checking_get_data_failed);
            case stateWaitCheck:
                return context.getText(R.string.check_bfs_wait_check);
            case stateChecking:
                return context.getText(R.string.check_bfs_checking);
            case stateCheckComplete:
                return context.getText(R.string.check_bfs_check_complete);
        }
        return context.getText(R.string.checking_get_data_success);
    }

    public void setHeight(float cm) {
        // The entered height is rounded to two decimals before BMI is recalculated with the
        // current weight. For example, 175.456 becomes 175.46.
        height.set(new BigDecimal(cm).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        calculateBmi();
    }

    public static class BodyFatViewModelFactory implements ViewModelProvider.Factory {
        private final TorvovikDevice device;
        private final CheckItem checkItem;
        private final Application application;

        public BodyFatViewModelFactory(@NonNull Application application, @NonNull TorvovikDevice device, @NonNull CheckItem checkItem) {
            this.application = application;
            this.device = device;
            this.checkItem = checkItem;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Every requested class gets a new BodyFatViewModel built from the factory's
            // application, device and check item.
            return (T) new BodyFatViewModel(application, device, checkItem);
        }
    }
}
