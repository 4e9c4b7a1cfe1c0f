/*
 * Takes the 3G activation screen, opened as from the me tab, through an empty submit, a first
 * activation of an IMEI and a repeat of the same IMEI. After each submit the service's bound
 * device list is read directly through ApiClient, and blockingFirst waits for its first result. A
 * second screen built from the same intent shows what the screen lists when it is opened again.
 */
package com.jalsanor.ui.me.activition;

import android.content.Intent;
import android.widget.EditText;

import com.en.jalsanor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.me.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class Activate3GActivityTest {

    @Before
    public void setUp() throws Exception {
        SignedIn.account("secret1");
    }

    /**
     * 3G activation: an empty IMEI sends nothing; an IMEI is bound at the service and listed when
     * the screen opens again; the same IMEI again is refused with the service's message.
     */
    @Test
    public void activatesDeviceByImei() throws Exception {
        Intent intent = SignedIn.openFromMeTab("3G activation");
        Activate3GActivity activity = Robolectric.buildActivity(Activate3GActivity.class, intent).setup().get();
        SignedIn.idle();
        // The list's heading is on screen as soon as setup and idling finish.
        assertNotNull(SignedIn.find(activity.getWindow().getDecorView(), "Activated devices"));

        click(activity);
        // An empty IMEI leaves the screen open and binds nothing at the service.
        assertFalse(activity.isFinishing());
        assertTrue(ApiClient.getInstance().getBoundDeviceList().blockingFirst().getEntity().getList().isEmpty());

        ((EditText) activity.findViewById(R.id.input)).setText("860001234567890");
        click(activity);
        // A successful activation closes the screen and shows the confirmation toast.
        SignedIn.await(activity::isFinishing);
        assertEquals("Device activated", ShadowToast.getTextOfLatestToast());

        Activate3GActivity again = Robolectric.buildActivity(Activate3GActivity.class, intent).setup().get();
        // The reopened screen must list the IMEI bound a moment ago.
        SignedIn.await(() -> SignedIn.find(again.getWindow().getDecorView(), "860001234567890") != null);
        ((EditText) again.findViewById(R.id.input)).setText("860001234567890");
        click(again);
        // A second toast is the service's refusal; the screen stays open and the service still
        // holds a single bound device.
        SignedIn.await(() -> ShadowToast.shownToastCount() > 1);
        assertFalse(again.isFinishing());
        assertEquals(1, ApiClient.getInstance().getBoundDeviceList().blockingFirst().getEntity().getList().size());
    }

    /**
     * Waits out the click limit, clicks, then idles twice around a short sleep so the service's
     * answer is handled before the caller checks.
     */
    private static void click(Activate3GActivity activity) throws InterruptedException {
        // the button takes one click a second
        Thread.sleep(1100);
        activity.findViewById(R.id.activate).performClick();
        SignedIn.idle();
        Thread.sleep(300);
        SignedIn.idle();
    }
}
