/*
 * Runs the screen shown after a measurement, where the user picks symptoms, types a note and
 * submits the result for the patient or account shown. The intent must carry a device and a check
 * item, and a LocalRecord is created when none is passed. That one record is filled in place by
 * observers of the account and selected-patient events and by the file and PDF steps. Submit makes
 * sure the raw session file and a report exist, then hands the record to the view model, opens its
 * detail screen and closes. The view model exists only after onRenderFinish, so listeners and
 * submit depend on that call having run.
 */
package com.jalsanor.ui.check.finish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import app.config.DeviceType;
import app.databinding2.CheckFinishBinding;
import app.api.AccountManager;
import app.api.EventBus;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.pdf.BloodPressureReportGenerator;
import com.torvovik.pdf.BloodSugarPdfWriter;
import com.torvovik.pdf.BodyFatPdfWriter;
import com.torvovik.pdf.PdfReportGenerator;
import com.en.jalsanor.R;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.PatientInfo;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.ui.me.ModifyAccountInfoActivity;
import com.jalsanor.ui.record.LocalRecordDetailActivity;
import com.jalsanor.utils.GlideHelper;
import com.jalsanor.utils.KeyboardUtils;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.utils.PatientUtils;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.widget.toast.ToastUtils;

import app.util2.Md5Utils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 体征检测完成
 */

public class CheckFinishActivity extends BaseActivity<CheckFinishBinding> {
    /**
     * Public because it is also the key used to hand the selected patient to
     * ModifyPatientActivity.
     */
    public static final String EXTRA_PATIENT_INFO = "PATIENT_INFO";
    private static final String EXTRA_TORVOVIK_DEVICE = "TORVOVIK_DEVICE";
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";
    private static final String EXTRA_LOCAL_RECORD = "LOCAL_RECORD";

    private TorvovikDevice device;
    private CheckItem checkItem;
    private CheckFinishAdapter adapter;
    private LocalRecord localRecord;
    private CheckFinishViewModel viewModel;
    private String base64Data;
    /**
     * Keeps the last Base64 text published on "receiver_Base64"; a null value is ignored, so an
     * earlier string is kept.
     */
    private final Observer<String> base64Observer =v -> {
        if (v == null) return;
        base64Data = v;
    };

