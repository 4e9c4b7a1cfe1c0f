/*
 * Opens the reservation screen as from the me tab and checks three things: the organizations the
 * service lists, a keyword search, and dialing from a row.
 */
package com.jalsanor.ui.me.reservation;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.en.jalsanor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.me.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ReservationActivityTest {

    @Before
    public void setUp() throws Exception {
        SignedIn.account("secret1");
    }

    /**
     * Reservations: the organizations are listed from the service with their service price or
     * count, a search keeps those whose name has the keyword, and a row's button dials the
     * organization.
     */
    @Test
    public void listsSearchesAndCallsOrganizations() throws Exception {
        ReservationActivity activity = Robolectric.buildActivity(ReservationActivity.class, SignedIn.openFromMeTab("My reservations")).setup().get();
        View window = activity.getWindow().getDecorView();
        // Rows arrive from the service, so the first name is awaited; a price of 30.00 must also
        // be shown.
        SignedIn.await(() -> SignedIn.find(window, "North Diabetes Unit") != null);
        assertNotNull(SignedIn.find(window, "30.00"));

        TextView search = activity.findViewById(R.id.autoCompleteInput);
        search.setText("Clinic");
        // The search runs on the keyboard's search action rather than on typing, and "Clinic" must
        // hide both organizations whose names lack it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.await(() -> SignedIn.find(window, "North Diabetes Unit") == null);
        assertNull(SignedIn.find(window, "City Heart Center"));

        // Pressing a row's call button must start a dial intent carrying the organization's number
        // as a tel URI.
        Intent dial = SignedIn.click(activity, SignedIn.find(window, "Call to reserve"));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1 555 0101", dial.getDataString());
    }
}
