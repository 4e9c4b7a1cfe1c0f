/*
 * Holds the state of one blood-oxygen check and drives it through the device. startDeviceCheck
 * opens a session with BloodOxygenDeviceCallback, whose onConnected calls startMeasuring. After
 * 100 ms that hands a BloodOxygenDataCallback to the device, and that callback's onStart starts a
 * one-second countdown. Both callbacks write state codes 0 to 7 straight into state and share
 * disposables and timerDisposable with this class. getStateText turns a code into display text,
 * isDataReady reports when the countdown has passed maxSeconds, and onCleared ends the measurement
 * and disposes what disposables holds.
 */
package com.jalsanor.ui.check.bloodoxygen;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.device.data.BloodOxygenData;
import com.en.jalsanor.R;
import com.jalsanor.base.App;
import com.jalsanor.db.entity.CheckItemInfo;
import com.jalsanor.db.entity.CheckItemInfo_;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.check.CheckItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.objectbox.Box;

import java.util.concurrent.TimeUnit;

public class BloodOxygenViewModel extends ViewModel {
    private final TorvovikDevice device;
    /**
     * isDataReady needs countdown to exceed this value, not just reach it.
     */
    public final int maxSeconds = 30;
    /**
     * Constant initializers make these constant variables, which is what lets getStateText use
     * them as case labels. The callbacks set the same numbers as raw literals, so the two must
     * stay in step.
     */
    private final int stateWaitingDevice = 0;
    private final int stateConnectStart = 1;
    private final int stateConnectFailed = 2;
    private final int stateConnectSuccess = 3;
    private final int stateDisconnected = 4;
    private final int stateGettingData = 5;
    private final int stateGetDataFailed = 6;
    private final int stateGetDataSuccess = 7;

    private final Box<CheckItemInfo> checkItemBox;
    private final MutableLiveData<BloodOxygenData> data;
    /**
     * Shared with BloodOxygenDataCallback, which adds the countdown timer here; cleared in
     * onCleared.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    final ObservableInt state;
    /**
     * Written with postValue because Observable.interval emits on RxJava's computation scheduler,
     * not the main thread.
     */
    final MutableLiveData<Long> countdown;
    /**
     * Set by BloodOxygenDataCallback on subscribe and disposed by BloodOxygenDeviceCallback on
     * disconnect.
     */
    Disposable timerDisposable;

    public BloodOxygenViewModel(Application application, TorvovikDevice device ) {
        this.device = device;
        this.data = new MutableLiveData<>();
        this.state = new ObservableInt();
        this.countdown = new MutableLiveData<>();
        // Requires the Application to be App; any other type throws ClassCastException here.
        checkItemBox = ((App) application).getBoxStore().boxFor(CheckItemInfo.class);
    }

    /**
     * The callback given to sendEcg sets state 7 and starts the countdown when data begins.
     */
    private void connectDevice() {
        device.sendEcg(new BloodOxygenDataCallback(this));
    }

    public ObservableInt getState() {
        return state;
    }

    /**
     * Observable.empty only completes, so this chain is a 100 ms timer: state 5 is set on
     * subscribe, and connectDevice runs when the delayed completion arrives. Adding it to
     * disposables lets onCleared cancel a start that is still pending.
     */
    public void startMeasuring() {
        disposables.add(Observable.empty()
                .delay(100, TimeUnit.MILLISECONDS)
                .doOnSubscribe(aLong -> state.set(stateGettingData))
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(this::connectDevice)
                .subscribe()
        );
    }

    public MutableLiveData<Long> getCountdown() {
        return countdown;
    }

    @Override
    protected void onCleared() {
        // finishMeasurement is called on the device first; clear then disposes the countdown timer
        // and any pending startMeasuring delay.
        device.finishMeasurement();
        disposables.clear();
        super.onCleared();
    }

    public void startDeviceCheck() {
        device.startSessionWithReset(new BloodOxygenDeviceCallback(this));
    }

    public MutableLiveData<BloodOxygenData> getData() {
        return data;
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final TorvovikDevice device;

        public Factory(Application application, TorvovikDevice device) {
            this.application =  application;
            this.device = device;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
            // Unchecked cast: it returns a BloodOxygenViewModel whatever class is asked for, so
            // callers must request BloodOxygenViewModel.class.
            return (T) new BloodOxygenViewModel(application, device);
        }
    }

    public TorvovikDevice getDevice() {
        return device;
    }

    /**
     * Maps each state code to a string; an unknown code such as 9 falls through to the same text
     * as 7.
     */
    public CharSequence getStateText(Context context, int state) {
        switch (state) {
            case stateWaitingDevice:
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
            case stateGetDataSuccess:
                return context.getText(R.string.checking_get_data_success);
            default:
                return context.getText(R.string.checking_get_data_success);
        }
    }


    public void updateCheckTime(CheckItem checkItem) {
        try {
            // Takes the first stored CheckItemInfo whose checkType matches; if none matches,
            // nothing is written.
            CheckItemInfo checkItemInfo = checkItemBox.query()
                    .equal(CheckItemInfo_.checkType, checkItem.getCheckType()).build().findFirst();
            if (checkItemInfo == null) return;
            checkItemInfo.setCheckTime(System.currentTimeMillis());
            checkItemBox.put(checkItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDataReady() {
        // countdown is null before the first tick. Interval starts at 0 one second after
        // subscription, so 31, the first value above 30, arrives about 32 seconds after data
        // starts.
        return countdown.getValue() != null && countdown.getValue() > maxSeconds;
    }
}
