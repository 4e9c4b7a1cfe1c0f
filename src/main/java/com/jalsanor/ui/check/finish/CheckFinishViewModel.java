/*
 * Backs the check-finish screen with the device, an account LiveData mirrored from the account
 * manager, and ObjectBox queries. Its history loaders turn stored records into report rows: 40
 * newest blood oxygen, blood pressure from a year ago to today, 38 newest body fat, and 40 newest
 * blood sugar of a given type. It saves records, stamps check times, starts device sessions and
 * registers the transfer listener. deviceState is written by DeviceStateCallback, and retryCount
 * is advanced through Base64Callback.
 */
package com.jalsanor.ui.check.finish;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.config.DeviceType;
import app.api.AccountManager;
import app.api.EventBus;
import app.api.RecordUploadManager;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.pdf.BloodOxygenPdfData;
import com.torvovik.pdf.BloodPressurePdfData;
import com.torvovik.pdf.BloodSugarPdfData;
import com.torvovik.pdf.BodyFatScalePdfData;
import com.jalsanor.base.App;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.CheckItemInfo;
import com.jalsanor.db.entity.CheckItemInfo_;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.LocalRecord_;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.utils.TimeUtils;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CheckFinishViewModel extends AndroidViewModel {
    /**
     * Written by DeviceStateCallback as the session reports start, connection and device events.
     */
    final ObservableInt deviceState;

    private final int STATE_IDLE = 0;
    private final int STATE_CONNECTING = 1;
    private final int STATE_DATA_READY = 2;
    private final int STATE_FAILED = 3;
    private final int STATE_DONE = 4;
    private final int MAX_RETRY_COUNT = 3;
    /**
     * Counts calls to shouldRetry over the view model's whole life and is set to zero only in the
     * constructor.
     */
    private int retryCount = 0;

    private final Box<CheckItemInfo> checkItemBox;
    private final MediatorLiveData<Account> accountLiveData;
    private final TorvovikDevice device;

    public CheckFinishViewModel(Application application, TorvovikDevice device, CheckItem checkItem) {
        super(application);
        accountLiveData = new MediatorLiveData<>();
        // Every value from the account manager is forwarded with postValue, so observers receive
        // it on the main thread.
        accountLiveData.addSource(AccountManager.getInstance().getAccountLiveData(), accountLiveData::postValue);
        // The application must be the App class, which owns the box store.
        checkItemBox = ((App) application).getBoxStore().boxFor(CheckItemInfo.class);
        this.device = device;
        deviceState = new ObservableInt();
        retryCount = 0;

    }

    public void disconnectDevice() {
        device.disconnectDevice();
    }

    public void connectDevice() {
        connect(true);
    }

    public MediatorLiveData<Account> getAccountLiveData() {
        return accountLiveData;
    }

    public List<BloodOxygenPdfData> loadBloodOxygenRecords() {
        List<BloodOxygenPdfData> data = new ArrayList<>();
        // Offset 0 and limit 40 after sorting newest first give the 40 latest readings; with none
        // stored, an empty list is returned.
        List<LocalRecord> list = ((App) getApplication()).getBoxStore().boxFor(LocalRecord.class).query()
                .equal(LocalRecord_.type, DeviceType.Blood_Oxygen.getCode())
                .orderDesc(LocalRecord_.createdTime)
                .build().find(0, 40);
        if (list.isEmpty()) return data;
        for (LocalRecord record : list) {
            data.add(RecordUtils.toBloodOxygenPdfData(record));
        }
        return data;
    }
    public List<BloodPressurePdfData> loadBloodPressureRecords() {
        List<BloodPressurePdfData> data = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The range runs from the start of the day one year ago to the end of today, with no count
        // limit, so a record made on that day last year is included.
        calendar.add(Calendar.YEAR, -1);
        List<LocalRecord> list = ((App) getApplication()).getBoxStore().boxFor(LocalRecord.class).query()
                .equal(LocalRecord_.type, DeviceType.Blood_Pressure_Instrument.getCode())
                .between(LocalRecord_.createdTime, TimeUtils.startOfDay(calendar.getTimeInMillis()), TimeUtils.endOfDay(System.currentTimeMillis()))
                .orderDesc(LocalRecord_.createdTime)
                .build().find();
        if (list.isEmpty()) return data;
        for (LocalRecord record : list) {
            data.add(RecordUtils.toBloodPressurePdfData(record));
        }
        return data;
    }
    /**
     * 获取最近38条体脂秤的历史记录
     *
     * @return BodyFatScaleData列表
     */
    public List<BodyFatScalePdfData> loadBodyFatRecords() {
        List<BodyFatScalePdfData> data = new ArrayList<>();
        // Offset 0 and limit 38 after sorting newest first.
        List<LocalRecord> list = ((App) getApplication()).getBoxStore().boxFor(LocalRecord.class).query()
                .equal(LocalRecord_.type, DeviceType.Body_Fat_Scale.getCode())
                .orderDesc(LocalRecord_.createdTime)
                .build().find(0, 38);
        if (list.isEmpty()) return data;
        for (LocalRecord record : list) {
            data.add(RecordUtils.toBodyFatPdfData(record));
        }
        return data;
    }

    @Override
    protected void onCleared() {
        // The first call skips JalsaNor UN devices, but the line after it disconnects every device
        // anyway.
        if (!"JalsaNor UN+".equals(device.getBleName()) && !device.getName().equals("JalsaNor UN"))
            disconnectDevice();
        disconnectDevice();
        super.onCleared();
    }

    public void saveRecord(LocalRecord localRecord) {
        // put returns the stored id, which is written back so a new record gets its id; the
        // "add_localrecord" event then announces it.
        localRecord.setUploadable(true);
        localRecord.setId(RecordUploadManager.getInstance().getBox().put(localRecord));
        EventBus.getInstance().getEvent("add_localrecord", LocalRecord.class)
                .postValue(localRecord);
    }

    public void updateCheckTime(CheckItem item) {
        try {
            // Only the first row for the check type is updated; a missing row is skipped, and any
            // exception is printed and ignored.
            CheckItemInfo info = checkItemBox.query()
                    .equal(CheckItemInfo_.checkType, item.getCheckType())
                    .build()
                    .findFirst();
            if (info == null) return;
            info.setCheckTime(System.currentTimeMillis());
            checkItemBox.put(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取最近40条指定类型的血糖历史记录
     *
     * @return BloodSugarPdfData列表
     */
    public List<BloodSugarPdfData> loadBloodSugarRecords(Context context, DeviceType deviceType) {
        List<BloodSugarPdfData> data = new ArrayList<>();
        // The type passed in picks which history is loaded, so cholesterol, uric acid and blood
        // sugar each get their own history.
        List<LocalRecord> list = ((App) getApplication()).getBoxStore().boxFor(LocalRecord.class).query()
                .equal(LocalRecord_.type, deviceType.getCode())
                .orderDesc(LocalRecord_.createdTime)
                .build().find(0, 40);
        if (list.isEmpty()) return data;
        for (LocalRecord record : list) {
            data.add(RecordUtils.toBloodSugarPdfData(context, record));
        }
        return data;
    }

    public void connect(boolean autoRetry) {
        // A new callback per call writes the session's progress into deviceState.
        device.startSessionWithReset(new DeviceStateCallback(this), autoRetry);
    }

    public boolean shouldRetry() {
        // The count is incremented before the check: calls one and two return true, and call three
        // and later return false.
        retryCount++;
        if (MAX_RETRY_COUNT > retryCount) {
            return true;
        }
        return false;
    }

    public void transferFile(String path) {
        // Only the two JalsaNor UN names take part in the file transfer; other devices ignore this
        // call. The md5 passed in is used both as the key and as the callback's retry argument.
        if (device.getName().equals("JalsaNor UN+") || device.getName().equals("JalsaNor UN"))
            device.setNamedListener(path,
                    new Base64Callback(this, path));
    }

    public static class CheckFinishViewModelFactory implements ViewModelProvider.Factory {
        private final Application application;
        private final TorvovikDevice device;
        private final CheckItem checkItem;

        public CheckFinishViewModelFactory(Application application, TorvovikDevice device, CheckItem checkItem) {
            this.application = application;
            this.device = device;
            this.checkItem = checkItem;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
            // Builds a CheckFinishViewModel whatever class is asked for, so the cast holds only
            // when that class is requested.
            return (T) new CheckFinishViewModel(application, device, checkItem);
        }
    }
}
