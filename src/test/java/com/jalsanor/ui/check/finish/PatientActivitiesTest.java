/*
 * Drives the patient screens of the check finish flow under Robolectric and reads the results from
 * the app's ObjectBox store and the event bus. The first test takes one patient through add, pick
 * and edit, in that order. The record the add screen stores is the one the list must show and the
 * edit screen must update, so these steps depend on each other and cannot be split into separate
 * tests. The second test stores a patient directly and checks only how the list row shows it. The
 * click helper paces each save so that the button's limit of one click a second does not swallow a
 * click.
 */
package com.jalsanor.ui.check.finish;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.en.jalsanor.R;
import com.jalsanor.base.App;
import com.jalsanor.db.entity.PatientInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.EventBus;
import app.me.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PatientActivitiesTest {

    /**
     * Patients: one added (after a missing name and a missing sex were refused), picked from the
     * list, and edited, each as the check finish screen opens them; the pick is posted as the
     * select_patient event.
     */
    @Test
    public void addsListsPicksAndEditsPatient() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // A null patient extra opens the screen for a new patient rather than for an edit.
        ModifyPatientActivity add = Robolectric.buildActivity(ModifyPatientActivity.class,
                new Intent(app, ModifyPatientActivity.class).putExtra(CheckFinishActivity.EXTRA_PATIENT_INFO, (PatientInfo) null)).setup().get();
        // Nothing is filled in yet, so the name check is the first to refuse the save.
        click(add, R.id.commit);
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.firstname_et)).setText("Grace");
        ((EditText) add.findViewById(R.id.lastname_et)).setText("Hopper");
        click(add, R.id.commit);
        assertEquals("Select a sex", ShadowToast.getTextOfLatestToast());

        ((android.view.View) SignedIn.find(add.getWindow().getDecorView(), "Female").getParent()).performClick();
        add.findViewById(R.id.birthdayText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 11 is December and the birthday set is 9 December
        // 1956.
        picker.updateDate(1956, 11, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.idle();
        ((EditText) add.findViewById(R.id.idcard_et)).setText("ID-42");
        click(add, R.id.commit);
        // A save that succeeds closes the screen, and the store then holds exactly this one
        // patient.
        assertTrue(add.isFinishing());
        List<PatientInfo> stored = app.getBoxStore().boxFor(PatientInfo.class).getAll();
        assertEquals(1, stored.size());
        assertEquals("Hopper", stored.get(0).getSecondName());
        // The Female choice is stored as 2, the same value the list test sets to get a "Female"
        // row.
        assertEquals(2, stored.get(0).getSex());
        assertEquals("ID-42", stored.get(0).getIdCard());
        assertTrue(stored.get(0).getBirthDay() != 0);

        // The event is cleared first, so the id compared below can only come from the pick made on
        // this list.
        EventBus.getInstance().getEvent("select_patient", PatientInfo.class).setValue(null);
        PatientListActivity list = Robolectric.buildActivity(PatientListActivity.class).setup().visible().get();
        SignedIn.idle();
        TextView row = SignedIn.find(list.getWindow().getDecorView(), "Grace");
        assertNotNull(row);
        ((android.view.View) row.getParent().getParent()).performClick();
        assertEquals(stored.get(0).getId(), EventBus.getInstance().getEvent("select_patient", PatientInfo.class).getValue().getId());
        assertTrue(list.isFinishing());

        ModifyPatientActivity edit = Robolectric.buildActivity(ModifyPatientActivity.class,
                new Intent(app, ModifyPatientActivity.class).putExtra(CheckFinishActivity.EXTRA_PATIENT_INFO, stored.get(0))).setup().get();
        EditText firstName = edit.findViewById(R.id.firstname_et);
        assertEquals("Grace", firstName.getText().toString());
        ((EditText) edit.findViewById(R.id.address_et)).setText("Arlington");
        click(edit, R.id.commit);
        stored = app.getBoxStore().boxFor(PatientInfo.class).getAll();
        // There is still only one row after the save, so the edit updated the stored patient
        // instead of adding a second one.
        assertEquals(1, stored.size());
        assertEquals("Arlington", stored.get(0).getAddress());
        // The id card was not touched on the edit screen and is kept through the save.
        assertEquals("ID-42", stored.get(0).getIdCard());
    }

    /**
     * The patient list's row shows the patient's name in the name text and sex and age in the age
     * text.
     */
    @Test
    public void listRowShowsNameAndSexAge() {
        App app = (App) RuntimeEnvironment.getApplication();
        PatientInfo patient = new PatientInfo();
        patient.setFirstName("Grace");
        patient.setSecondName("Hopper");
        patient.setSex(2);
        app.getBoxStore().boxFor(PatientInfo.class).put(patient);
        PatientListActivity list = Robolectric.buildActivity(PatientListActivity.class).setup().visible().get();
        SignedIn.idle();
        assertEquals("Grace Hopper", ((TextView) list.findViewById(R.id.nameText)).getText().toString());
        // No birthday is set here, so only the sex at the start of the age text is checked and not
        // the age after it.
        assertTrue(((TextView) list.findViewById(R.id.ageText)).getText().toString().startsWith("Female "));
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        // the save button takes one click a second
        Thread.sleep(1100);
        // The callers check the toast, the finishing state or the store right after this, so each
        // check sees the effect of this click.
        activity.findViewById(id).performClick();
        SignedIn.idle();
    }
}
