package com.jalsanor.ui.check.finish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.base.App;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.PatientInfo;
import com.jalsanor.ui.check.CheckTab;
import com.jalsanor.ui.check.SpotCheck;
import com.jalsanor.ui.check.ing.CheckingActivity;
import com.jalsanor.ui.check.ing.CheckingActivityTest;
import com.jalsanor.ui.record.LocalRecordDetailActivity;
import com.torvovik.widget.ECGView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import app.api.RecordUploadManager;
import app.api.SetupHelper;
import app.databinding2.ActivityLocalRecordNativeDetailBinding;
import app.me.SignedIn;
import standin.ble.EcgPeripheral;
import standin.ble.Peripherals;

@RunWith(RobolectricTestRunner.class)
public class CheckFinishActivityTest {
    /**
     * Created by name; the heart settings below shape the samples that are later compared with the
     * detail view's wave.
     */
    private final EcgPeripheral recorder = (EcgPeripheral) Peripherals.create("JalsaNor STD");

    /**
     * After a check: a patient without a sex is refused; one added through the patient list's add
     * action (not before a name is entered) is listed and taken; the record is kept with the
     * patient and the symptom entered, and opened in the ECG detail, which draws the
     * recorder's samples from the record's file.
     */
    @Test
    public void keepsTheRecordForThePatientAndShowsItsEcg() throws Exception {
        // Short saved and record durations, so the check can end within the loop limit below.
        SetupHelper.setSavedEcgDuration(1);
        SetupHelper.setEcgRecordDuration(3);
        recorder.getHeart().setHeartRate(66).setAmplitude(1.2);
        CheckingActivity checking = SpotCheck.open(1, "Arrhythmia", recorder, CheckingActivity.class);
        // Feeds up to 100 steps of 200 ms of live data and stops as soon as the check activity
        // finishes itself.
        for (int i = 0; i < 100 && !checking.isFinishing(); i++) {
            CheckTab.live(200);
        }
        // Stored straight in the box with sex 0; the submit below refuses this patient.
        patient("Ada", "Lovelace", 0);
        CheckFinishActivity finish = Screens.next(CheckFinishActivity.class);

        pick(list(finish).get(), "Ada");
        finish.binding.submitButton.performClick();
        SignedIn.idle();
        assertEquals("Complete the patient information first", ShadowToast.getTextOfLatestToast());
        // A refused submit stores no record in the upload box.
        assertEquals(0, RecordUploadManager.getInstance().getBox().count());

        ActivityController<PatientListActivity> list = list(finish);
        shadowOf(list.get()).clickMenuItem(R.id.add_patient);
        ModifyPatientActivity add = Screens.next(ModifyPatientActivity.class);
        // Saving with empty fields first must bring up the name warning.
        add.binding.saveButton.performClick();
        SignedIn.idle();
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
        add.binding.phoneEdit.setText("Grace");
        add.binding.emailEdit.setText("Hopper");
        ((View) SignedIn.find(add.getWindow().getDecorView(), "Female").getParent()).performClick();
        Thread.sleep(1100);
        add.binding.saveButton.performClick();
        SignedIn.idle();
        // back on the list, which the patient screen covered
        list.pause().stop().restart().resume();
        pick(list.get(), "Grace");
        assertEquals("Grace Hopper", finish.binding.resultText.getText().toString());
        finish.binding.inputEt.setText("Palpitations");
        Thread.sleep(2100);
        finish.binding.submitButton.performClick();
        LocalRecordDetailActivity detail = Screens.next(LocalRecordDetailActivity.class);
        // The only stored record, since the earlier refused submit stored none.
        LocalRecord record = RecordUploadManager.getInstance().getBox().getAll().get(0);
        assertTrue(record.isHasPatient());
        assertEquals("Hopper", record.getSecondName());
        assertEquals("JalsaNor STD", record.getDeviceName());
        assertEquals("Palpitations", record.getCondition());

        ActivityLocalRecordNativeDetailBinding binding = (ActivityLocalRecordNativeDetailBinding) detail.binding;
        // Waits until the ECG view has drawn samples; shownOrEmpty counts a failed read as zero,
        // so the wait simply tries again.
        SignedIn.await(() -> shownOrEmpty(binding.ecgView) > 0);
        // Compares the samples the recorder sent with those the view shows, using the ad unit of
        // the device from the check screen.
        CheckingActivityTest.assertWave(recorder.sent(1), CheckingActivityTest.shown(binding.ecgView, 1),
                checking.binding.getViewModel().getDevice().getAdUnit());
    }

    /**
     * Puts a patient directly into the app's box store, without going through the patient screens.
     */
    private static void patient(String first, String second, int sex) {
        PatientInfo patient = new PatientInfo();
        patient.setFirstName(first);
        patient.setSecondName(second);
        patient.setSex(sex);
        ((App) RuntimeEnvironment.getApplication()).getBoxStore().boxFor(PatientInfo.class).put(patient);
    }

    /**
     * The patient list the finish screen opens.
     */
    private static ActivityController<PatientListActivity> list(CheckFinishActivity finish) {
        // Clicking the content area starts the patient list, but Robolectric only records that
        // intent, so the list is built from it and set up here.
        finish.binding.contentLayout.performClick();
        ActivityController<PatientListActivity> list = Robolectric.buildActivity(PatientListActivity.class,
                Screens.nextIntent(PatientListActivity.class)).setup();
        SignedIn.idle();
        return list;
    }

    private static void pick(PatientListActivity list, String name) {
        SignedIn.idle();
        ((View) SignedIn.find(list.getWindow().getDecorView(), name).getParent().getParent()).performClick();
        SignedIn.idle();
    }

    /**
     * Returns 0 while the view has nothing to read yet, instead of letting the wait fail on an
     * exception.
     */
    private static int shownOrEmpty(ECGView view) {
        try {
            return CheckingActivityTest.shown(view, 1).size();
        } catch (Exception e) {
            return 0;
        }
    }
}
