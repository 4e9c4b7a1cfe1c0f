package com.jalsanor.ui.check.finish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import app.api.RecordUploadManager;
import app.api.SetupHelper;
import app.databinding2.ActivityLocalRecordNativeDetailBinding;
import app.me.SignedIn;
import standin.ble.EcgPeripheral;
import standin.ble.Peripherals;

@RunWith(RobolectricTestRunner.class)
public class CheckFinishActivityTest {
    private final EcgPeripheral recorder = (EcgPeripheral) Peripherals.create("JalsaNor STD");

    /**
     * After a check: a patient without a sex is refused, one complete is taken; the record is kept
     * with the patient and the symptom entered, and opened in the ECG detail, which draws the
     * recorder's samples from the record's file.
     */
    @Test
    public void keepsTheRecordForThePatientAndShowsItsEcg() throws Exception {
        SetupHelper.setSavedEcgDuration(1);
        SetupHelper.setEcgRecordDuration(3);
        recorder.getHeart().setHeartRate(66).setAmplitude(1.2);
        CheckingActivity checking = SpotCheck.open(1, "Arrhythmia", recorder, CheckingActivity.class);
        for (int i = 0; i < 100 && !checking.isFinishing(); i++) {
            CheckTab.live(200);
        }
        patient("Ada", "Lovelace", 0);
        patient("Grace", "Hopper", 2);
        CheckFinishActivity finish = Screens.next(CheckFinishActivity.class);

        choose(finish, "Ada");
        finish.binding.submitButton.performClick();
        SignedIn.idle();
        assertEquals("Complete the patient information first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RecordUploadManager.getInstance().getBox().count());

        choose(finish, "Grace");
        assertEquals("Grace Hopper", finish.binding.resultText.getText().toString());
        finish.binding.inputEt.setText("Palpitations");
        Thread.sleep(2100);
        finish.binding.submitButton.performClick();
        LocalRecordDetailActivity detail = Screens.next(LocalRecordDetailActivity.class);
        LocalRecord record = RecordUploadManager.getInstance().getBox().getAll().get(0);
        assertTrue(record.isHasPatient());
        assertEquals("Hopper", record.getSecondName());
        assertEquals("JalsaNor STD", record.getDeviceName());
        assertEquals("Palpitations", record.getCondition());

        ActivityLocalRecordNativeDetailBinding binding = (ActivityLocalRecordNativeDetailBinding) detail.binding;
        SignedIn.await(() -> shownOrEmpty(binding.ecgView) > 0);
        CheckingActivityTest.assertWave(recorder.sent(1), CheckingActivityTest.shown(binding.ecgView, 1),
                checking.binding.getViewModel().getDevice().getBatteryLevel());
    }

    private static void patient(String first, String second, int sex) {
        PatientInfo patient = new PatientInfo();
        patient.setFirstName(first);
        patient.setSecondName(second);
        patient.setSex(sex);
        ((App) RuntimeEnvironment.getApplication()).getBoxStore().boxFor(PatientInfo.class).put(patient);
    }

    /**
     * Picks the patient in the list the finish screen opens.
     */
    private static void choose(CheckFinishActivity finish, String name) {
        finish.binding.contentLayout.performClick();
        PatientListActivity list = Screens.next(PatientListActivity.class);
        SignedIn.idle();
        ((android.view.View) SignedIn.find(list.getWindow().getDecorView(), name).getParent().getParent()).performClick();
        SignedIn.idle();
    }

    private static int shownOrEmpty(ECGView view) {
        try {
            return CheckingActivityTest.shown(view, 1).size();
        } catch (Exception e) {
            return 0;
        }
    }
}
