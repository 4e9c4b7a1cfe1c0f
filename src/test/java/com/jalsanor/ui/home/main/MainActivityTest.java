/*
 * Checks the main screen under Robolectric: tab and pager syncing, the services bound for an
 * account, the update offer and the unread badge. Each test starts signed out, signs a new account
 * in, and builds MainActivity through create, start and resume into one shared controller. The
 * main looper is idled so work posted during setup has run before any assertion. The release test
 * destroys that first screen through the controller before building a second main screen for
 * another account.
 */
package com.jalsanor.ui.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;

import com.en.jalsanor.Backend;
import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.network.upload.UploadServiceConnection;
import com.jalsanor.ui.message.PullUpdateMessageService;
import com.jalsanor.ui.updateapp.UpdateDialog;
import com.jalsanor.widget.BadgeTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.api.EventBus;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so a test can drive the first screen's later lifecycle steps, as the release test does
     * when it destroys it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.signedOut();
        Screens.signIn(Screens.newAccount("secret1"), "secret1");
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        activity = controller.get();
        // Runs work posted to the main thread during setup, so the pager adapter and the service
        // bindings exist before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The bottom navigation and the pager follow each other over the five tabs, and a finished
     * check jumps to the record tab. An account's screen binds the message and upload services.
     */
    @Test
    public void tabsSwitchAndServicesBind() {
        // The navigation ids map to pager positions home_me to 4 and home_activity to 2. Moving
        // the pager to 3 selects home_health, so the link works in both directions.
        assertEquals(5, activity.binding.viewPager.getAdapter().getCount());
        activity.binding.bottomNavigationView.setSelectedItemId(R.id.home_me);
        assertEquals(4, activity.binding.viewPager.getCurrentItem());
        activity.binding.bottomNavigationView.setSelectedItemId(R.id.home_activity);
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        activity.binding.viewPager.setCurrentItem(3);
        assertEquals(R.id.home_health, activity.binding.bottomNavigationView.getSelectedItemId());

        // Posting true on check_complete must move the pager to position 1 and select home_record.
        // The switch happens later than the post, so the test waits for it.
        EventBus.getInstance().getEvent("check_complete", Boolean.class).postValue(true);
        Screens.waitFor(() -> activity.binding.viewPager.getCurrentItem() == 1);
        assertEquals(R.id.home_record, activity.binding.bottomNavigationView.getSelectedItemId());

        // Exactly two connections are expected, in order: MainServiceConnection first, then
        // UploadServiceConnection. The trial test in LoginActivityTest expects none, so these
        // depend on a real account.
        List<ServiceConnection> bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections();
        assertEquals(2, bound.size());
        assertTrue(bound.get(0) instanceof MainServiceConnection);
        assertTrue(bound.get(1) instanceof UploadServiceConnection);
    }

    /**
     * After switching account the first main screen is gone, and the second offers a new release.
     */
    @Test
    public void secondMainScreenOffersNewRelease() throws Exception {
        // The server handle from Backend.start() is used to publish a release before the second
        // screen opens. The first screen is then taken through pause, stop and destroy so that
        // only one main screen is live.
        BackendServer server = Backend.start();
        server.publishRelease(50, "2.4.0en");
        controller.pause().stop().destroy();
        Screens.signIn(Screens.newAccount("secret2"), "secret2");
        MainActivity second = Screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The dialog is looked up by the tag UpdateDialog on the second screen's fragment manager.
        // The cast fails if some other fragment holds that tag.
        UpdateDialog offer = (UpdateDialog) Screens.waitFor(() -> second.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));
        assertTrue(offer.getDialog().isShowing());
        server.publishRelease(49, "2.3.11en");
    }

    /**
     * The message service counts the messages the service has for the account, and the check tab's
     * badge shows the count.
     */
    @Test
    public void unreadMessagesShowOnBadge() {
        BadgeTextView badge = activity.findViewById(R.id.badge);
        // The service is created and bound by hand with an intent naming itself. The badge is then
        // expected to read 4 and to be visible.
        Robolectric.buildService(PullUpdateMessageService.class).create().get()
                .onBind(new Intent(activity, PullUpdateMessageService.class));
        Screens.waitFor(() -> "4".contentEquals(badge.getText()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // the count reads against the badge's fill
        assertNotEquals(badge.getCurrentTextColor(), (int) ReflectionHelpers.getField(badge, "fillColor"));
    }
}
