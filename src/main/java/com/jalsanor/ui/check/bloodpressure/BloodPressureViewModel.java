/*
 * Holds the state of a blood pressure screen and drives the device through a measurement. The
 * model hands callback objects to the device, and those callbacks write the observable state,
 * running, systolic and diastolic fields and the result LiveData. The bound view reads these
 * fields back and turns state codes into text through getStateText. toggleMeasure switches the
 * device mode, scheduleConnect requests data after a 100 ms delay, and buildLocalRecord turns the
 * final reading into a LocalRecord backed by a data file. onCleared marks the model inactive and
 * ends the device measurement.
 */
package com.jalsanor.ui.check.bloodpressure;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.device.data.BloodPressureData;
import com.torvovik.device.data.BloodPressureStatus;
import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.utils.RecordUtils;

import app.config.DeviceType;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

public class BloodPressureViewModel extends ViewModel {
    private final Application application;
    private final TorvovikDevice device;
    final ObservableInt state;
    final ObservableBoolean running;
    final ObservableInt systolic;
    final ObservableInt diastolic;

    /**
     * Written by the measurement callback in onError and read by getStateText for code 12. It
     * stays null until an error has been reported.
     */
    BloodPressureStatus status;

    final MutableLiveData<BloodPressureData> result;

    /**
     * Codes 0 to 7 cover connecting and fetching data, and 8 to 14 cover the measurement itself.
     * They must match the numbers the callbacks write and the cases in getStateText.
     */
    private final int stateWaitDevice = 0;
    private final int stateConnectStart = 1;
    private final int stateConnectFailed = 2;
    private final int stateConnectSuccess = 3;
    private final int stateDisconnected = 4;
    private final int stateGettingData = 5;
    private final int stateGetDataFailed = 6;
    private final int stateGetDataSuccess = 7;

    private final int stateDeviceIdle = 8;
    private final int stateRequestStart = 9;
    private final int stateDeviceStart = 10;
    private final int stateDeviceChecking = 11;
    private final int stateDeviceError = 12;
    private final int stateDeviceStop = 13;
    private final int stateDeviceEnd = 14;

    /**
     * Holds the delayed connect subscription, so onCleared can drop it if the model goes away
     * before the delay ends.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static class BloodPressureViewModelFactory implements ViewModelProvider.Factory {
        private final Application application;
        private final TorvovikDevice device;

        public BloodPressureViewModelFactory(Application application, TorvovikDevice device) {
            this.application = application;
            this.device = device;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is not checked, so this factory only suits
            // BloodPressureViewModel.
            return (T) new BloodPressureViewModel(application, device);
        }
    }

    public BloodPressureViewModel(Application application, TorvovikDevice device) {
        this.application = application;
        this.device = device;
        state = new ObservableInt();
        running = new ObservableBoolean(false);
        systolic = new ObservableInt();
        diastolic = new ObservableInt();
        result = new MutableLiveData<>();
    }

    /**
     * Called only from scheduleConnect, once its delay has completed.
     */
    private void connectDevice() {
        device.sendEcg(new BloodPressureDataCallback(this));
    }

    public TorvovikDevice getDevice() {
        return device;
    }

    public ObservableInt getState() {
        return state;
    }

    public ObservableBoolean getRunning() {
        return running;
    }

    public ObservableInt getDiastolic() {
        return diastolic;
    }

    public ObservableInt getSystolic() {
        return systolic;
    }

    /**
     * Any code not listed falls back to the get-data-success text. Code 12 needs status to be set,
     * which onError does before it writes the state.
     */
    public CharSequence getStateText(Context context, int state) {
        switch (state) {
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
            case stateGetDataSuccess:
                return context.getText(R.string.checking_get_data_success);
            case stateDeviceIdle:
                return context.getString(R.string.check_blood_pressure_device_idle);
            case stateDeviceStart:
                return context.getString(R.string.check_blood_pressure_device_start);
            case stateDeviceEnd:
                return context.getString(R.string.check_blood_pressure_device_end);
            case stateDeviceStop:
                return context.getString(R.string.check_blood_pressure_device_stop);
            case stateDeviceChecking:
                return context.getString(R.string.check_blood_pressure_device_checking);
            case stateRequestStart:
                return context.getString(R.string.check_blood_pressure_device_request_start);
            case stateDeviceError:
                return NameUtils.formatString(context, R.string.check_blood_pressure_device_error, new int[]{status.getMessageResId()});
        }
        return context.getText(R.string.checking_get_data_success);
    }

    public void startDeviceCheck() {
        device.startSessionWithReset(new BloodPressureDeviceCallback(this));
    }

    boolean active = true;

    @Override
    protected void onCleared() {
        active = false;
        device.finishMeasurement();
        disposables.clear();
        super.onCleared();
    }

    /**
     * Starts true and is set again before a run and after a result. It is cleared on completion,
     * progress, cancel and error.
     */
    boolean pendingResult = true;

    public void toggleMeasure(View view) {
        if (!device.isRegistered()) {
            return;
        }
        if (!running.get()) {
            pendingResult = true;
        }
        // Asks for mode 2 while a run is active and mode 1 otherwise. The listener ignores every
        // notification, and nothing happens at all while the device is not registered.
        device.setListenerForMode(running.get() ? 2 : 1, new IdleDataCallback(this));
    }

    public void scheduleConnect() {
        // Observable.empty emits no items, so only its completion, delayed by 100 ms, triggers
        // connectDevice. The state switches to getting-data as soon as the chain is subscribed.
        disposables.add(Observable.empty()
                .delay(100, TimeUnit.MILLISECONDS)
                .doOnSubscribe(disposable -> state.set(stateGettingData))
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(this::connectDevice)
                .subscribe());
    }

    final void startMeasurement() {
        device.sendBloodPressure(new BloodPressureMeasureCallback(this));
    }

    public boolean hasResult() {
        return result.getValue() != null;
    }

    public MutableLiveData<BloodPressureData> getResult() {
        return result;
    }

    public Observable<LocalRecord> buildLocalRecord() {
        // With no reading, subscribers get completion without a record.
        if (result.getValue() == null) {
            return Observable.empty();
        }
        // Runs when subscribed. It writes the reading's bytes to a new data file, stores the file
        // path, and puts a JSON form of the reading in ext. A failed write reaches subscribers as
        // onError.
        return Observable.just(new LocalRecord())
                .map(record -> {
                    record.setType(DeviceType.Blood_Pressure_Instrument.getCode());
                    record.setDevices_type(RecordUtils.getDeviceTypeCode(device.getName()));
                    File file = RecordUtils.newRecordDataFile(application, device);
                    final FileOutputStream outputStream = new FileOutputStream(file);
                    outputStream.write(result.getValue().toBytes());
                    outputStream.flush();
                    outputStream.close();
                    record.setFilePath(file.getPath());
                    record.setExt(RecordUtils.buildBloodPressureJson(result.getValue()));
                    return record;
                });
    }
}
