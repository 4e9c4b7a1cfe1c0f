/*
 * Holds the state of an offline ECG download and runs it against one device. Construction
 * registers the measurement callback; connectDevice opens a reset session, the connect callback
 * requests the record count, and each count or record event calls scheduleNextFetch. That method
 * either marks the download complete or, after 200 ms, hands the device the next fetch listener.
 * Each record is written to two files off the main thread, then stored as a LocalRecord in the
 * upload box and posted to the activity. onCleared ends the measurement and drops pending work.
 */
package com.jalsanor.ui.check.offline;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.RecordUploadManager;
import app.api.AccountManager;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.base.App;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.db.entity.CheckItemInfo;
import com.jalsanor.db.entity.CheckItemInfo_;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.LocaleUtils;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import io.objectbox.Box;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OffLineEcgViewModel extends ViewModel {

    final Application application;
    private final TorvovikDevice device;
    private final CheckItem checkItem;

    final ObservableBoolean connecting;
    final ObservableBoolean busy;

    /**
     * Download progress shared with the callbacks and the layout: expectedCount comes from the
     * device, receivedCount grows by one per record, and dataComplete turns true once received
     * reaches expected.
     */
    final ObservableInt expectedCount;
    final ObservableInt receivedCount;
    final ObservableBoolean dataComplete;

    private final Box<CheckItemInfo> checkItemBox;
    private final MutableLiveData<LocalRecord> recordLiveData;

    /**
     * Collects every Rx subscription made here, including the nested ones from saveRecordFiles, so
     * onCleared cancels them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OffLineEcgViewModel(Application application, TorvovikDevice device, CheckItem checkItem) {
        this.application = application;
        this.device = device;
        this.checkItem = checkItem;

        connecting = new ObservableBoolean();
        busy = new ObservableBoolean();
        dataComplete = new ObservableBoolean();
        expectedCount = new ObservableInt();
        receivedCount = new ObservableInt();

        // The cast requires the Application to be App, which provides the ObjectBox store for
        // check item timestamps.
        final App app = (App) application;
        checkItemBox = app.getBoxStore().boxFor(CheckItemInfo.class);

        recordLiveData = new MutableLiveData<>();

        // Registering the measurement callback in the constructor puts it in place before
        // connectDevice can be called.
        bindDeviceCallback();
    }

    final void scheduleNextFetch() {
        // Stop condition of the fetch loop: with expected 3 and received 3 nothing more is
        // requested and dataComplete is set.
        if (receivedCount.get() >= expectedCount.get()) {
            dataComplete.set(true);
            return;
        }
        // An empty observable works as a timer here: after 200 ms it completes on the main thread,
        // and that completion gives the device a fresh FetchDataCallback for the next fetch.
        disposables.add(Observable.empty()
                .delay(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMainObservable())
                .doOnComplete(() -> device.setHeartRateListener(new FetchDataCallback(OffLineEcgViewModel.this)))
                .subscribe());
    }

    final void requestRecordCount() {
        device.setSessionListener(new FetchNumberCallback(this));
    }

    private void bindDeviceCallback() {
        device.sendSleep(new OffLineEcgDeviceCallback(this));
    }

    @Override
    protected void onCleared() {
        // Ends the device measurement and cancels pending delayed fetches and file writes; clear
        // leaves the container usable.
        device.finishMeasurement();
        disposables.clear();
        super.onCleared();
    }

    public ObservableBoolean getConnecting() {
        return connecting;
    }

    public MutableLiveData<LocalRecord> getRecordLiveData() {
        return recordLiveData;
    }

    public ObservableBoolean getBusy() {
        return busy;
    }

    public ObservableInt getReceivedCount() {
        return receivedCount;
    }

    public ObservableBoolean getDataComplete() {
        return dataComplete;
    }

    public ObservableInt getExpectedCount() {
        return expectedCount;
    }

    /**
     * Writes the same record bytes to a PDF data file and a record data file inside a Single on an
     * I/O thread. Both writes run as soon as Observable.just is built, so zip only combines their
     * results: saveRecord gets true only if both succeeded. Errors in either chain are printed and
     * shown as a generic error toast.
     */
    void saveRecordFiles(long timestamp, byte[] values) {
        disposables.add(
                Single.create((SingleOnSubscribe<Object>)
                        emitter -> {
                            File pdfDataFile = RecordUtils.newDevicePdfDataFile(application, device);
                            // The account is read at write time; with no account value, getUser
                            // throws and the outer error handler shows the toast.
                            final Account account = AccountManager.getInstance().getAccountLiveData().getValue();
                            final AccountInfo info = account.getUser();
                            Observable<Boolean> pdfDateFileWrite = Observable.just(RecordUtils.writeBytes(values, pdfDataFile));

                            File dataFile = RecordUtils.newRecordDataFile(application, device);
                            Observable<Boolean> recordDateFileWrite = Observable.just(RecordUtils.writeBytes(values, dataFile));
                            disposables.add(
                                    Observable.zip(pdfDateFileWrite, recordDateFileWrite,
                                            (pdfWritten, dataWritten) -> pdfWritten && dataWritten)
                                            .compose(RxUtils.ioToMainObservable())
                                            .subscribe((Consumer<Boolean>) success -> saveRecord(dataFile, pdfDataFile, success, timestamp, info),
                                                    (Consumer<Throwable>) throwable -> {
                                                        throwable.printStackTrace();
                                                        ToastUtils.show(application, R.string.error);
                                                    }));
                        })
                        .compose(RxUtils.ioToMainSingle())
                        .subscribe(o -> {
                        }, throwable -> {
                            throwable.printStackTrace();
                            ToastUtils.show(application, R.string.error);
                        }));
    }

    /**
     * Builds and stores a LocalRecord only when both files were written; on failure nothing is
     * stored or posted. The record carries the user id, both paths, codes resolved from the check
     * item and device, the device name, the device timestamp and the account.
     */
    private void saveRecord(File data, File pdfData, boolean success, long timestamp, AccountInfo accountInfo) {
        if (success) {
            LocalRecord record = new LocalRecord();
            record.setUid(AccountManager.getInstance().getUserId());
            record.setFilePath(data.getPath());
            record.setPdfDataPath(pdfData.getPath());
            record.setType(RecordUtils.resolveRecordType(checkItem, device).getCode());
            record.setDevices_type(RecordUtils.getDeviceTypeCode(device.getName()));
            record.setDeviceName(device.getBleName());
            record.setCheckType(checkItem.getCheckType());
            record.setCreatedTime(timestamp);
            record.putAccount(accountInfo);
            // postValue delivers the record to the activity's observer even when called off the
            // main thread.
            recordLiveData.postValue(record);
            final Box<LocalRecord> box = RecordUploadManager.getInstance().getBox();
            box.put(record);
            // mark last check time
            updateCheckTime(checkItem);
        }
    }

    /**
     * Finds the stored CheckItemInfo with the same check type and stamps it with the current time;
     * if none exists nothing changes, and database errors are only printed.
     */
    private void updateCheckTime(CheckItem checkItem) {
        try {
            final CheckItemInfo info = this.checkItemBox.query().equal(CheckItemInfo_.checkType,
                    checkItem.getCheckType()).build().findFirst();
            if (info == null) return;
            info.setCheckTime(System.currentTimeMillis());
            this.checkItemBox.put(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void connectDevice() {
        device.startSessionWithReset(new OffLineConnectCallback(this));
    }

    public String getDownloadingText(Context context, int finished) {
        if (LocaleUtils.getLocale().getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            final String res = ordinalSuffix(finished);
            return context.getString(R.string.check_offline_downloading_data, res);
        }
        return context.getString(R.string.check_offline_downloading_data, String.valueOf(finished));
    }

    /**
     * Chooses the suffix by the last digit, with the last two digits excluding 11, 12 and 13: 21
     * gives 21st, 12 gives 12th, 102 gives 102nd. Because Java's % keeps the sign, negative values
     * always get th.
     */
    private String ordinalSuffix(final int value) {
        final int v = value % 100;
        final int w = value % 10;
        if (w == 1 && v != 11) {
            return value + "st";
        }
        if (w == 2 && v != 12) {
            return value + "nd";
        }
        if (w == 3 && v != 13) {
            return value + "rd";
        }
        return value + "th";
    }

    /**
     * Passes the device and check item into the view model's constructor; create ignores
     * modelClass and always builds an OffLineEcgViewModel.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final TorvovikDevice device;
        private final CheckItem checkItem;

        public Factory(Application application, TorvovikDevice device, CheckItem checkItem) {
            this.application = application;
            this.device = device;
            this.checkItem = checkItem;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new OffLineEcgViewModel(application, device, checkItem);
        }
    }
}
