/*
 * Scans storage paths for files whose names appear in HOLTER_FILE_NAMES and publishes them as
 * HolterEntity lists through LiveData. The scan runs on start and again when a USB device is
 * attached, and a detach clears the list. loadHolterFiles polls once a second for up to ten tries
 * and stops at the first non-empty result, with a loading flag set while it runs. The USB receiver
 * is registered in the constructor and unregistered in onCleared.
 */
package com.jalsanor.ui.check.holter;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.en.jalsanor.R;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.StoragePaths;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HolterViewModel extends AndroidViewModel {

    private final List<String> fileNames = Arrays.asList(HolterEntity.HOLTER_FILE_NAMES);
    /**
     * Matches exact, case-sensitive names from HOLTER_FILE_NAMES.
     */
    private final FilenameFilter fileFilter = (dir, name) -> fileNames.contains(name);
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * When false, loadHolterFiles returns at once, including calls made by the USB attach
     * receiver.
     */
    private boolean scanEnabled = true;
    private final BroadcastReceiver usbReceiver = new UsbAttachReceiver(this);
    private final MutableLiveData<List<HolterEntity>> holterFiles = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public HolterViewModel(@NonNull Application application) {
        super(application);

        loading.setValue(false);
        registerUsbReceiver();
    }

    /**
     * Called on detach: cancels any running scan and posts null so observers clear the list.
     */
    final void onDeviceDetached() {
        ToastUtils.show(getApplication(), R.string.check_holter_device_detached);
        disposables.clear();
        holterFiles.postValue(null);
    }

    private void registerUsbReceiver() {
        IntentFilter usbIntentFilter = new IntentFilter();
        usbIntentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        usbIntentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Registered on the application context, so it must be unregistered in onCleared or it
        // outlives the ViewModel.
        getApplication().registerReceiver(usbReceiver, usbIntentFilter);
    }

    @Override
    protected void onCleared() {
        getApplication().unregisterReceiver(usbReceiver);
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loading;
    }

    public void loadHolterFiles() {
        if (!scanEnabled) {
            return;
        }

        // Disposes any earlier scan first, so at most one scan runs at a time.
        disposables.clear();
        // Ticks at 0, 1, … 9 seconds; each tick reads the current storage paths again, so a volume
        // that mounts late is still found.
        disposables.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(10L)
                .concatMap((Function<Long, ObservableSource<List<String>>>) ignored -> Observable.just(StoragePaths.getPaths(getApplication(), true)))
                .map(s -> {
                    List<File> fileList = new ArrayList<>();
                    for (int i = 0; i < s.size(); i++) {
                        File directory = new File(s.get(i));
                        if (!directory.exists() || !directory.isDirectory()) {
                            continue;
                        }

                        File[] files = directory.listFiles(fileFilter);
                        if (files == null || files.length == 0) {
                            continue;
                        }

                        return Arrays.asList(files);
                    }
                    return fileList;
                })
                .takeUntil(list -> list.size() != 0)
                .map(list -> {
                    List<HolterEntity> entityList = new ArrayList<>();
                    for (File file : list) {
                        HolterEntity entity = new HolterEntity();
                        entity.setPath(file.getAbsolutePath());
                        entity.setFileName(file.getName());
                        entity.setFileSize(file.length());
                        entityList.add(entity);
                    }
                    return entityList;
                })
                .compose(RxUtils.ioToMainObservable())
                .doOnSubscribe(disposable -> {
                    holterFiles.postValue(null);
                    loading.postValue(true);
                })
                .doOnDispose(() -> loading.postValue(false))
                .doOnComplete(() -> loading.postValue(false))
                .subscribe(list -> {
                    // Empty results are skipped, so observers keep null until files are found;
                    // loading is also cleared on complete or dispose.
                    if (list.size() != 0) {
                        holterFiles.postValue(list);
                        loading.postValue(false);
                    }
                }));
    }

    public MutableLiveData<List<HolterEntity>> getHolterFilesLiveData() {
        return holterFiles;
    }

    public void setScanEnabled(boolean enabled) {
        this.scanEnabled = enabled;
    }
}
