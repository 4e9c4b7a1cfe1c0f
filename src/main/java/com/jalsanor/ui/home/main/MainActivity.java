/*
 * Hosts the five home pages in a ViewPager kept in step with a bottom navigation bar, and sets up
 * app-wide background work once loading completes. Unless the account is a trial, it binds the
 * message-pull and upload services. It also registers a receiver for time zone and Bluetooth state
 * changes, listens on the EventBus for finished checks, network upload permission and downloaded
 * APKs, and requests config and version data. The bound flags, the forever observer and the
 * receiver are released in onDestroy. A further path looks up ObjectBox version records and
 * DownloadManager to offer installing an APK that was already downloaded.
 */
package com.jalsanor.ui.home.main;

import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.api.AccountManager;
import app.api.ApiClient;
import app.api.EventBus;
import app.api.SetupHelper;
import app.databinding2.MainActivityBinding;

import com.afollestad.materialdialogs.MaterialDialog;

import com.en.jalsanor.R;
import com.jalsanor.base.App;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.Config;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.VersionInfo;
import com.jalsanor.db.entity.VersionRecord;
import com.jalsanor.db.entity.VersionRecord_;
import com.jalsanor.network.RxUtils;
import com.jalsanor.network.upload.UploadService;
import com.jalsanor.network.upload.UploadServiceConnection;
import com.jalsanor.ui.message.PullUpdateMessageService;
import com.jalsanor.ui.updateapp.UpdateDialog;
import com.jalsanor.utils.StatusBarUtils;
import com.jalsanor.utils.UpdateChecker;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

