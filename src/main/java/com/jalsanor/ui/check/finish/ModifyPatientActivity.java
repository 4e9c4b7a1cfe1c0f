package com.jalsanor.ui.check.finish;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.api.EventBus;
import app.databinding2.ActivityModifyPatientBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.App;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.db.entity.PatientInfo;
import com.jalsanor.utils.PatientUtils;
import com.jalsanor.widget.toast.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Adds a patient, or edits the one passed in CheckFinishActivity.EXTRA_PATIENT_INFO. The patient is
 * stored on this device and posted as the select_patient event, so the check finish screen takes
 * it for the record.
 */
public class ModifyPatientActivity extends BaseActivity<ActivityModifyPatientBinding> {
    private ModifyPatientViewModel viewModel;
    /**
     * The patient being edited; null until saved when a new one is added.
     */
    private PatientInfo patientInfo;

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_patient);
        setUpToolbar(binding.toolbar.toolbar, R.string.patient_info);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(ModifyPatientViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        patientInfo = getIntent().getParcelableExtra(CheckFinishActivity.EXTRA_PATIENT_INFO);
        if (patientInfo != null) {
            showPatient(patientInfo);
        }

        addDisposable(setOnClick(binding.saveButton)
                .subscribe(v -> save()));
    }

    /**
     * Fills the form. The binding's field names follow the layout's slots: phoneEdit holds the
     * first name, emailEdit the second name, addressEdit the ID card, birthdayEdit the contact and
     * nameEdit the address.
     */
    private void showPatient(PatientInfo patient) {
        binding.phoneEdit.setText(patient.getFirstName());
        binding.emailEdit.setText(patient.getSecondName());
        binding.addressEdit.setText(patient.getIdCard());
        binding.birthdayEdit.setText(patient.getContactInfo());
        binding.nameEdit.setText(patient.getAddress());
        viewModel.getSex().set(patient.getSex());
        // A birthday of 0 means none was entered, so the field stays empty.
        if (patient.getBirthDay() > 0) {
            viewModel.getBirthday().set(DateFormat.format(getString(R.string.birthday_format), patient.getBirthDay()).toString());
        }
    }

    /**
     * Both name parts and the sex are needed, as the check finish screen asks for them before a
     * record is submitted; the other fields may stay empty.
     */
    private void save() {
        String firstName = binding.phoneEdit.getText().toString();
        String secondName = binding.emailEdit.getText().toString();
        int sex = viewModel.getSex().get();
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(secondName)) {
            ToastUtils.showWarning(this, R.string.patient_name_cannot_null);
            return;
        }
        if (!PatientUtils.isValidSex(sex)) {
            ToastUtils.showWarning(this, R.string.patient_sex_cannot_null);
            return;
        }

        PatientInfo patient = patientInfo == null ? new PatientInfo() : patientInfo;
        patient.setFirstName(firstName);
        patient.setSecondName(secondName);
        patient.setSex(sex);
        patient.setBirthDay(parseBirthday(viewModel.getBirthday().get(), patient.getBirthDay()));
        patient.setIdCard(binding.addressEdit.getText().toString());
        patient.setContactInfo(binding.birthdayEdit.getText().toString());
        patient.setAddress(binding.nameEdit.getText().toString());
        // put assigns the id of a new patient, so a second save updates the same row.
        ((App) getApplication()).getBoxStore().boxFor(PatientInfo.class).put(patient);
        patientInfo = patient;

        EventBus.getInstance().getEvent("select_patient", PatientInfo.class).setValue(patient);
        ToastUtils.showSuccess(this, R.string.patient_info_saved);
        finish();
    }

    /**
     * The view model keeps the birthday as the text shown, in the birthday_format pattern; it is
     * read back here as milliseconds. An empty text keeps the previous value.
     */
    private long parseBirthday(@Nullable String text, long previous) {
        if (TextUtils.isEmpty(text)) {
            return previous;
        }
        try {
            return new SimpleDateFormat(getString(R.string.birthday_format), Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return previous;
        }
    }
}
