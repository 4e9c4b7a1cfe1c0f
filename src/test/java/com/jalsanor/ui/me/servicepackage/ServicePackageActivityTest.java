/*
 * Checks that the packages the service offers are listed with their details and organization, and
 * that the account's own packages screen shows its empty text.
 */
package com.jalsanor.ui.me.servicepackage;

import android.view.View;

import com.jalsanor.ui.me.mypackage.MyPackageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.me.SignedIn;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ServicePackageActivityTest {

    @Before
    public void setUp() throws Exception {
        SignedIn.account("secret1");
    }

    /**
     * Packages: the packages on offer are listed from the service with their organization, and
     * the account's own packages are none, since no payment is ever made.
     */
    @Test
    public void listsOfferedAndOwnPackages() throws Exception {
        ServicePackageActivity offered = Robolectric.buildActivity(ServicePackageActivity.class, SignedIn.openFromMeTab("Service packages")).setup().get();
        View window = offered.getWindow().getDecorView();
        // The first package title is awaited, then the rest of its row must already be on screen.
        SignedIn.await(() -> SignedIn.find(window, "Blood pressure follow-up") != null);
        assertNotNull(SignedIn.find(window, "Ten ECG readings by a cardiologist"));
        assertNotNull(SignedIn.find(window, "Riverside Clinic"));

        MyPackageActivity own = Robolectric.buildActivity(MyPackageActivity.class, SignedIn.openFromMeTab("My service packages")).setup().get();
        // The account has bought nothing, so its own list shows only the empty text.
        SignedIn.await(() -> SignedIn.find(own.getWindow().getDecorView(), "No service packages yet") != null);
    }
}