public class MainActivity extends BaseActivity<MainActivityBinding>
        implements ViewPager.OnPageChangeListener {
    private static final String TIMEZONE_ACTION = "android.intent.action.TIMEZONE_CHANGED";
    /**
     * Set from bindService's result so onDestroy unbinds only connections that were actually
     * bound; both stay false for trial accounts.
     */
    private boolean serviceBound;
    private boolean uploadBound;
    private final ServiceConnection serviceConnection = new MainServiceConnection(MainActivity.this);
    private UploadServiceConnection uploadConnection;
    private SystemEventReceiver systemReceiver;
    private IntentFilter receiverFilter;
    private HomeViewModel viewModel;

    /**
     * Forwards the network upload permission to the upload service. The null checks cover an empty
     * event value and the trial case, where uploadConnection is never created; a RemoteException
     * from the call is only printed.
     */
    private Observer<Boolean> networkUploadObserver = allow -> {
        if (allow != null && uploadConnection != null) {
            try {
                uploadConnection.setUploadEnabled(allow);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Page indexes that must match the fragment order in MainPagerAdapter, because getPageIndex
     * maps menu items to pages by these numbers.
     */
    private final int tabCheck = 0;
    private final int tabRecord = 1;
    private final int tabActivity = 2;
    private final int tabHealth = 3;
    private final int tabMe = 4;

    private void bindPullUpdateService() {
        if (!AccountManager.getInstance().isTrial2()) {
            serviceBound = bindService(new Intent(this, PullUpdateMessageService.class),
                    serviceConnection, BIND_AUTO_CREATE);
        }
    }

    private void bindUploadService() {
        if (!AccountManager.getInstance().isTrial2()) {
            uploadConnection = new UploadServiceConnection(getApplication());
            uploadBound = bindService(UploadService.newIntent(this, SetupHelper.getLanguageConfig()),
                    uploadConnection, BIND_AUTO_CREATE);
        }
    }

    @SuppressWarnings("SpellCheckingInspection") private void observeDownloadApk() {
        addDisposable(ApiClient.getInstance().getVersionUpdate2(49).compose(RxUtils.ioToMainObservable())
                .subscribe(UpdateChecker.getInstance()::handleVersionResult,
                        Throwable::printStackTrace));
        // Observed with this activity as lifecycle owner, so the install prompt only arrives while
        // the activity is active and stops once it is destroyed.
        EventBus.getInstance().getEvent("download_apk_successful", Uri.class)
                .observe(MainActivity.this, UpdateChecker.getInstance()::showInstallDialog);
    }

    private void observeCheckComplete() {
        EventBus.getInstance().getEvent("check_complete", Boolean.class)
                .observe(this, complete -> {
                    if (complete != null && complete) {
                        binding.viewPager.setCurrentItem(1);
                    }
                });
    }

    private void registerSystemReceiver() {
        systemReceiver = new SystemEventReceiver();
        // Only the time zone and Bluetooth state actions are registered with this receiver.
        receiverFilter = new IntentFilter(TIMEZONE_ACTION);
        receiverFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(systemReceiver, receiverFilter);
    }

    private void checkVersion() {
        // The version response is ignored and only errors are printed; SystemEventReceiver calls
        // this again after a time zone change.
        addDisposable(viewModel.fetchVersion().compose(RxUtils.ioToMainObservable()).subscribe(result -> {},
                throwable -> throwable.printStackTrace()));
    }

    private void initPages() {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit of 5 with five pages keeps every page alive, so fragments such as HealthFragment
        // keep their cached data when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(5);
        // The empty reselect listener makes tapping the current item do nothing instead of running
        // the selected listener again.
        binding.bottomNavigationView.setOnNavigationItemReselectedListener(menuItem -> {});
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            int page = getPageIndex(item.getItemId());
            binding.viewPager.setCurrentItem(page, false);
            return true;
        });
    }

    private void observeNetworkUpload() {
        // observeForever has no lifecycle owner, so onDestroy must remove networkUploadObserver to
        // stop receiving events.
        EventBus.getInstance().getEvent("network_upload_allowed", Boolean.class)
                .observeForever(networkUploadObserver);
    }

    private void unregisterSystemReceiver() {
        if (systemReceiver != null) {
            unregisterReceiver(systemReceiver);
        }
    }

    @SuppressWarnings("CheckResult") private void loadConfig() {
        addDisposable(ApiClient.getInstance().fetchConfig().compose(RxUtils.ioToMainObservable())
                .subscribe((Config config) -> ApiClient.getInstance().saveConfig(config),
                        Throwable::printStackTrace));
    }

    @Override public void onBackPressed() {
        // As the task root, the activity is sent to the background instead of finishing, so
        // returning to the app resumes it as it was.
        if (this.isTaskRoot()) {
            this.moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onCreated(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override protected void onDestroy() {
        if (serviceBound) {
            unbindService(serviceConnection);
        }
        if (uploadBound) {
            unbindService(uploadConnection);
        }
        // Pairs with observeNetworkUpload; without this removal the forever observer, which
        // references this activity, would keep receiving events after destruction.
        EventBus.getInstance().getEvent("network_upload_allowed", Boolean.class)
                .removeObserver(networkUploadObserver);
        unregisterSystemReceiver();
        super.onDestroy();
    }

    @SuppressWarnings("CheckResult") @Override protected void onLoadComplete() {
        // Scoped to this activity, so HealthFragment, which asks for the activity-scoped instance,
        // shares this same view model.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        registerSystemReceiver();
        //noinspection ConstantConditions
        UpdateChecker.getOrCreate(this, getSupportFragmentManager());
        bindPullUpdateService();
        bindUploadService();
        observeCheckComplete();
        observeNetworkUpload();
        checkVersion();
        observeDownloadApk();
    }

    @Override public void onPageScrolled(int position, float positionOffset,
                                         int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {
        // Keeps the bottom bar in step with swipes, which relies on menu item positions matching
        // page indexes.
        binding.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }

    @Override public void onPageScrollStateChanged(int state) {

    }

    @Override protected void onRenderFinish(Bundle savedInstanceState) {
        loadConfig();
        initPages();
    }

    @Override public void setStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP
        // FLAG_ACTIVITY_NEW_TASK
        // FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(872448000);
        // Starts with custom zoom-in and zoom-out animations.
        context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context,
                R.anim.activity_zoom_in, R.anim.activity_zoom_out).toBundle());
    }

    /**
     * Opens the main screen in a new task, so every screen is built again, e.g. with a new
     * language.
     */
    public static void restart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @SuppressWarnings("SpellCheckingInspection") private void showUpdateDialog(Uri downloadUri) {
        // Not cancelable, so the user must choose install or cancel; install hands the downloaded
        // file URI to installApk.
        new MaterialDialog.Builder(this).title(R.string.find_new_version)
                .content(R.string.app_download_complete).positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    // 安装下载好的安装包
                    installApk(downloadUri);
                }).negativeText(R.string.cancel).cancelable(false).build().show();
    }

    private void installApk(Uri downloadUri) {
        // The install request first shows a rationale dialog about allowing unknown apps; OK
        // resumes the request through the executor and cancel aborts it.
        AndPermission.with(this).install().file(new File(downloadUri.getPath()))
                .rationale((context1, file, executor) -> new MaterialDialog.Builder(this)
                        .title(R.string.request_permission)
                        .content(Html.fromHtml(getString(R.string.install_unkown_apps)))
                        .positiveText(R.string.ok).negativeText(R.string.cancel)
                        .onPositive((dialog, which) -> executor.execute())
                        .onNegative((dialog, which) -> executor.cancel()).build()
                        .show()).start();
    }

    private void handleVersionResult(
            @NonNull HttpResult<VersionInfo> result) {
        VersionInfo info = result.getEntity();
        if (info == null) {
            return;
        }
        // Records are keyed by the string form of the VersionInfo; with no record for it, the
        // update dialog is shown.
        VersionRecord record =
                ((App) getApplication()).getBoxStore().boxFor(VersionRecord.class).query()
                        .equal(VersionRecord_.key, info.toString()).build().findUnique();
        if (record == null) {
            UpdateDialog.newInstance(info).showDialog(getSupportFragmentManager());
        } else {
            // A record whose download id is zero or below leads to nothing.
            if (record.getDownloadId() > 0) {
                checkDownloadStatus(record);
            }
        }
    }

    private void checkDownloadStatus(@NonNull VersionRecord record) {
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(record.getDownloadId());
        Cursor cursor = manager.query(query);
        if (!cursor.moveToFirst()) {
            // 已经被删除不需要再提示更新了
            cursor.close();
            return;
        }
        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        // Only a successful download whose local file still exists leads to the install prompt;
        // the cursor is closed on every path.
        if (cursor.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
            String localUri =
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
            Uri uri = Uri.parse(localUri);
            if (new File(uri.getPath()).exists()) {
                showUpdateDialog(uri);
            }
        }
        cursor.close();
    }

    private int getPageIndex(int itemId) {
        switch (itemId) {
            case R.id.home_activity:
                return tabActivity;
            case R.id.home_check:
                return tabCheck;
            case R.id.home_health:
                return tabHealth;
            case R.id.home_me:
                return tabMe;
            case R.id.home_record:
                return tabRecord;
            default:
                // Unknown menu ids fall back to the check page.
                return tabCheck;
        }
    }

    class SystemEventReceiver extends BroadcastReceiver {
        @SuppressWarnings("SwitchIntDef") @Override
        public void onReceive(Context context, Intent intent) {
            if (TIMEZONE_ACTION.equals(intent.getAction())) {
                // 时区发生改变后重新请求
                checkVersion();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra reads as 0; other states, such as turning on or turning off,
                // reach the default branch and post nothing.
                int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (status) {
                    case BluetoothAdapter.STATE_ON:
                        // Subscribers to bluetooth_state get true when the adapter turns on and
                        // false when it turns off.
                        EventBus.getInstance().getEvent("bluetooth_state", Boolean.class)
                                .postValue(true);
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        EventBus.getInstance().getEvent("bluetooth_state", Boolean.class)
                                .postValue(false);
                        break;
                    default:
                        break;
                }
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) {
                // ACL events are ignored
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(intent.getAction())) {
                // ACL events are ignored
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                // ACL events are ignored
            }
        }
    }
}
