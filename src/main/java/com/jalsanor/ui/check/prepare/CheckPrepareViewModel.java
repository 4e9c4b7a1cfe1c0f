/*
 * Backs a device-preparation screen for a check. It keeps the scanned devices and a connection
 * flag as LiveData, picks the banner icons and the visibility of a switch from the check item's
 * type, and passes binding requests to BoundDeviceRepository. Scanning goes through the shared
 * BleFacade with a CheckPrepareScanListener that is given this model. Because the model is also a
 * lifecycle observer, an ON_STOP of its owner stops the scan. Instances come from the nested
 * factory, since the constructor needs the check item.
 */
package com.jalsanor.ui.check.prepare;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ble.BleFacade;

import com.torvovik.blecore.data.BleState;
import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.BoundDeviceRepository;
import com.jalsanor.utils.RecordUtils;

import io.objectbox.android.ObjectBoxLiveData;

import java.util.ArrayList;
import java.util.List;

public class CheckPrepareViewModel extends AndroidViewModel implements LifecycleObserver {

    private final CheckItem checkItem;
    private final ObservableBoolean showSwitch;
    private final BoundDeviceRepository deviceStore;
    /**
     * Set to an empty list in the constructor, so an observer or adapter that reads getValue()
     * before any scan result gets a list and not null.
     */
    final MutableLiveData<List<TorvovikDevice>> devices;

    final MutableLiveData<Boolean> connected;

    public CheckPrepareViewModel(Application application, @NonNull CheckItem checkItem) {
        super(application);
        this.checkItem = checkItem;
        connected = new MutableLiveData<>();
        devices = new MutableLiveData<>();
        devices.setValue(new ArrayList<>());
        // Starts visible; only getCheckIcons turns it off, for the check types whose branch calls
        // set(false).
        showSwitch = new ObservableBoolean(true);
        deviceStore = new BoundDeviceRepository(application);
        RecordUtils.applyDeviceScan(checkItem);
    }

    public MutableLiveData<List<TorvovikDevice>> getDevices() {
        return devices;

    }

    public ObservableBoolean getShowSwitch() {
        return showSwitch;
    }

    public MutableLiveData<Boolean> getConnected() {
        return connected;
    }

    /**
     * Returns without starting a second scan when BleFacade already reports STATE_SCANNING;
     * otherwise results go to a new CheckPrepareScanListener that holds this model.
     */
    public void startScan() {
        if (BleFacade.getInstance().getState() == BleState.STATE_SCANNING) {
            return;
        }
        BleFacade.getInstance().scanWithTimeout(new CheckPrepareScanListener(this), -1L);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopScan() {
        BleFacade.getInstance().stopScan();
    }

    public void bindEntity(AlreadyBoundDeviceEntity entity) {
        deviceStore.bindEntity(entity);
    }

    /**
     * Besides building the icon list, this hides the switch for types 2, 5, 7, 8 and 16. For
     * example, type 2 gives the two blood-sugar drawables and sets showSwitch to false, while type
     * 3 gives the two arrhythmia drawables and leaves the switch as it was. A null item, or a type
     * with no case, returns an empty list.
     */
    public List<Integer> getCheckIcons() {
        List<Integer> list = new ArrayList<>();
        if (checkItem == null)
            return list;
        switch (checkItem.getCheckType()) {
            case 1:
            case 3:
            case 4:
            case 9:
            case 10:
            case 11:
                list.add(R.drawable.ic_check_prepare_arrhythmia1);
                list.add(R.drawable.ic_check_prepare_arrhythmia2);
                break;
            case 2:
                showSwitch.set(false);
                list.add(R.drawable.ic_check_prepare_blood_sugar1);
                list.add(R.drawable.ic_check_prepare_blood_sugar2);
                break;
            case 5:
                showSwitch.set(false);
                list.add(R.drawable.ic_check_prepare_arrhythmia1);
                break;
            case 7:
                showSwitch.set(false);
                list.add(R.drawable.ic_check_prepare_blood_oxygen);
                break;
            case 8:
                showSwitch.set(false);
                list.add(R.drawable.ic_check_prepare_blood_pressure);
                break;
            case 16:
                showSwitch.set(false);
                list.add(R.drawable.ic_check_prepare_body_fat_scale);
                break;
        }
        return list;
    }

    public void connectDevice(TorvovikDevice device) {
        deviceStore.bindDevice(device);
    }

    public ObjectBoxLiveData<AlreadyBoundDeviceEntity> getBoundDevices() {
        return deviceStore.getBoundDevices();
    }

    /**
     * ViewModelProvider cannot pass the Application and CheckItem to the constructor by itself;
     * create ignores the requested class and always builds a CheckPrepareViewModel.
     */
    public static class CheckPrepareViewModelFactory implements ViewModelProvider.Factory {
        private final Application application;
        private final CheckItem checkItem;

        public CheckPrepareViewModelFactory(Application application, @NonNull CheckItem checkItem) {
            this.application = application;
            this.checkItem = checkItem;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // noinspection unchecked
            return (T) new CheckPrepareViewModel(application, checkItem);
        }
    }
}
