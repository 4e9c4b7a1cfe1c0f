/*
 * Exercises the sign-in screen. A correct sign-in stores the account and opens the main screen,
 * while empty fields and a wrong password are refused. Stored accounts fill the form and its
 * drop-down, and the trial entry signs in with limits. Each test starts signed out, and accounts
 * come from Screens.newAccount with the given password. Results are read back through
 * AccountManager, the latest toast and the started intents.
 */
package com.jalsanor.ui.login.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.ui.home.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.AccountManager;
import app.api.ApiClient;

import com.jalsanor.network.HttpStatus;
import com.jalsanor.network.ResultCode;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.signedOut();
    }

    private static LoginActivity open() {
        return Screens.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * Fills both inputs and presses the sign-in button, leaving any waiting to the caller.
     */
    private static void signIn(LoginActivity activity, String account, String password) {
        activity.binding.accountInput.setText(account);
        activity.binding.passwordInput.setText(password);
        activity.binding.loginButton.performClick();
    }

    @Test
    public void signInStoresAccountAndOpensMainScreen() {
        String name = Screens.newAccount("secret1");
        LoginActivity activity = open();
        signIn(activity, name, "secret1");

        Screens.nextIntent(MainActivity.class);
        assertTrue(activity.isFinishing());
        // The last-login record holds the name and password exactly as typed, and its id is the
        // current user id.
        AccountInfo stored = AccountManager.getInstance().getLastLogin();
        assertEquals(name, stored.getAccountName());
        assertEquals("secret1", stored.getPassword());
        assertEquals(stored.getId(), AccountManager.getInstance().getUserId());
    }

    /**
     * An empty field is refused before any request; a wrong password shows the service's error
     * and stays on the screen.
     */
    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        String name = Screens.newAccount("secret1");
        // Each empty field is refused with its own message, asserted straight after the click, so
        // the refusal happens before any request.
        signIn(open(), "", "secret1");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_account_cannot_null),
                ShadowToast.getTextOfLatestToast());
        signIn(open(), name, "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_password_cannot_null),
                ShadowToast.getTextOfLatestToast());

        LoginActivity activity = open();
        signIn(activity, name, "wrong");
        String error = RuntimeEnvironment.getApplication().getString(R.string.account_error);
        // After a wrong password the account_error toast shows, no screen is started, and
        // getLastLogin stays null, so a refused sign-in stores nothing.
        Screens.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(AccountManager.getInstance().getLastLogin());
    }

    /**
     * The last account is filled in; the drop-down lists the stored accounts but not the trial
     * one, and picking one fills in its password.
     */
    @Test
    public void rememberedAccountsFillTheForm() {
        String first = Screens.newAccount("secret1");
        String second = Screens.newAccount("secret2");
        Screens.signIn(first, "secret1");
        Screens.signIn(second, "secret2");
        // Both accounts are signed in, then the trial one. The trial's login_time is set to 0 and
        // saved, and the form is then expected to show the second account and its password.
        AccountManager.getInstance().loginAsTrial(RuntimeEnvironment.getApplication());
        AccountInfo last = AccountManager.getInstance().getLastLogin();
        last.setLogin_time(0);
        AccountManager.getInstance().getAccountBox().put(last);

        LoginActivity activity = open();
        assertEquals(second, activity.binding.accountInput.getText().toString());
        assertEquals("secret2", activity.binding.passwordInput.getText().toString());

        // The drop-down must list exactly two accounts, leaving out the trial one. Their order is
        // not assumed: the first account's position is found from item 0's name.
        ListAdapter accounts = activity.binding.accountInput.getAdapter();
        Screens.waitFor(() -> accounts.getCount() == 2);
        int firstPosition = ((AccountInfo) accounts.getItem(0)).getAccountName().equals(first) ? 0 : 1;
        // The listener is called directly with a null parent and view, which works only while it
        // relies on the position.
        activity.binding.accountInput.getOnItemClickListener().onItemClick(null, null, firstPosition, 0L);
        assertEquals(first, activity.binding.accountInput.getText().toString());
        assertEquals("secret1", activity.binding.passwordInput.getText().toString());
    }

    /**
     * The trial entry signs in as the trial account: the main screen binds no services, and
     * requests that need a signed-in user are refused before they are sent.
     */
    @Test
    public void trialEntersWithItsLimits() {
        // subtitleText is the trial entry. The main screen that opens must report trial mode and a
        // finished load, with no services bound.
        open().binding.subtitleText.performClick();
        MainActivity main = Screens.next(MainActivity.class);
        assertTrue(AccountManager.getInstance().isTrial2());
        assertTrue(main.isLoadComplete());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());

        // The test observer waits up to five seconds for the call to end and takes its first
        // error. That error must map to NOT_LOGGED_IN's code.
        HttpStatus refused = HttpStatus.fromThrowable(
                ApiClient.getInstance().getUpdateMessages(0L).test().awaitDone(5, TimeUnit.SECONDS).errors().get(0));
        assertEquals(ResultCode.NOT_LOGGED_IN.getCode(), refused.getCode());
    }
}
