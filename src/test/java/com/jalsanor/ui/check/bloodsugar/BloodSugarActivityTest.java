/*
 * Drives the blood sugar check from the check tab against a glucose meter. The connect screen
 * waits for the meter's reading and finishes, and the result screen it started shows the value in
 * mmol/L with the meal choices and the saved history. One test follows a reading through to the
 * saved record and into the next check's history. The other shows that a meter error leaves the
 * connect screen waiting.
 */
package com.jalsanor.ui.check.bloodsugar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.check.CheckTab;
import com.jalsanor.ui.check.SpotCheck;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import app.config.DeviceType;
import app.me.SignedIn;
import standin.ble.BluetoothHost;
import standin.ble.GlucoseMeter;
import standin.ble.Peripherals;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarActivityTest {
    /**
     * Both measurements in a test use this meter; each setReading call replaces the reading it
     * will send.
     */
    private final GlucoseMeter meter = (GlucoseMeter) Peripherals.create("BeneCheck TC-B");

    /**
     * From the check tab the meter's reading opens the result screen.
     */
    private BloodSugarActivity measure(int value, Calendar time) throws Exception {
        meter.setReading(GlucoseMeter.GLUCOSE, value, time);
        BloodSugarConnectActivity connect = SpotCheck.open(2, "Blood sugar", meter, BloodSugarConnectActivity.class);
        // The connect screen finishes once it has a reading; CheckTab.next then opens the screen
        // it started and idles the main looper.
        BluetoothHost.await(connect::isFinishing);
        return CheckTab.next(BloodSugarActivity.class);
    }

    /**
     * A glucose reading of 112 (mg/dL) shows as 6.2 mmol/L and the icon opens the glucose
     * reference ranges; with "2 hours after a meal" chosen Done saves it at the meter's time, and
     * the next check lists it in the history.
     */
    @Test
    public void measuresChoosesTheMealAndListsTheHistory() throws Exception {
        Calendar time = Calendar.getInstance();
        time.set(2024, Calendar.MARCH, 5, 7, 40, 0);
        // Clearing the milliseconds makes the time exact, so the saved created time can be
        // compared with equals.
        time.set(Calendar.MILLISECOND, 0);
        BloodSugarActivity activity = measure(112, time);
        RecyclerView list = activity.binding.list;
        // 112 mg/dL divided by 18 is 6.22 mmol/L, shown rounded to 6.2.
        assertEquals("6.2", ((TextView) list.getChildAt(0).findViewById(R.id.value)).getText().toString());
        assertNotNull(SpotCheck.find(list, "mmol/L"));
        // On this first check the history is still empty.
        assertNotNull(SpotCheck.find(list, "No records yet"));
        SignedIn.click(activity, list.getChildAt(0).findViewById(R.id.icon));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(SpotCheck.find(prompt.getWindow().getDecorView(), "Fasting: 3.9 to 6.1 mmol/L"));
        prompt.dismiss();
        SignedIn.click(activity, "2 hours after a meal");
        // Only the chosen meal is selected afterwards; Fasting is not.
        assertTrue(SpotCheck.find(list, "2 hours after a meal").isSelected());
        assertFalse(SpotCheck.find(list, "Fasting").isSelected());
        shadowOf(activity).clickMenuItem(R.id.done);
        LocalRecord record = SpotCheck.submitSpotCheck();
        assertEquals(DeviceType.GLU.getCode(), record.getType());
        // The record keeps the meter's own reading time, not the time it was saved.
        assertEquals(time.getTimeInMillis(), record.getCreatedTime());
        JSONObject ext = new JSONObject(record.getExt());
        assertEquals(2, ext.getInt("type"));
        // The shown 6.2 is stored multiplied by 1000.
        assertEquals(6200, ext.getInt("value"));
        // Compares the whole record file byte for byte.
        assertArrayEquals(new byte[]{2, 0, 112, 0}, Files.readAllBytes(Paths.get(record.getFilePath())));

        // A second check within the same test, whose history now lists the record saved above.
        list = measure(90, Calendar.getInstance()).binding.list;
        // 90 mg/dL divided by 18 is 5.0 mmol/L, shown as 5 with no trailing zero.
        assertEquals("5", ((TextView) list.getChildAt(0).findViewById(R.id.value)).getText().toString());
        // The history row is the parent of the text showing the saved 6.2; its meal and unit must
        // be in that same row.
        View row = (View) SpotCheck.find(list, "6.2").getParent();
        assertNotNull(SpotCheck.find(row, "2 hours after a meal"));
        assertNotNull(SpotCheck.find(row, "mmol/L"));
    }

    /**
     * The meter's error status is not shown: the screen keeps waiting for a reading.
     */
    @Test
    public void keepsWaitingAfterTheMetersError() throws Exception {
        // The meter sends error status 4 in place of a reading.
        meter.setError(4);
        BloodSugarConnectActivity connect = SpotCheck.open(2, "Blood sugar", meter, BloodSugarConnectActivity.class);
        SpotCheck.await(connect, "Waiting for the measurement");
        // Gives the meter time to send more. The screen must still be open and waiting, with no
        // next screen started.
        BluetoothHost.run(2000);
        assertFalse(connect.isFinishing());
        assertNotNull(SpotCheck.find(connect.getWindow().getDecorView(), "Waiting for the measurement"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