    /**
     * Builds the body fat report from this record plus stored body fat history, and sets the
     * record's PDF path only once the write succeeds, so a repeat submit generates it again after
     * a failed write.
     */
    private Observable<Boolean> generateBodyFatPdf(String reportSavePath) {
        BodyFatPdfWriter generator = new BodyFatPdfWriter(this, reportSavePath);
        generator.setPatientInfo(
                NameUtils.getFullName(this, localRecord.getFirstName(), localRecord.getSecondName()),
                PatientUtils.getAge(localRecord.getBirthDay()),
                PatientUtils.getSexName(this, localRecord.getSex()),
                localRecord.getIdCard(),
                localRecord.getAddress(),
                localRecord.getContactInfo(),
                device.getName(),
                null,
                localRecord.getCreatedTime()
        ).setMeasurement(RecordUtils.toBodyFatPdfData(localRecord)).setHistory(viewModel.loadBodyFatRecords());
        // The write runs synchronously when this method is called, not when the returned
        // Observable is subscribed; the Observable only carries the result.
        boolean written = generator.writeToFile();
        if (written) localRecord.setPdfPath(reportSavePath);
        return Observable.just(written);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * 点击提交
     */
    private void submit() {
        // Trial accounts and records without a patient skip this check; otherwise both names and a
        // valid sex are required, so a patient with a first name but an empty second name is
        // stopped here with a toast.
        if (!AccountManager.getInstance().isTrial2() && localRecord.isHasPatient()
                && (TextUtils.isEmpty(localRecord.getFirstName())
                || TextUtils.isEmpty(localRecord.getSecondName())
                || !PatientUtils.isValidSex(localRecord.getSex()))) {
            ToastUtils.show(this, R.string.check_finish_patient_info_complete);
            return;
        }

        // The work runs inside the Single's create body, which subscribes the zip. Loading is
        // shown when the outer chain is subscribed and is hidden by the inner chain's completion
        // or error handler. ensureFileSaved is called before generatePdf because arguments are
        // evaluated left to right, so the record's file path is already set when ensurePdfDataFile
        // reads sampled bytes for check types 9 and 10. The zip yields true only when both writes
        // succeeded: saved true with PDF false gives false and an error toast.
        addDisposable(Single.create(emitter -> addDisposable(
                Observable.zip(
                        ensureFileSaved(),
                        generatePdf(),
                        (fileSaved, pdfSuccess) -> pdfSuccess && fileSaved
                ).compose(RxUtils.ioToMainObservable()).doOnComplete(() -> binding.submitButton.hideLoading()).subscribe(success -> saveAndFinish(success)
                        , error -> {
                            error.printStackTrace();
                            ToastUtils.show(this, R.string.error);
                            binding.submitButton.hideLoading();
                        })
        )).compose(RxUtils.ioToMainSingle())
                .doOnSubscribe(e -> binding.submitButton.showLoading())
                .doOnError(e -> onNetWorkError(e))
                .doFinally(() -> binding.submitButton.hideLoading()).subscribe());
    }

    /**
     * 保存记录并销毁页面
     *
     * @param success 保存结果
     */
    private void saveAndFinish(boolean success) {
        if (success) {
            // getSelectedItems builds a new list on each call, so appending the free text here
            // leaves the adapter's state untouched.
            List<String> checks = adapter.getSelectedItems();
            String input = binding.inputEt.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                checks.add(input);
            }
            // Device name, check type and MAC are stamped on the record before saving, so the
            // stored row and the upload both carry them.
            localRecord.setCondition(checks);
            localRecord.setDeviceName(device.getName());
            localRecord.setCheckType(checkItem.getCheckType());
            localRecord.setDeviceMac(device.getAddress());
            // saveRecord assigns the database id to this record, so the detail screen opened below
            // receives the saved id.
            viewModel.saveRecord(localRecord);
            viewModel.updateCheckTime(checkItem);
            device.finishMeasurement();
            EventBus.getInstance().getEvent("check_complete", Boolean.class).postValue(true);
            // An ECG device's record opens in the native detail; the others show their report.
            LocalRecordDetailActivity.start(this, localRecord, device.isSupportedDevice());
            finish();
        } else {
            ToastUtils.show(this, R.string.error);
        }
    }

    private byte[] getDeviceData() {
        // Check types 9 and 10 read sampled bytes back from the saved record file, so they need
        // ensureFileSaved to have set the path; every other type uses the device's in-memory
        // session bytes.
        switch (checkItem.getCheckType()) {
            case 9:
            case 10:
                return RecordUtils.readDeviceSampleBytes(device, localRecord.getFilePath());
            default:
                return device.getSessionBytes();
        }
    }

    /**
     * 弹出确认退出的提示框
     */
    private void confirmExit() {

        // The positive button calls the superclass back handling directly; calling the overridden
        // onBackPressed would only show this dialog again.
        new MaterialDialog.Builder(this).title(R.string.prompt).content(R.string.check_finish_back_prompt).positiveText(R.string.yes).negativeText(R.string.no)
                .onPositive((dialog, which) ->
                        super.onBackPressed()).show();
    }

    /**
     * 保存记录文件，完成后按检测类型处理
     */
    private void prepareRecordFile() {
        // ensureFileSaved runs while the wrapper is built; the wrapper completes whether or not
        // the write returned true, and then processByType computes the md5 for the check type.
        addDisposable(Single.create(e ->
                addDisposable(Observable.just(ensureFileSaved()).compose(RxUtils.ioToMainObservable())
                        .doOnComplete(() -> processByType(checkItem.getCheckType())).subscribe())
        ).compose(RxUtils.ioToMainSingle())
                .doOnSubscribe(e -> binding.submitButton.showLoading())
                .doOnError(e -> onNetWorkError(e))
                .subscribe());

        //1秒后恢复按钮状态
        addDisposable(Observable.empty().delay(1000, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMainObservable())
                .doOnSubscribe(r -> binding.submitButton.showLoading())
                .doOnComplete(() -> binding.submitButton.hideLoading())
                .subscribe());
    }

