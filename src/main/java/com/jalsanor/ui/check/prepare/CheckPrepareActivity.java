/*
 * Screen shown before a check: it resolves the check item, scans for devices through
 * CheckPrepareViewModel and lists them under a header that holds an image banner. A device opens
 * on a tap, or automatically the first time the device list changes, preferring one whose name and
 * address match a bound device. Opening applies the ECG filter setting, asks the view model to
 * connect and starts the measurement screen chosen by check type, then finishes this screen unless
 * the device is unsupported. Scanning starts on a permission grant while the screen is at least
 * started, and it stops in onStop.
 */
package com.jalsanor.ui.check.prepare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import app.databinding2.ActivityCheckPrepareBinding;
import app.databinding2.CheckPrepareRvItemHeadBinding;

import com.torvovik.device.TorvovikDevice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.jalsanor.R;
import com.jalsanor.adapter.DeviceSelectAdapter;
import com.jalsanor.base.BaseBleActivity;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.check.bloodoxygen.BloodOxygenActivity;
import com.jalsanor.ui.check.bloodpressure.BloodPressureActivity;
import com.jalsanor.ui.check.bloodsugar.BloodSugarConnectActivity;
import com.jalsanor.ui.check.bodyfat.BodyFatScaleActivity;
import com.jalsanor.ui.check.ing.CheckingActivity;
import com.jalsanor.ui.check.ing.CheckingActivityNLead;
import com.jalsanor.ui.check.ing.CheckingHolterActivity;
import com.jalsanor.ui.check.ing.CheckingIschemiaActivity;
import com.jalsanor.ui.check.ing.CheckingSeatCoverActivity;
import com.jalsanor.ui.check.offline.OffLineECGActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.AppSettings;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.widget.DividerItemDecoration;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckPrepareActivity extends BaseBleActivity<ActivityCheckPrepareBinding> {
    private static final String EXTRA_CHECK_ITEM_TYPE = "CHECK_ITEM_TYPE";
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";

    /**
     * Latest bound devices, read inside the device observer; may still be null when the first
     * devices arrive.
     */
    private List<AlreadyBoundDeviceEntity> boundDevices;

    private CheckPrepareViewModel viewModel;
    private DeviceSelectAdapter deviceAdapter;
    private CheckPrepareRvItemHeadBinding headBinding;
    private CheckItem checkItem;
    /**
     * Allows a single automatic open per activity instance; taps on list items ignore it.
     */
    private boolean autoOpenTried;

    public static void start(Context context, CheckItem checkItem) {
        context.startActivity(createIntent(context, checkItem));
    }

    /**
     * Sends a fixed server address parameter with code 102 to the device; the outcome goes to
     * CheckPrepareWriteListener.
     */
    final void configureServer(TorvovikDevice mDevice) {
        Map<String, String> serverAddress = new HashMap<>();
        serverAddress.put("server_address", "https://wwww.baidu.com");
        mDevice.setParamsModeListener(serverAddress, 102, new CheckPrepareWriteListener(this));
    }

    private void startScan() {
        viewModel.startScan();
    }

    private void loadBanner() {
        // Each banner model is a drawable resource id, set directly on the ImageView.
        headBinding.banner.loadImage((banner, model, view, position) -> ((ImageView) view).setImageResource((Integer) model));
        // Icons are fetched on an I/O thread and given to the banner on the main thread; the
        // subscription is registered through addDisposable.
        addDisposable(
                Single.create((SingleOnSubscribe<List>) (emitter) -> emitter.onSuccess(viewModel.getCheckIcons()))
                        .compose(RxUtils.ioToMainSingle())
                        .subscribe((Consumer<List>) list -> {
                            headBinding.banner.setData(R.layout.activity_check_prepare_banner_layout, list, null);
                            headBinding.banner.setAutoPlayAble(true);
                        }));
    }

    private void observeDevices() {
        // Bound devices are only cached here; they take effect the next time the device list
        // changes.
        viewModel.getBoundDevices().observe(this, (bound) -> boundDevices = bound);
        viewModel.getDevices().observe(this, (devices) -> {
            if (devices == null || devices.isEmpty()) return;
            // Rows may have been added, so the whole list including the header is refreshed.
            deviceAdapter.notifyDataSetChanged();
            binding.recyclerView.smoothScrollToPosition(deviceAdapter.getItemCount());
            // With bound devices known, only a scanned device whose name and address both match a
            // bound entry opens automatically, and nothing opens if none match. Without bound
            // devices the first scanned device opens. Example: bound (A, addr1) and scanned [B, A
            // at addr1] opens A.
            if (boundDevices != null && !boundDevices.isEmpty()) {
                for (int i = 0; i < devices.size(); i++) {
                    TorvovikDevice device = devices.get(i);
                    for (int x = 0; x < boundDevices.size(); x++) {
                        AlreadyBoundDeviceEntity entity = boundDevices.get(x);
                        if (entity.getName().equals(device.getName()) && device.getAddress().equals(entity.getAddress())) {
                            if (!autoOpenTried) {
                                autoOpenTried = true;
                                openCheckActivity(device);
                            }
                            return;
                        }
                    }
                }
                return;
            } else if (!devices.isEmpty() && !autoOpenTried) {
                autoOpenTried = true;
                openCheckActivity(devices.get(0));
            }
        });
    }

    /**
     * Tells the user the device must be updated; the positive button only closes the dialog.
     */
    private void showUpdateDialog() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.title(R.string.prompt)
                .content(R.string.check_dialog_prepare_update_device)
                .positiveText(R.string.check_dialog_prepare_okay)
                .onPositive((shownDialog, action) -> {
                })
                .show();
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_prepare);

        // Takes the parcelable check item first, then falls back to the integer type from
        // createIntentByType; -1 means no type was given. With neither, the screen finishes before
        // any view model exists.
        if (getIntent() != null) {
            checkItem = getIntent().getParcelableExtra(EXTRA_CHECK_ITEM);
            final int checkItemType = getIntent().getIntExtra(EXTRA_CHECK_ITEM_TYPE, -1);
            if (checkItem == null && checkItemType != -1) {
                checkItem = CheckItem.forType(checkItemType);
            }
        }
        if (checkItem == null) {
            finish();
            return;
        }


        viewModel = ViewModelProviders
                .of(this, new CheckPrepareViewModel.CheckPrepareViewModelFactory(getApplication(), checkItem))
                .get(CheckPrepareViewModel.class);
        // The view model is a lifecycle observer and receives this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);

        final String title = NameUtils.formatTitle(this, R.string.check_prepare_title, checkItem.getDescriptionRes());
        setUpToolbar(binding.toolbar.appBar, title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRenderFinish(Bundle savedInstanceState) {
        // The adapter is built on the list getDevices holds at this point; observeDevices later
        // refreshes it without passing a new list.
        deviceAdapter = new DeviceSelectAdapter(viewModel.getDevices().getValue());
        headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_check_prepare_rv_item_head, binding.recyclerView, false);
        headBinding.setViewModel(viewModel);
        headBinding.setLifecycleOwner(this);
        deviceAdapter.addHeaderView(headBinding.getRoot());
        deviceAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        // A tap opens the device directly, whatever autoOpenTried holds.
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            final TorvovikDevice device = (TorvovikDevice) adapter.getItem(position);
            openCheckActivity(device);
        });
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(DensityUtils.dp2px(this, 0.5f)));
        binding.recyclerView.setAdapter(deviceAdapter);

        // Observers and banner start only after the adapter and header exist, since both use them.
        observeDevices();
        loadBanner();
    }

    @Override
    protected void onStop() {
        // Scanning stops whenever the screen leaves the foreground, including after it finishes on
        // opening a device.
        viewModel.stopScan();
        super.onStop();
    }

    public static Intent createIntent(Context context, CheckItem checkItem) {
        final Intent intent = new Intent(context, CheckPrepareActivity.class);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        return intent;
    }

    private void setDataListener(TorvovikDevice device) {
        device.setDeviceListener(new CheckPrepareConnectListener(this));
    }

    /**
     * Passes only the check type; onCreated turns it into a check item with CheckItem.forType.
     */
    public static Intent createIntentByType(Context context, int checkItemType) {
        final Intent intent = new Intent(context, CheckPrepareActivity.class);
        intent.putExtra(EXTRA_CHECK_ITEM_TYPE, checkItemType);
        return intent;
    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> perms) {
        Log.d("Kestrel", "onPermissionGranted");
        // A grant that arrives before the screen is started does not start a scan here.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Log.d("Kestrel", "onPermissionGranted . ture");

            startScan();
        }
    }

    /**
     * Connects before choosing the measurement screen by check type; a type with no case opens
     * nothing but still finishes this screen.
     */
    private void openCheckActivity(TorvovikDevice device) {
        final boolean ecgFilter = AppSettings.getInstance().isEcgFilter();
        device.setEnabled(ecgFilter);

        viewModel.connectDevice(device);

        boolean shouldFinish = true;
        // Types 1 and 4 share CheckingActivity, 5 opens the offline ECG download screen, and 9 and
        // 10 share the branch keyed on device name.
        switch (checkItem.getCheckType()) {
            case 1:
                CheckingActivity.start(this, device, checkItem);
                break;
            case 2://血糖
                BloodSugarConnectActivity.start(this, device, checkItem);
                break;
            case 3:     /*   缺血缺氧模块*/
                CheckingIschemiaActivity.start(this, device, checkItem);
                break;
            case 4:
                CheckingActivity.start(this, device, checkItem);
                break;
            case 5:
                OffLineECGActivity.start(this, device, checkItem);
                break;
            case 7:
                BloodOxygenActivity.start2(this, device, checkItem);
                break;
            case 8:
                BloodPressureActivity.start(this, device, checkItem);
                break;
            case 9:
            case 10:
                // A device without a name falls through to the unsupported-device dialog.
                if ("JalsaNor UN+".equals(device.getName()) || "JalsaNor UN".equals(device.getName())
                        || "JalsaNor 8L".equals(device.getName()) || "MetaCor".equals(device.getName())) {
                    // Of the four accepted names, only this one goes to CheckingActivityNLead; the
                    // other three go to CheckingHolterActivity.
                    if ("JalsaNor 8L".equals(device.getName())) {
                        CheckingActivityNLead.start(this, device, checkItem);
                    } else {

                        CheckingHolterActivity.start(this, device, checkItem);
                    }
                } else {
                    // For any other name the dialog appears and this screen stays open, so another
                    // device can be picked.
                    showUpdateDialog();
                    shouldFinish = false;
                }
                break;
            case 11:
                CheckingSeatCoverActivity.start(this, device, checkItem);
                break;
            case 0x10:
                BodyFatScaleActivity.start4(this, device, checkItem);
                break;
        }
        if (shouldFinish) finish();
    }

    private void setStatusListener(TorvovikDevice device) {
        device.setRawListener(new CheckPrepareDataListener(this));
    }
}
