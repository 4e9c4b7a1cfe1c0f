package app.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.en.jalsanor.Backend;
import com.en.jalsanor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.ui.home.main.MainActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.api.AccountManager;
import app.api.ApiClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the me tab's screens: a fresh account registered with the backend stand-in and
 * signed in as the sign-in screen does, waiting for io work, and finding shown texts.
 */
public final class SignedIn {
    /**
     * Added to the nanoTime, so two calls in the same nanosecond still get different keys.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    private SignedIn() {
    }

    /**
     * Registers a new account (the given password) and signs it in; requests are signed after this.
     */
    public static Account account(String password) throws Exception {
        Backend.start();
        ApiClient api = ApiClient.getInstance();
        api.saveConfig(api.fetchConfig().blockingFirst());
        String key = "me" + System.nanoTime() + "_" + COUNT.incrementAndGet() + "@example.com";
        api.register(key, password).blockingFirst();
        Account account = api.login(key, password).blockingFirst().getEntity();
        // Set on the user so the stored account holds the name and password for signing in again.
        account.getUser().setPassword(password);
        account.getUser().setAccountName(key);
        AccountManager.getInstance().login(account);
        idle();
        return account;
    }

    /**
     * The account as the service holds it now: signed in again as the sign-in screen does, so the
     * app's requests keep a valid token (the service keeps one per account).
     */
    public static AccountInfo serverUser(String accountName, String password) {
        // A new sign-in gets a new token, which is why the account is stored again below.
        Account account = ApiClient.getInstance().login(accountName, password).blockingFirst().getEntity();
        account.getUser().setPassword(password);
        account.getUser().setAccountName(accountName);
        AccountManager.getInstance().login(account);
        idle();
        return account.getUser();
    }

    /**
     * Opens the main screen's me tab and clicks the entry that shows the text; gives the intent
     * that the click started.
     */
    public static Intent openFromMeTab(String text) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.home_me);
        await(() -> meList(main) != null && find(meList(main), text) != null);
        return click(main, find(meList(main), text));
    }

    /**
     * Clicks the view (or the clickable row around it) and gives the intent the click started.
     */
    public static Intent click(Activity activity, View view) {
        // Climbs to the nearest clickable ancestor, e.g. the row around a label.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        // Cleared first, so only an intent from this click is given.
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks what shows the text on the activity's window; gives the intent the click started.
     */
    public static Intent click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Fails naming the text when nothing shown contains it.
        assertTrue("no " + text, view != null);
        return click(activity, view);
    }

    static View meList(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a MeFragment whose view exists counts; until then null is given.
            if (fragment instanceof MeFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds (io threads post their results there).
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 60 s, polling every 20 ms.
        long end = System.currentTimeMillis() + 60000;
        idle();
        while (!condition.getAsBoolean()) {
            // Checked only while the condition is false, so one that already holds never times
            // out.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * The first shown view whose text contains the given text, or null.
     */
    public static TextView find(View view, String text) {
        // Views that are hidden or gone, and all views under them, are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matched by substring, so a text contained in a longer one also matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order: the first match in the tree wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