    /**
     * 按检测类型计算文件md5并发送给设备
     */
    public void processByType(int checkType) {
        // Check types 1, 3 and 4 hash the whole file, while 9 and 10 hash a sampled read; for any
        // other type nothing is computed and transferFile is not called. transferFile acts only
        // for the two JalsaNor UN device names.
        String md5 = null;
        switch (checkType) {
            case 1:
            case 3:
            case 4:
                md5 = computeRawFileMd5();
                viewModel.transferFile(md5);
                break;
            case 9:
            case 10:
                md5 = computeSampledFileMd5();
                viewModel.transferFile(md5);

                break;
        }
    }

    /**
     * 计算采样后文件的md5并保存到记录
     */
    public String computeSampledFileMd5() {
        // Uses the device's sampling setting, so the same file can give a different hash from
        // computeRawFileMd5; the value is also stored on the record.
        String calculatedMd5 = Md5Utils.md5HexSampled(localRecord.getFilePath(), device.getSampling());
        localRecord.setFileMd5(calculatedMd5);
        return calculatedMd5;
    }

    /**
     * 计算本地文件的md5并保存到记录
     */
    public String computeRawFileMd5() {
        try {
            Md5Utils.readFileBytes(localRecord.getFilePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The hash is taken over the file at the record's path and stored on the record, so the
        // saved record carries it.
        String md5 = Md5Utils.md5HexOfPath(localRecord.getFilePath());
        localRecord.setFileMd5(md5);
        return md5;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // The device, check item and optional record all come from the extras that start() writes.
        if (getIntent() != null) {
            device = getIntent().getParcelableExtra(EXTRA_TORVOVIK_DEVICE);
            checkItem = getIntent().getParcelableExtra(EXTRA_CHECK_ITEM);
            localRecord = getIntent().getParcelableExtra(EXTRA_LOCAL_RECORD);
        }
        // Without a device or check item nothing on the screen can be built, so the activity
        // closes before any layout is set.
        if (device == null || checkItem == null) {
            finish();
            return;
        }

        if (localRecord == null) {
            localRecord = new LocalRecord();

            // A new record gets its type resolved from the check item and the device together.
            localRecord.setType(RecordUtils.resolveRecordType(checkItem, device).getCode());

            localRecord.setDevices_type(RecordUtils.getDeviceTypeCode(device.getName()));


        } else {
            // A passed-in record also gets its device type recomputed from the current device
            // name, overwriting any stored value.
            localRecord.setDevices_type(RecordUtils.getDeviceTypeCode(device.getName()));
        }
        setContentView(R.layout.activity_check_finish);
        setUpToolbar(binding.toolbarBinding.appBar, R.string.patient_info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // The factory is needed because the view model's constructor takes the device and check
        // item, which the default provider cannot supply.
        CheckFinishViewModel.CheckFinishViewModelFactory factory = new CheckFinishViewModel.CheckFinishViewModelFactory(getApplication(), device, checkItem);
        viewModel = ViewModelProviders.of(this, factory).get(CheckFinishViewModel.class);
        // The symptom adapter must exist before listeners run, because saveAndFinish reads it on
        // submit.
        setupSymptomList();
        setupListeners();
    }

    /**
     * localRecord may be null; onCreated then builds a fresh record.
     */
    public static void start(Context context, TorvovikDevice device, CheckItem checkItem, @Nullable LocalRecord localRecord) {
        Intent intent = new Intent(context, CheckFinishActivity.class);
        intent.putExtra(EXTRA_TORVOVIK_DEVICE, device);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        intent.putExtra(EXTRA_LOCAL_RECORD, localRecord);
        context.startActivity(intent);
    }
    /**
     * 生成体检pdf
     */
    private Observable<Boolean> generateBeneCheckPdf(String reportSavePath) {
        // The report variant is 1 by default, 3 for cholesterol and 2 for uric acid, and the
        // history rows are loaded for the same record type.
        int reportType = 1;
        if (localRecord.getType()== DeviceType.Cholesterol.getCode()){
            reportType=3;
        }else if (localRecord.getType() ==DeviceType.Uric_Acid.getCode()){
            reportType=2;
        }
        BloodSugarPdfWriter generator = new BloodSugarPdfWriter(
                this,
                reportSavePath, reportType);
        generator.setPatientInfo(
                NameUtils.getFullName(this, localRecord.getFirstName(), localRecord.getSecondName()),
                PatientUtils.getAge(localRecord.getBirthDay()),
                PatientUtils.getSexName(this, localRecord.getSex()),
                localRecord.getIdCard(),
                localRecord.getAddress(),
                localRecord.getContactInfo(),
                device.getName(),
                null,
                localRecord.getCreatedTime()
        ).setResultData(RecordUtils.toBloodSugarPdfData(this,localRecord))
                .setRecords(viewModel.loadBloodSugarRecords(this,DeviceType.fromCode(localRecord.getType())));
        // The record's PDF path is set only on success, so a failed write is attempted again on
        // the next submit.
        boolean written = generator.generate();
        if (written) localRecord.setPdfPath(reportSavePath);
        return Observable.just(written);
    }

    /**
     * 生成血压pdf
     */
    private Observable<Boolean> generateBloodPressurePdf(String reportSavePath) {
        // Adds blood pressure history from the last year up to today to the current reading before
        // writing.
        BloodPressureReportGenerator generator = new BloodPressureReportGenerator(
                this,
                reportSavePath);
        generator.setPatientInfo(
                NameUtils.getFullName(this, localRecord.getFirstName(), localRecord.getSecondName()),
                PatientUtils.getAge(localRecord.getBirthDay()),
                PatientUtils.getSexName(this, localRecord.getSex()),
                localRecord.getIdCard(),
                localRecord.getAddress(),
                localRecord.getContactInfo(),
                device.getName(),
                null,
                localRecord.getCreatedTime()
        ).setCurrentData(RecordUtils.toBloodPressurePdfData(localRecord))
                .setHistory(viewModel.loadBloodPressureRecords());
        boolean written = generator.generate();
        if (written) localRecord.setPdfPath(reportSavePath);
        return Observable.just(written);
    }
    /**
     * 生成血氧pdf
     */
    private Observable<Boolean> generateBloodOxygenPdf(String reportSavePath) {
        // The history is the 40 newest blood oxygen records.
        PdfReportGenerator generator = new PdfReportGenerator(
                this,
                reportSavePath);
        generator.setPatientInfo(
                NameUtils.getFullName(this, localRecord.getFirstName(), localRecord.getSecondName()),
                PatientUtils.getAge(localRecord.getBirthDay()),
                PatientUtils.getSexName(this, localRecord.getSex()),
                localRecord.getIdCard(),
                localRecord.getAddress(),
                localRecord.getContactInfo(),
                device.getName(),
                null,
                localRecord.getCreatedTime()
        ).setLatestReading(RecordUtils.toBloodOxygenPdfData(localRecord))
                .setRecords(viewModel.loadBloodOxygenRecords());
        boolean written = generator.generatePdf();
        if (written) localRecord.setPdfPath(reportSavePath);
        return Observable.just(written);
    }


    private Observable<Boolean> generatePdf() {
        // Once a PDF path is set, a repeat submit skips generation and reports success.
        if (!TextUtils.isEmpty(localRecord.getPdfPath())) return Observable.just(true);
        String pdfSavePath = RecordUtils.getDevicePdfPath(this, device);
        // For unsupported devices the name picks a generator: exact names for the MEDXING models
        // and "KS M6100P", and a substring match for "BeneCheck"; "MEDXING-SpO2" and "KS M6100P"
        // both produce the blood oxygen report. Supported devices, and unsupported ones whose name
        // matches none of these, fall through to writing the raw data file.
        if (!device.isSupportedDevice()) {
            if(device.getName().equals("MEDXING-SpO2")){
                return generateBloodOxygenPdf(pdfSavePath);
            } else if (device.getName().contains("BeneCheck")) {
                return generateBeneCheckPdf(pdfSavePath);
            }else if (device.getName().equals("MEDXING-NIBP")){
                return generateBloodPressurePdf(pdfSavePath);
            }else if (device.getName().equals("MEDXING-BMI")){
                return generateBodyFatPdf(pdfSavePath);
            } else if (device.getName().equals("KS M6100P")) {
                return generateBloodOxygenPdf(pdfSavePath);
            }
        }
        return ensurePdfDataFile();
    }

    private void refreshProfile() {
        // The fields come from whichever of the account or selected-patient observers last wrote
        // to the record.
        String profilePath = localRecord.getProfilePath();
        String firstName = localRecord.getFirstName();
        String lastName = localRecord.getSecondName();
        int sex = localRecord.getSex();
        long birthDay = localRecord.getBirthDay();
        GlideHelper.with(this).load(profilePath)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop().into(binding.successIcon);
        binding.resultText.setText(NameUtils.getFullName(this, firstName, lastName));
        int age = PatientUtils.getAge(birthDay);
        // Shows the sex name followed by the age through a plural resource, so an age of 1 and an
        // age of 30 can use different wording.
        binding.titleText.setText(String.format("%s %s",
                PatientUtils.getSexName(this, sex), getResources().getQuantityString(R.plurals.account_age_format, age, age)));
    }


    /**
     * 判断PDF信息，路径为空则写入原始数据
     */
    private Observable<Boolean> ensurePdfDataFile() {
        // An already-set data path counts as success; getDeviceData may read the record file, so
        // ensureFileSaved must have run first for check types 9 and 10.
        if (!TextUtils.isEmpty(localRecord.getPdfDataPath())) return Observable.just(true);
        File file = RecordUtils.newDevicePdfDataFile(this, device);
        boolean written = RecordUtils.writeBytes(getDeviceData(), file);
        if (written) localRecord.setPdfDataPath(file.getPath());
        return Observable.just(written);
    }

    /**
     * 路径为空则创建记录文件并写入设备数据
     */
    private Observable<Boolean> ensureFileSaved() {
        // The session bytes are written whatever the check type; the path is set only when the
        // write succeeds, so a failed save is tried again on the next submit.
        if (!TextUtils.isEmpty(localRecord.getFilePath())) return Observable.just(true);
        File file = RecordUtils.newRecordDataFile(this, device);
        boolean written = RecordUtils.writeBytes(device.getSessionBytes(), file);
        if (written) localRecord.setFilePath(file.getPath());
        return Observable.just(written);
    }

    private void setupSymptomList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // Wrapping lets the symptom items flow onto as many lines as they need.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CheckFinishAdapter(
                Arrays.asList(getResources().getStringArray(R.array.symptoms_list)));
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        viewModel.getAccountLiveData().observe(this, account -> {
            if (account != null) {
                // Each account emission stamps the user id and account details on the record, then
                // redraws the header.
                localRecord.setUid(account.getUser().getId());
                localRecord.putAccount(account.getUser());
                refreshProfile();
            }
        });
        binding.resultIcon.setOnClickListener(v -> {
            // With no patient the icon opens the user's own account editor; otherwise it opens the
            // patient editor with the patient currently held by the "select_patient" event.
            if (!localRecord.isHasPatient()) {
                ModifyAccountInfoActivity.start(this);
            } else {
                startActivity(new Intent(this, ModifyPatientActivity.class).
                        putExtra(EXTRA_PATIENT_INFO, (Parcelable) EventBus.getInstance().getEvent("select_patient", PatientInfo.class).getValue()));
            }
        });
        binding.shareIcon.setOnClickListener(v ->
                viewModel.getAccountLiveData().postValue(viewModel.getAccountLiveData().getValue()));
        KeyboardUtils.attachKeyboardLayout(this, (visible, height) -> {
            if (visible) {
                //将scrollview滑到底部，方便输入框的展示
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        addDisposable(setOnClick(binding.submitButton, 2000L)
                .subscribe(v -> submit()));
        EventBus.getInstance().getEvent("select_patient", PatientInfo.class)
                .observe(this, patientInfo -> {
                    if (patientInfo != null) {
                        // A selected patient's details are copied onto the record, and the header
                        // is redrawn.
                        localRecord.putPatient(patientInfo);
                        refreshProfile();
                    }
                });
        EventBus.getInstance().getEvent("receiver_Base64", String.class)
                .observe(this, base64Observer);
        // Draws the header once from the record's current fields, before any event arrives.
        refreshProfile();
    }
}
