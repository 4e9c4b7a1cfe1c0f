/*
 * Drives the blood oxygen screen from the check tab against an SpO2 oximeter opened through
 * SpotCheck, checking live readings, the saved record, a refused data request and a dropped link.
 * The screen's Rx computation timers run on a TestScheduler that is installed after the screen
 * opens. The live helper moves that clock forward together with the device, so seconds pass in a
 * fixed, repeatable way. tearDown resets RxJavaPlugins so one test's scheduler handler does not
 * leak into the next.
 */
package com.jalsanor.ui.check.bloodoxygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.check.SpotCheck;
import com.jalsanor.ui.home.HomeTabs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.config.DeviceType;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.ble.BluetoothHost;
import standin.ble.Peripherals;
import standin.ble.SpO2Oximeter;

@RunWith(RobolectricTestRunner.class)
public class BloodOxygenActivityTest {
    /**
     * JUnit makes a new test instance for each test, so a reading or refusal set on this oximeter
     * stays within one test.
     */
    private final SpO2Oximeter oximeter = (SpO2Oximeter) Peripherals.create("MEDXING-SpO2");
    // The screen's second count, run by the test.
    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        // Removes the computation scheduler handler the tests install, so later tests in the same
        // JVM get the real computation scheduler again.
        RxJavaPlugins.reset();
    }

    /**
     * From the check tab: SpO2, pulse rate and perfusion follow the oximeter each second, the
     * finish button shows after 30 s, and finishing saves the readings and their averages.
     */
    @Test
    public void showsTheReadingsLiveAndSavesThem() throws Exception {
        // Every reading the oximeter sends is SpO2 96, pulse 72 and perfusion 3.45; the shown and
        // saved values below all come from these.
        oximeter.setReading(96, 72, 3.45, 12);
        BloodOxygenActivity activity = SpotCheck.open(7, "Blood oxygen", oximeter, BloodOxygenActivity.class);
        // This is installed only after the screen is open. RxJavaPlugins consults the handler each
        // time the computation scheduler is looked up, so timers started from here on run on the
        // test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        BloodOxygenViewModel viewModel = activity.viewModel;
        List<String> readings = new ArrayList<>();
        // Logs each reading the view model emits as SpO2/pulse, so the file size below can be
        // checked against the number of readings.
        viewModel.getData().observeForever(data -> readings.add(data.getBloodOxygen() + "/" + data.getPulseRate()));
        assertEquals(View.INVISIBLE, activity.binding.finishButton.getVisibility());
        live(viewModel::isDataReady);
        assertTrue(readings.size() >= 3);
        // Every emitted reading matches the one fixed reading, so none was altered on the way.
        assertTrue(readings.stream().allMatch("96/72"::equals));
        assertEquals("Data received", activity.binding.statusText.getText().toString());
        assertEquals("3.45", activity.binding.perfusionText.getText().toString());
        // The scales draw their numbers on a canvas rather than holding them as text, so texts()
        // reads back what they drew.
        assertTrue(texts(activity.binding.bloodOxygenScale).contains("96"));
        assertTrue(texts(activity.binding.pulseRateScale).contains("72"));
        assertEquals(View.VISIBLE, activity.binding.finishButton.getVisibility());

        activity.binding.finishButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LocalRecord record = SpotCheck.submitSpotCheck();
        assertEquals(DeviceType.Blood_Oxygen.getCode(), record.getType());
        JSONObject ext = new JSONObject(record.getExt());
        assertEquals(96, ext.getInt("bloodOxygen"));
        assertEquals(72, ext.getInt("pulse"));
        // Each reading as its 54 bytes: pulse rate, SpO2, perfusion x 1000, 50 pleth points.
        byte[] file = Files.readAllBytes(Paths.get(record.getFilePath()));
        // Each reading takes 1 byte of pulse, 1 byte of SpO2, 2 bytes of perfusion and 50 pleth
        // points, 54 bytes in all. For example, 30 readings give a 1620-byte file.
        assertEquals(readings.size() * 54, file.length);
        assertEquals(72, file[0]);
        assertEquals(96, file[1]);
        // Perfusion 3.45 x 1000 = 3450 = 0x0D7A, stored low byte first, so file[2] is 0x7A and
        // file[3] is 0x0D. Masking with 0xFF keeps the signed bytes from turning into negative
        // ints.
        assertEquals(3450, (file[2] & 0xFF) | (file[3] & 0xFF) << 8);
    }

    /**
     * An oximeter that refuses to send its data: the screen says the data could not be had.
     */
    @Test
    public void showsARefusedDataRequest() throws Exception {
        // The oximeter answers the data request with this standard GATT status instead of sending
        // data.
        oximeter.setRefusal(BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION);
        BloodOxygenActivity activity = SpotCheck.open(7, "Blood oxygen", oximeter, BloodOxygenActivity.class);
        SpotCheck.await(activity, "Could not get the data");
        // No reading was ever posted, so the live data still holds nothing.
        assertNull(activity.viewModel.getData().getValue());
    }

    /**
     * The oximeter going out of range: the screen says so and its seconds stop.
     */
    @Test
    public void stopsCountingWhenTheLinkDrops() throws Exception {
        BloodOxygenActivity activity = SpotCheck.open(7, "Blood oxygen", oximeter, BloodOxygenActivity.class);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        MutableLiveData<Long> countdown = activity.viewModel.getCountdown();
        // Runs until the screen has counted at least 5 seconds, so a count that stopped can be
        // told apart from one that never started.
        live(() -> countdown.getValue() != null && countdown.getValue() >= 5);
        oximeter.dropLink();
        SpotCheck.await(activity, "Disconnected");
        String shown = activity.binding.countdownView.getText().toString();
        // Moves the Rx clock 10 s past the drop and then flushes the main looper; if the countdown
        // were still running, its text would have changed.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        HomeTabs.idle();
        assertEquals(shown, activity.binding.countdownView.getText().toString());
        assertEquals("Disconnected", activity.binding.statusText.getText().toString());
    }

    /**
     * Runs both clocks on, 100 ms a step, until the condition holds.
     */
    private void live(BooleanSupplier condition) throws InterruptedException {
        // Each attempt moves the screen's Rx clock 100 ms, lets the device run and then checks the
        // condition; BluetoothHost.await repeats attempts until the condition holds.
        BluetoothHost.await(() -> {
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            BluetoothHost.run(90);
            return condition.getAsBoolean();
        });
    }

    private static List<String> texts(View view) {
        // Drawing into a plain Canvas lets Robolectric's ShadowCanvas record every drawText call;
        // the texts are collected in the order they were recorded.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }
}
