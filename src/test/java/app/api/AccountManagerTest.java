/*
 * Drives the AccountManager singleton and its account box under Robolectric, signing in the way
 * the app's screens do and reading back what was stored. Each sign-in first waits just over a
 * second, so login times differ. It then runs the main looper, so work queued on the main thread
 * has run before any assert. The switch-account list is read through the live query that the
 * screen observes.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.db.entity.AccountInfo_;
import com.jalsanor.ui.login.splash.SplashViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The account store as the sign-in, splash and switch-account screens use it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    /**
     * Ids start above 7000 and go up by one per sign-in, so each account in a run gets its own
     * row.
     */
    private static int nextId = 7000;
    private final AccountManager manager = AccountManager.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signedInAccountSavedAndFoundAgain() {
        AccountInfo user = signIn("anna@example.com");
        assertEquals(user.getId(), manager.getUserId());
        assertFalse(manager.isTrial2());

        // the splash screen signs in again with what was stored
        SplashViewModel splash = new SplashViewModel();
        assertTrue(splash.hasCachedAccount());
        assertFalse(splash.isTrialAccount());
        // getLastLogin gives the most recent sign-in, here the one just made, read back with its
        // password.
        AccountInfo stored = manager.getLastLogin();
        assertEquals(user.getId(), stored.getId());
        assertEquals("anna@example.com", stored.getAccountName());
        assertEquals("secret1", stored.getPassword());
    }

    @Test
    public void trialAccountIsCurrentButNotListed() {
        // Waits first so that the trial sign-in comes later than any sign-in from an earlier test.
        nextSecond();
        manager.loginAsTrial(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isTrial2());
        assertEquals(AccountInfo.TRIAL_ACCOUNT_ID, manager.getUserId());
        assertTrue(new SplashViewModel().isTrialAccount());
        for (AccountInfo listed : switchList()) {
            assertFalse(listed.isTrial());
        }
    }

    @Test
    public void switchingBetweenTwoAccountsKeepsOneEntryEach() {
        AccountInfo first = signIn("first@example.com");
        AccountInfo second = signIn("second@example.com");
        assertEquals(second.getId(), manager.getLastLogin().getId());
        // A fresh object with the first account's id, as the sign-in screen would build after a
        // new login.
        signIn(copyOf(first));

        assertEquals(first.getId(), manager.getUserId());
        assertEquals(first.getId(), manager.getLastLogin().getId());
        // Signing in twice with the same id still leaves exactly one stored row for that id.
        assertEquals(1, manager.getAccountBox().query().equal(AccountInfo_.id, first.getId()).build().count());
        List<Integer> listed = new ArrayList<>();
        for (AccountInfo info : switchList()) {
            listed.add(info.getId());
        }
        assertTrue(listed.contains(first.getId()) && listed.contains(second.getId()));
    }

    private AccountInfo signIn(String name) {
        AccountInfo user = new AccountInfo();
        user.setId(++nextId);
        user.setAccountName(name);
        user.setPassword("secret1");
        return signIn(user);
    }

    /**
     * Signs in as the sign-in screen does.
     */
    private AccountInfo signIn(AccountInfo user) {
        nextSecond();
        manager.login(new Account(user, "token" + user.getId()));
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    /**
     * Login times are whole seconds: each sign-in waits for the next one, so the last is found.
     */
    private static void nextSecond() {
        try {
            // Waits 1100 ms rather than 1000 so that the clock is surely in the next second.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static AccountInfo copyOf(AccountInfo user) {
        AccountInfo copy = new AccountInfo();
        copy.setId(user.getId());
        copy.setAccountName(user.getAccountName());
        copy.setPassword(user.getPassword());
        return copy;
    }

    /**
     * The accounts the switch-account screen lists.
     */
    private List<AccountInfo> switchList() {
        List<List<AccountInfo>> seen = new ArrayList<>();
        // Runs the looper so the live query delivers its lists; the last list delivered is the
        // current one.
        manager.getAccountLiveQuery().observeForever(seen::add);
        shadowOf(Looper.getMainLooper()).idle();
        return seen.get(seen.size() - 1);
    }
}
