package com.jalsanor.ui.check.bodyfat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.graphics.Canvas;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.check.SpotCheck;
import com.jalsanor.ui.home.HomeTabs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.config.DeviceType;
import standin.ble.BmiScale;
import standin.ble.Peripherals;

@RunWith(RobolectricTestRunner.class)
public class BodyFatScaleActivityTest {
    /**
     * One scale per test instance; each test sets a reading or a refusal before opening the
     * screen.
     */
    private final BmiScale scale = (BmiScale) Peripherals.create("MEDXING-BMI");

    /**
     * From the check tab: the scale's weight shows; saving asks for the height first; with 175 cm
     * entered the BMI shows (23.31, the normal band marked) and the record is saved.
     */
    @Test
    public void weighsShowsTheBmiAndSavesIt() throws Exception {
        // The 71.4 kg set here is what the tip text is expected to show once the reading arrives.
        scale.setReading(71.4, 480);
        BodyFatScaleActivity activity = SpotCheck.open(16, "Body fat", scale, BodyFatScaleActivity.class);
        SpotCheck.await(activity, "Measurement complete");
        HomeTabs.idle();
        assertEquals("71.4kg", activity.binding.tipText.getText().toString());
        assertEquals("Enter your height", activity.binding.valueText.getText().toString());
        activity.binding.saveButton.performClick();
        // Saving without a height only shows a toast and starts no activity.
        assertEquals("Enter your height", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        activity.binding.valueText.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("175");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeTabs.idle();
        assertEquals("175.0cm", activity.binding.valueText.getText().toString());
        // 71.4 / 1.75² = 71.4 / 3.0625 = 23.314…, shown with two decimals as 23.31.
        assertEquals("23.31", activity.binding.titleText.getText().toString());
        // The marker over the second of four bands (normal): x 150 on a 400 px bar.
        activity.binding.degreeView.layout(0, 0, 400, 200);
        Canvas canvas = new Canvas();
        activity.binding.degreeView.draw(canvas);
        // The shadow canvas describes the drawing calls made on it, so the check is a text match
        // on the point's x coordinate, with the description as the failure message.
        assertTrue(shadowOf(canvas).getDescription(), shadowOf(canvas).getDescription().contains("Point(150.0,"));

        activity.binding.saveButton.performClick();
        LocalRecord record = SpotCheck.submitSpotCheck();
        assertEquals(DeviceType.Body_Fat_Scale.getCode(), record.getType());
        JSONObject ext = new JSONObject(record.getExt());
        assertEquals(71.4, ext.getDouble("weight"), 0.01);
        // Height is stored in centimetres, exactly as entered.
        assertEquals(175, ext.getDouble("height"), 0.01);
        // Weight and height in hundredths, low byte first: 7140 and 17500.
        assertArrayEquals(new byte[]{(byte) 0xE4, 0x1B, 0x5C, 0x44},
                Files.readAllBytes(Paths.get(record.getFilePath())));
    }

    /**
     * A scale that refuses to send its data: the screen says the data could not be had.
     */
    @Test
    public void showsARefusedDataRequest() throws Exception {
        // The scale answers the data request with this GATT status instead of a reading.
        scale.setRefusal(BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION);
        BodyFatScaleActivity activity = SpotCheck.open(16, "Body fat", scale, BodyFatScaleActivity.class);
        SpotCheck.await(activity, "Could not get the data");
        // No reading arrived, so the weight stays at 0.0.
        assertEquals("0.0kg", activity.binding.tipText.getText().toString());
    }

    /**
     * A height that is only a decimal point is refused with a warning.
     */
    @Test
    public void refusesABareDecimalPointHeight() throws Exception {
        BodyFatScaleActivity activity = SpotCheck.open(16, "Body fat", scale, BodyFatScaleActivity.class);
        activity.binding.valueText.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A lone "." is rejected: the same prompt appears as a toast, and the height label keeps
        // its prompt.
        dialog.getInputEditText().setText(".");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeTabs.idle();
        assertEquals("Enter your height", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter your height", activity.binding.valueText.getText().toString());
    }
}
