/*
 * Screen for retrying the signing of a saved LocalRecord: it scans for BLE devices, picks one to
 * connect to, and shows progress in a RetrySignDialog fed by the view model's step list. On
 * creation it reads the record from the intent, builds the RetrySignViewModel and registers it as
 * a lifecycle observer. onRenderFinish then sets up the device list, the upload listeners, the
 * banner and the step observer. UploadManager callbacks update the processing step, and the final
 * result arrives on the retry_sign_end event, which marks the dialog as succeeded or failed.
 */
package com.jalsanor.ui.check.prepare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.api.EventBus;
import app.api.RecordUploadManager;
import app.api.UploadManager;
import app.databinding2.ActivityCheckRetrySignBinding;
import app.databinding2.RetrySignItemBinding;
import app.dialog.RetrySignDialog;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.adapter.DeviceSelectAdapter;
import com.jalsanor.base.BaseBleActivity;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.network.RxUtils;
import com.jalsanor.network.upload.UploadStateNotifier.UploadListener;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.widget.DividerItemDecoration;
import com.jalsanor.widget.step.StepData;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RetrySignActivity extends BaseBleActivity<ActivityCheckRetrySignBinding> implements UploadListener {

    private static final String EXTRA_LOCAL_RECORD = "LOCAL_RECORD";
    private DeviceSelectAdapter adapter;
    private List<AlreadyBoundDeviceEntity> boundDevices;
    private RetrySignItemBinding headBinding;
    private RetrySignDialog loadingDialog;
    long lastBackPressTime;

    private LocalRecord localRecord;

    RetrySignViewModel viewModel;

    /**
     * Scanning starts only when the lifecycle is at least STARTED, so a permission grant that
     * arrives while the activity is stopped does not start a scan.
     */
    @Override
    public void onPermissionsAllowed(int requestWhat, List<String> permissions) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            startDeviceScan();
        }
    }

    public static void start(Context context, LocalRecord record) {
        Intent intent = new Intent(context, RetrySignActivity.class);
        intent.putExtra(EXTRA_LOCAL_RECORD, record);
        context.startActivity(intent);
    }

    /**
     * Does nothing when onCreated returned early without a view model, which happens when the
     * intent carried no record.
     */
    private void cancelUpload() {
        if (viewModel == null)
            return;
        viewModel.release();
    }

    private void observeSteps() {
        // Empty lists are skipped, including the one release() posts, so the dialog keeps the last
        // real steps.
        viewModel.getSteps().observe(this, steps -> {
            if (steps == null || steps.isEmpty())
                return;
            if (loadingDialog != null)
                loadingDialog.setStepData(steps);
        });
    }

    private void startDeviceScan() {
        viewModel.startScan();
    }

    /**
     * Both listeners are removed again in onDestroy; the loading dialog is shown at once.
     */
    private void setupUploadListeners() {
        EventBus.getInstance().getEvent("retry_sign_end", Boolean.class).observe(this, uploadEndObserver);
        UploadManager.getInstance().addListener(this);
        showLoading();
    }

    private void initBanner() {
        headBinding.banner.loadImage((banner, model, view, position) -> ((ImageView) view).setImageResource((Integer) model));
        // The icon list is built on an I/O thread and applied to the banner on the main thread
        // through RxUtils.ioToMainSingle; the subscription is registered with addDisposable.
        addDisposable(Single.create((SingleOnSubscribe<List>) emitter -> {
            emitter.onSuccess(viewModel.getCheckIcons());
        }).compose(RxUtils.ioToMainSingle()).subscribe((Consumer<List>) it -> {
            headBinding.banner.setData(R.layout.activity_check_prepare_banner_layout, it, null);
            headBinding.banner.setAutoPlayAble(true);
        }));
    }

    private void observeDevices() {
        // Keeps the latest bound-device list so the devices observer below can match scan results
        // against it.
        viewModel.getBoundDevices().observe(this, devices -> {
            boundDevices = devices;
        });

        viewModel.getDevices().observe(this, devices -> {
            if (devices == null || devices.isEmpty()) return;
            // Rows may have been added, so the whole list including the header is refreshed.
            adapter.notifyDataSetChanged();
            binding.recyclerView.smoothScrollToPosition(adapter.getItemCount());
            if (boundDevices == null || boundDevices.isEmpty()) {
                connectDevice(devices.get(0));
                return;
            }
            // Looks for the first scanned device whose name and address both equal those of a
            // bound entity. For example, with scan results [A, B] and only B bound, B is
            // connected. With no bound devices, or no match, the first scanned device is used, so
            // every non-empty list leads to a connection attempt.
            boolean found = false;
            outer:
            for (int i = 0; i < devices.size(); i++) {
                for (int j = 0; j < boundDevices.size(); j++) {
                    TorvovikDevice device = devices.get(i);
                    AlreadyBoundDeviceEntity entity = boundDevices.get(j);
                    if (device.getName().equals(entity.getName())
                            && device.getAddress().equals(entity.getAddress())) {
                        found = true;
                        connectDevice(device);
                        break outer;
                    }
                }
            }
            if (!found) {
                connectDevice(devices.get(0));
            }
        });
    }

    /**
     * A null value is ignored; true or false is passed to the dialog to show success or failure.
     */
    private final Observer<Boolean> uploadEndObserver = result -> {
        if (result == null) return;
        loadingDialog.setCompleted(result);
    };


    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new RetrySignDialog.Builder(this)
                    .setListener(new RetrySignExitListener(this))
                    .build();
        }
        loadingDialog.show();
    }


    @Override
    public void onStart(@NonNull UploadTask task) {
        viewModel.setStepState(RetrySignViewModel.STEP_PROCESSING, getString(R.string.record_upload_start),
                StepData.STATE_PROCESSING);
    }

    @Override
    public void onProgress(@NonNull UploadTask task, int progress) {
        viewModel.setStepState(RetrySignViewModel.STEP_PROCESSING, getString(R.string.record_uploading_progress_format,
                progress), StepData.STATE_PROCESSING);
    }

    /**
     * The record from RecordUploadManager replaces the view model's record, but the callback base
     * and MD5 of the current record are copied onto it first so that submitRecord sends them.
     */
    @Override
    public void onSuccess(@NonNull UploadTask task) {
        LocalRecord record = RecordUploadManager.getInstance()
                .getRecord(task.getRecordId());
        LocalRecord record1 = viewModel.getRecord();
        record.setCallBackBaseOnly(record1.getCallBackBase());
        record.setFileMd5(record1.getFileMd5());
        viewModel.setRecord(record);
        viewModel.submitRecord();
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        adapter = new DeviceSelectAdapter(viewModel.getDevices().getValue());
        headBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_check_retry_sign_rv_item_head, binding.recyclerView, false);
        headBinding.setViewModel(viewModel);
        headBinding.setLifecycleOwner(this);
        adapter.addHeaderView(headBinding.getRoot());
        adapter.openLoadAnimation(5);
        // 点击列表事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TorvovikDevice device = (TorvovikDevice) adapter.getItem(position);
            connectDevice(device);
        });
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(DensityUtils.dpToPx(this, 0.5f)));
        binding.recyclerView.setAdapter(adapter);

        // These run after the adapter and header exist, because the devices observer calls
        // notifyDataSetChanged on the adapter and initBanner writes to headBinding.
        setupUploadListeners();
        observeDevices();

        initBanner();

        observeSteps();
    }

    /**
     * Scanning is stopped before switching devices; reconnect then resets the steps and starts a
     * session on the chosen device.
     */
    private void connectDevice(TorvovikDevice device) {
        viewModel.stopScan();
        viewModel.setDevice(device);
        viewModel.reconnect();
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. With the toast shown at time t, a press at t+1500
        // cancels the upload and leaves, while a press at t+2500 shows the toast again and
        // restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show(this, R.string.checking_back_twice_press);
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        cancelUpload();
        super.onBackPressed();
    }

    /**
     * Failure and error are handled alike: the processing step shows the upload-failed error and
     * the dialog is marked failed.
     */
    @Override
    public void onFailure(@NonNull UploadTask task) {
        viewModel.setStepState(RetrySignViewModel.STEP_PROCESSING, getString(R.string.check_retry_sign_step_error_upload_fail),
                StepData.STATE_ERROR);
        loadingDialog.setCompleted(false);
    }

    @Override
    public void onError(@NonNull UploadTask task) {
        viewModel.setStepState(RetrySignViewModel.STEP_PROCESSING, getString(R.string.check_retry_sign_step_error_upload_fail),
                StepData.STATE_ERROR);
        loadingDialog.setCompleted(false);
    }

    @Override
    public void onCancel(@NonNull UploadTask task) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters what setupUploadListeners registered and releases the device before the base
        // class tears down.
        EventBus.getInstance().getEvent("retry_sign_end", Boolean.class).removeObserver(uploadEndObserver);
        cancelUpload();
        UploadManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_retry_sign);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Without a record there is nothing to retry, so the activity finishes before any view
        // model is created.
        if (getIntent() != null)
            localRecord = getIntent().getParcelableExtra(EXTRA_LOCAL_RECORD);

        if (localRecord == null) {
            finish();
            return;
        }

        // The activity itself is passed as the context, which the view model uses to resolve step
        // texts.
        viewModel = ViewModelProviders.of(this, new RetrySignViewModel.RetrySignViewModelFactory(getApplication(),
                this, localRecord)).get(RetrySignViewModel.class);

        // Registered so that ON_STOP stops the scan through the view model's stopScan.
        getLifecycle().addObserver(viewModel);

        setUpToolbar(binding.toolbar.toolbarMain, NameUtils.format(this, R.string.check_retry_sign_title));
    }
}
