package com.jalsanor.base;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.text.Html;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.ViewDataBinding;

import app.ble.BleFacade;
import app.callback3.StatusCallback;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.utils.permission.PermissionUtils;
import com.jalsanor.widget.toast.ToastUtils;
import com.torvovik.device.TorvovikDevice;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * Activity that talks to a Bluetooth device. Once the screen is loaded it asks for the Bluetooth
 * permissions (scan and connect from Android 12, location below), then for Bluetooth to be
 * switched on, and only then calls onPermissionsAllowed, where screens start scanning or
 * connecting.
 */
public abstract class BaseBleActivity<T extends ViewDataBinding> extends BaseActivity<T>
        implements PermissionUtils.PermissionListener, BackgroundChangeListener {
    /**
     * Request code for the enable-Bluetooth dialog; onActivityResult ignores results with any
     * other code.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 0x1B;

    /**
     * Granted permissions kept while the enable dialog is shown, to hand on once Bluetooth is on.
     */
    private List<String> grantedPermissions;

    /**
     * Routes a grant through the Bluetooth state check; every other result goes to this activity.
     */
    private final PermissionUtils.PermissionListener permissionListener = new PermissionUtils.PermissionListener() {
        @Override
        public CharSequence getRationale(int what) {
            return BaseBleActivity.this.getRationale(what);
        }

        @Override
        public void onPermissionsAllowed(int what, List<String> list) {
            // A grant goes through the Bluetooth check rather than straight to
            // onPermissionsAllowed.
            checkBluetoothEnabled(what, list);
        }

        @Override
        public void onPermissionsDenied(int what, List<String> list) {
            BaseBleActivity.this.onPermissionsDenied(what, list);
        }

        @Override
        public void onPermissionsGranted(int what, List<String> list) {
            BaseBleActivity.this.onPermissionsGranted(what, list);
        }
    };

    @Override
    protected void onLoadComplete() {
        super.onLoadComplete();
        // Asked only once the screen is loaded, so the dialog appears over a finished layout.
        requestBlePermissions();
    }

    /**
     * Scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT from Android 12 on, and the location
     * permission before.
     */
    protected String[] getBlePermissions() {
        // Build.VERSION_CODES.S is Android 12.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    protected void requestBlePermissions() {
        // Only PermissionUtils.REQUEST_CODE is used, which is why onActivityResult can hand that
        // code on.
        PermissionUtils.requestPermissions(this, permissionListener, true, PermissionUtils.REQUEST_CODE,
                getBlePermissions());
    }

    /**
     * With Bluetooth on the grant is handed on at once; otherwise the system asks to switch it on
     * and onActivityResult hands it on. A phone without Bluetooth shows the error and closes.
     */
    private void checkBluetoothEnabled(int what, List<String> list) {
        BluetoothAdapter adapter = BleFacade.getInstance().getAdapter();
        if (adapter == null) {
            // A null adapter means the phone has no Bluetooth, so the screen cannot work.
            ToastUtils.showError(this, R.string.open_bluetooth_request_failure);
            finish();
            return;
        }
        if (adapter.isEnabled()) {
            onPermissionsAllowed(what, list);
            return;
        }
        // Overwritten by each grant; onActivityResult hands on whichever list was stored last.
        grantedPermissions = list;
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ENABLE_BLUETOOTH) {
            return;
        }
        // Declining leaves the screen without a device, so it closes with the error.
        if (resultCode == RESULT_OK) {
            // The code is always PermissionUtils.REQUEST_CODE here, the only one
            // requestBlePermissions uses.
            onPermissionsAllowed(PermissionUtils.REQUEST_CODE, grantedPermissions);
        } else {
            ToastUtils.showError(this, R.string.open_bluetooth_request_failure);
            finish();
        }
    }

    @Override
    public CharSequence getRationale(int what) {
        // The rationale string can carry markup, and the permission names are joined with the
        // comma string.
        return Html.fromHtml(getString(R.string.ble_permission_rationale,
                PermissionUtils.describePermissions(this, R.string.comma, getBlePermissions())));
    }

    /**
     * Called once the permissions are granted and Bluetooth is on.
     */
    @Override
    public void onPermissionsAllowed(int what, List<String> list) {
    }

    /**
     * Refused for now: the request can be made again, so only the reason is shown.
     */
    @Override
    public void onPermissionsDenied(int what, List<String> list) {
        // Html.fromHtml lets the message string carry markup around the permission names.
        ToastUtils.showError(this, Html.fromHtml(getString(R.string.request_permission_failure,
                PermissionUtils.describePermissions(this, R.string.comma, list))));
    }

    /**
     * Refused for good (or the settings dialog declined): the screen can't work, so it closes.
     */
    @Override
    public void onPermissionsGranted(int what, List<String> list) {
        ToastUtils.showError(this, Html.fromHtml(getString(R.string.request_permission_failure,
                PermissionUtils.describePermissions(this, R.string.comma, list))));
        finish();
    }

    /**
     * Empty by default; screens override it to react when the app goes to or from the background.
     */
    @Override
    public void onAppBackgroundChange(boolean isBackground) {
    }

    /**
     * Sets the subtitle of the toolbar set up with setUpToolbar.
     */
    protected void setSubtitle(CharSequence subtitle) {
        // Null when no toolbar was set as the action bar; then nothing changes.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    /**
     * Writes the device's session bytes into a new record file on the io thread and keeps its path
     * and the check type on the record; callback gets 200 and the path, or 500 and the error.
     */
    protected void saveRecordToFile(LocalRecord record, TorvovikDevice device, CheckItem checkItem, StatusCallback callback) {
        // The check type is set at once, on the calling thread. The file path is set only after
        // the write succeeds.
        record.setCheckType(checkItem.getCheckType());
        // addDisposable ties the write to the activity: leaving the screen disposes it, and then
        // the callback is never called.
        addDisposable(Observable.fromCallable(() -> {
                    File file = RecordUtils.newRecordDataFile(this, device);
                    if (!RecordUtils.writeBytes(device.getSessionBytes(), file)) {
                        // Throwing turns a failed write into the 500 callback carrying this
                        // message.
                        throw new IllegalStateException("record file not written: " + file);
                    }
                    return file.getPath();
                })
                .compose(RxUtils.ioToMainObservable())
                .subscribe(path -> {
                    record.setFilePath(path);
                    // 200 only on success. Any throw in the callable, including from
                    // newRecordDataFile, ends in 500.
                    callback.onStatusChanged(200, path);
                }, throwable -> callback.onStatusChanged(500, throwable.getMessage())));
    }
}
