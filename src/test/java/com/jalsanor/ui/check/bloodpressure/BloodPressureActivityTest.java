/*
 * Drives the blood pressure screen from the check tab against an NIBP monitor. One test follows a
 * measurement through to the saved record, and the other checks how a monitor error is shown. The
 * open helper waits for the device to be ready and then taps the retry button to start a
 * measurement, so each test begins with the monitor measuring.
 */
package com.jalsanor.ui.check.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.databinding.Observable;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.check.SpotCheck;
import com.jalsanor.ui.home.HomeTabs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.config.DeviceType;
import standin.ble.BluetoothHost;
import standin.ble.NibpMonitor;
import standin.ble.Peripherals;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureActivityTest {
    /**
     * A new monitor is made for each test instance, so a reading or error set in one test stays in
     * that test.
     */
    private NibpMonitor monitor = (NibpMonitor) Peripherals.create("MEDXING-NIBP");

    private BloodPressureActivity open() throws Exception {
        BloodPressureActivity activity = SpotCheck.open(8, "Blood pressure", monitor, BloodPressureActivity.class);
        // Waiting for "Device ready" first means the retry tap happens only once the device is
        // connected.
        SpotCheck.await(activity, "Device ready");
        activity.binding.retryButton.performClick();
        return activity;
    }

    /**
     * From the check tab: the cuff pressure follows the monitor while it measures, the reading
     * shows with its grade, and Done saves it.
     */
    @Test
    public void measuresShowsAndSavesTheReading() throws Exception {
        monitor.setReading(146, 92, 68);
        BloodPressureActivity activity = open();
        BloodPressureViewModel viewModel = activity.binding.getViewModel();
        List<Integer> shown = new ArrayList<>();
        // Logs every systolic value the view model sets, in order, while the monitor measures.
        viewModel.getSystolic().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                shown.add(viewModel.getSystolic().get());
            }
        });
        BluetoothHost.await(viewModel::hasResult);
        HomeTabs.idle();
        // The logged values must equal the monitor's pressure sequence exactly, in order, with
        // nothing dropped, repeated or added.
        assertEquals(monitor.getPressures(), shown);
        assertEquals("146", activity.binding.systolicText.getText().toString());
        assertEquals("92", activity.binding.diastolicText.getText().toString());
        assertEquals("68", activity.binding.hrText.getText().toString());
        // This is the grade the result computes for 146/92 with a pulse of 68.
        assertEquals(2, viewModel.getResult().getValue().classify());
        // Once a result is in, the button offers a new measurement again.
        assertEquals("Start measuring", activity.binding.retryButton.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.done);
        LocalRecord record = SpotCheck.submitSpotCheck();
        assertEquals(DeviceType.Blood_Pressure_Instrument.getCode(), record.getType());
        JSONObject ext = new JSONObject(record.getExt());
        assertEquals(146, ext.getInt("systolic"));
        assertEquals(92, ext.getInt("diastolic"));
        assertEquals(68, ext.getInt("hr"));
        byte[] file = Files.readAllBytes(Paths.get(record.getFilePath()));
        // 146 does not fit a signed byte, so file[4] on its own reads -110; masking with 0xFF
        // gives back 146.
        assertEquals(146, file[4] & 0xFF);
    }

    /**
     * The monitor's error status 3 (no measurement) shows as its message, and nothing can be
     * saved.
     */
    @Test
    public void showsTheMonitorsErrorStatus() throws Exception {
        // The monitor sends error status 3 in place of a reading.
        monitor.setError(3);
        BloodPressureActivity activity = open();
        SpotCheck.await(activity, "Measurement error: No measurement");
        // With only an error and no result, there is nothing that could be saved.
        assertFalse(activity.binding.getViewModel().hasResult());
    }
}
