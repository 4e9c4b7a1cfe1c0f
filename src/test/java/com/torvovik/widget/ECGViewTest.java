/*
 * Checks ECGView's static scaling helpers against hand-worked numbers. It then drives a real view
 * through device parameters, layout, two samples and a draw, and compares the scale and rows it
 * computed with the same helpers. The device and layout must come before the draw, because the
 * expected scale is derived from the 1000 px width.
 */
package com.torvovik.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.torvovik.device.TorvovikDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ECGView's paper scale: time and voltage to pixels, the grid and the frame rate.
 */
@RunWith(RobolectricTestRunner.class)
public class ECGViewTest {

    @Test
    public void samplesScaleWithGainSpeedAndSampling() {
        // 25 mm/s at 10 px/mm is 250 px/s: one pixel per sample at 250 Hz, 0.78125 at 320 Hz
        assertEquals(1f, ECGView.xStep(25f, 10f, 250), 1e-6f);
        assertEquals(0.78125f, ECGView.xStep(25f, 10f, 320), 1e-6f);
        // 10 mm/mV at 10 px/mm: 1 mV (1000 units) is 100 px, twice that at 20 mm/mV
        assertEquals(100f, ECGView.yScale(10f, 10f, 1000f) * 1000f, 1e-4f);
        assertEquals(200f, ECGView.yScale(20f, 10f, 1000f) * 1000f, 1e-4f);
        // whole 5 mm squares: 1080 px at 2.625 (16.5 px/mm) is 65 mm, 1000 px at 2.0 is 75
        assertEquals(65, ECGView.gridCountFor(1080f, 2.625f));
        // 1080 / 16.5 is 65.45 mm, which becomes 65, so a partial square at the edge is dropped.
        assertEquals(75, ECGView.gridCountFor(1000f, 2f));
    }

    @Test
    public void frameRateDividesTheSampling() {
        // Each expected rate divides its sampling rate: 200/40 is 5, 320/40 is 8, 64/32 is 2,
        // 250/25 is 10 and 500/25 is 20.
        assertEquals(40, ECGView.frameRateFor(200));
        assertEquals(40, ECGView.frameRateFor(320));
        assertEquals(32, ECGView.frameRateFor(64));
        assertEquals(25, ECGView.frameRateFor(250));
        assertEquals(25, ECGView.frameRateFor(500));
    }

    @Test
    public void drawnViewScalesByItsGridAndDevice() {
        ECGView view = new ECGView(RuntimeEnvironment.getApplication());
        view.setECGParams(TorvovikDevice.createFromName("JalsaNor 8L"));
        // The expected pixels per millimetre below are computed from this 1000 px width.
        view.layout(0, 0, 1000, 600);
        view.addValue(100, 1);
        view.addValue(100, 13);
        // Drawing into a real bitmap canvas leaves scale and passages filled for the checks below.
        view.draw(new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)));

        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // Calling gridCountFor here makes the expectation follow whatever density Robolectric
        // reports rather than a fixed value.
        float pxPerMm = 1000f / ECGView.gridCountFor(1000f, density);
        // samples per pixel: the 8L's 64 Hz over 25 mm/s; one row for each of its 12 leads
        assertEquals(64f / (25f * pxPerMm), view.scale, 1e-4f);
        assertEquals(12, view.passages.size());
        // Only one of the two added values lands in the first row.
        assertEquals(1, view.passages.get(0).getData().size());
    }
}
