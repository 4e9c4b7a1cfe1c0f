/*
 * View model for the bound-device screen. It holds the scan results and scan state that
 * BoundDeviceScanCallback writes, and it starts and stops scans through the shared BLE facade. It
 * passes bind, unbind and bound-device queries to the repository. As a lifecycle observer it stops
 * the scan on ON_STOP.
 */
package com.jalsanor.ui.me.bound;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.ble.BleFacade;

import com.torvovik.blecore.data.BleState;
import com.torvovik.device.TorvovikDevice;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;
import com.jalsanor.utils.BoundDeviceRepository;

import io.objectbox.android.ObjectBoxLiveData;

import java.util.ArrayList;
import java.util.List;

public class BoundDeviceViewModel extends AndroidViewModel implements LifecycleObserver {
    final MutableLiveData<Boolean> scanState = new MutableLiveData<>();
    /**
     * Package-visible so the scan callback can clear the list and append to it in place, then post
     * it again.
     */
    final MutableLiveData<List<TorvovikDevice>> scannedDevices = new MutableLiveData<>();

    private final BoundDeviceRepository repository;

    public BoundDeviceViewModel(Application application) {
        super(application);
        // An empty list is set up front so the adapter and the scan callback get a non-null value.
        scannedDevices.setValue(new ArrayList<>());
        repository = new BoundDeviceRepository(application);
    }

    public MutableLiveData<Boolean> getScanState() {
        return scanState;
    }

    public void startScan() {
        BleFacade facade = BleFacade.getInstance();
        // A scan that is already running is left alone, so no second callback is started.
        if (facade.getState() == BleState.STATE_SCANNING) {
            return;
        }
        // The scan times out after 30,000 ms, that is, 30 seconds.
        facade.scanWithTimeout(new BoundDeviceScanCallback(this), 30_000L);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopScan() {
        BleFacade.getInstance().stopScan();
    }

    public void unbindDevice(AlreadyBoundDeviceEntity entity) {
        repository.unbind(entity);
    }

    public MutableLiveData<List<TorvovikDevice>> getScannedDevices() {
        return scannedDevices;
    }

    public void bindDevice(TorvovikDevice device) {
        repository.bindDevice(device);
    }

    public ObjectBoxLiveData<AlreadyBoundDeviceEntity> getBoundDevices() {
        return repository.getBoundDevices();
    }
}
