/*
 * Runs one blood measurement session on a device and exposes its progress as an observable state
 * code for data binding. connect starts a device session with a callback built around this model.
 * scheduleStart, after a short delay, switches to the getting-data state and asks the device to
 * send data. getStatusText turns a state code into display text. onCleared marks the model
 * inactive, ends the measurement and cancels any pending delayed start.
 */
package com.jalsanor.ui.check.bloodsugar;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.network.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class BloodSugarViewModel extends ViewModel {
    /**
     * Package-visible and holds one of the state constants below. It starts at 0, the wait-device
     * state.
     */
    final ObservableInt state;
    private final TorvovikDevice device;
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
    private final int stateWaitData = 7;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set to false in onCleared so code in this package can tell that the model is no longer in
     * use.
     */
    boolean active = true;

    public BloodSugarViewModel(TorvovikDevice device) {
        this.device = device;
        state = new ObservableInt();
    }

    private void startDataReading() {
        state.set(stateGettingData);
        // The callback is given this model, so the device's results can reach its state.
        device.sendEcg(new BloodSugarMeasureCallback(this));
    }

    public void scheduleStart() {
        // The empty source emits nothing and only completes, so doOnComplete runs startDataReading
        // once, after about 100 ms. The thread it runs on is set by RxUtils.ioToMainObservable.
        // Holding the subscription in disposables lets onCleared cancel a start that is still
        // pending.
        disposables.add(Observable.empty()
                .delay(100, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(this::startDataReading)
                .subscribe());
    }

    @Override
    protected void onCleared() {
        // The model is marked inactive before the device is told to finish, so any event arriving
        // during teardown already sees it as inactive.
        active = false;
        device.finishMeasurement();
        // Disposing here stops the delayed start, so startDataReading cannot run after the model
        // is cleared.
        disposables.clear();
        super.onCleared();
    }

    public void connect() {
        device.startSessionWithReset(new BloodSugarConnectionCallback(this));
    }

    public ObservableInt getState() {
        return state;
    }

    /**
     * Any code outside 0 to 7 gets the same text as the wait-data state.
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
            case stateWaitData:
                return context.getText(R.string.check_blood_sugar_wait_data);
        }
        return context.getText(R.string.check_blood_sugar_wait_data);
    }

    public static class BloodSugarViewModelFactory implements ViewModelProvider.Factory {
        private final TorvovikDevice device;

        public BloodSugarViewModelFactory(TorvovikDevice device) {
            this.device = device;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Every requested class gets a new BloodSugarViewModel built with the device held by
            // the factory.
            return (T) new BloodSugarViewModel(device);
        }
    }
}
