/*
 * Signs in a freshly registered account before each test, then opens the main screen's me tab. It
 * checks that the account name is shown and that the header and each listed entry start the
 * expected screen. SignedIn supplies the account, the waiting and the text search. assertOpens
 * clicks a view, runs the main looper and reads the next intent Robolectric recorded. It compares
 * that intent's target activity class, or for web entries its action and https address.
 */
package app.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.en.jalsanor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalsanor.bean.Account;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.me.ModifyAccountInfoActivity;
import com.jalsanor.ui.me.activition.Activate3GActivity;
import com.jalsanor.ui.me.bound.BoundDeviceActivity;
import com.jalsanor.ui.me.mypackage.MyPackageActivity;
import com.jalsanor.ui.me.reservation.ReservationActivity;
import com.jalsanor.ui.me.servicepackage.ServicePackageActivity;
import com.jalsanor.ui.me.setup.SetupActivity;
import com.jalsanor.ui.me.wallet.MyWalletActivity;
import com.jalsanor.ui.message.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MeFragmentTest {
    private Account account;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new account, registered and signed in before the activity is built, so
        // MainActivity starts with it as the current account.
        account = SignedIn.account("secret1");
    }

    /**
     * Me tab: the header shows the signed-in account, and the header's targets and every entry
     * below open their screens.
     */
    @Test
    public void meTabShowsAccountAndOpensEachEntry() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.home_me);
        // Entries appear only after io work posts its results to the main looper. await idles the
        // looper until the fragment's view exists and has more than seven children, for up to 60
        // s.
        SignedIn.await(() -> SignedIn.meList(activity) != null && ((android.view.ViewGroup) SignedIn.meList(activity)).getChildCount() > 7);
        View list = SignedIn.meList(activity);

        // The header is matched by the account name that SignedIn.account set on the user.
        assertNotNull(SignedIn.find(list, account.getUser().getAccountName()));
        assertOpens(activity, list.findViewById(R.id.headLayout), ModifyAccountInfoActivity.class);
        assertOpens(activity, SignedIn.find(list, "My reservations"), ReservationActivity.class);
        assertOpens(activity, SignedIn.find(list, "Service packages"), ServicePackageActivity.class);
        // Shop and Help open a web page, so they are checked by intent action rather than by
        // activity class.
        assertOpens(activity, SignedIn.find(list, "Shop"), Intent.ACTION_VIEW);
        Object[][] entries = {{"Messages", MessageActivity.class}, {"My wallet", MyWalletActivity.class},
                {"My service packages", MyPackageActivity.class}, {"Bound devices", BoundDeviceActivity.class},
                {"3G activation", Activate3GActivity.class}, {"Settings", SetupActivity.class},
                {"Help", Intent.ACTION_VIEW}};
        for (Object[] entry : entries) {
            // The click goes to the label's parent, the entry's row, not to the TextView itself.
            assertOpens(activity, (View) SignedIn.find(list, (String) entry[0]).getParent(), entry[1]);
        }
    }

    /**
     * The screen is an activity class, or the action of a web page opened in the browser app (the
     * browser setting's default).
     */
    private static void assertOpens(Activity activity, View view, Object screen) {
        // Clearing first makes sure the intent read after the click comes from this click, not
        // from start-up or an earlier entry.
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        // Runs work posted to the main looper, so a screen started from a posted handler has been
        // started before the check.
        SignedIn.idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // If a click starts nothing, the test fails with the expected screen as the message.
        assertNotNull(screen.toString(), started);
        if (screen instanceof Class) {
            assertEquals(((Class<?>) screen).getName(), started.getComponent().getClassName());
        } else {
            assertEquals(screen, started.getAction());
            // A web entry must open an https address.
            assertTrue(started.getDataString().startsWith("https://"));
        }
    }
}
