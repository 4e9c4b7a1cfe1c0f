/*
 * Drives the sign-up screen under Robolectric, reached the way a user reaches it: from the sign-in
 * screen's hint text. The tests fill the account, password and agreement inputs and press sign up.
 * Each test starts signed out with one account already registered, and uses that account as the
 * taken name. Results are read from the screen started next, the toasts Robolectric records and
 * the last login AccountManager keeps, with Screens.waitFor covering the steps that wait on the
 * service.
 */
package com.jalsanor.ui.login.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.login.signin.LoginActivity;
import com.jalsanor.ui.web.WebLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.AccountManager;
import app.config.AppUrls;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Name of the account registered in setUp, used where the service must report a name as taken.
     */
    private String taken;

    @Before
    public void setUp() throws Exception {
        Screens.signedOut();
        // newAccount takes a password and returns the new account's name, which is why taken can
        // be typed into the account field.
        taken = Screens.newAccount("taken1");
    }

    /**
     * Opened from the sign-in screen, as a user does.
     */
    private static RegisterActivity open() {
        // Each call builds a fresh sign-in screen and clicks its hint text, which must start
        // RegisterActivity, so every submit below works on a new register screen.
        LoginActivity login = Screens.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.binding.hintText.performClick();
        return Screens.next(RegisterActivity.class);
    }

    /**
     * All three inputs are set before the click; passing false for agreed leaves the agreement
     * unchecked.
     */
    private static void submit(RegisterActivity activity, String account, String password, boolean agreed) {
        activity.binding.accountEdit.setText(account);
        activity.binding.passwordEdit.setText(password);
        activity.binding.agreementCheck.setChecked(agreed);
        activity.binding.signUpButton.performClick();
    }

    @Test
    public void registerSignsInAndOpensMainScreen() {
        String name = Screens.freeAccount();
        submit(open(), name, "secret1", true);
        // Registering must start MainActivity, and the last login is stored only once sign-in
        // finishes, so the test waits for it before reading it.
        Screens.nextIntent(MainActivity.class);
        Screens.waitFor(() -> AccountManager.getInstance().getLastLogin());
        assertEquals(name, AccountManager.getInstance().getLastLogin().getAccountName());
        assertEquals("secret1", AccountManager.getInstance().getLastLogin().getPassword());
    }

    /**
     * The account field tells whether the account is still free; an empty field or an unchecked
     * agreement sends nothing, and a taken account shows the service's error.
     */
    @Test
    public void refusedRegistrations() {
        String free = Screens.freeAccount();
        RegisterActivity activity = open();
        activity.binding.accountEdit.setText(free);
        // The hint shows for a free name and hides for a taken one; both are awaited because the
        // check answers only after the text changes.
        Screens.waitFor(() -> activity.binding.accountHint.getVisibility() == View.VISIBLE);
        activity.binding.accountEdit.setText(taken);
        Screens.waitFor(() -> activity.binding.accountHint.getVisibility() == View.GONE);

        submit(open(), "", "secret1", true);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_account_cannot_null),
                ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts so the count below covers only the next two submits.
        ShadowToast.reset();
        // With the agreement unchecked nothing is sent and no toast shows, so the taken account's
        // refusal is the single toast counted below.
        submit(open(), free, "secret1", false);
        submit(open(), taken, "secret1", true);
        String error = RuntimeEnvironment.getApplication().getString(R.string.account_has_register);
        Screens.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The agreement's links open the user agreement and the privacy policy in the built-in browser.
     */
    @Test
    public void agreementLinksOpenPages() {
        RegisterActivity activity = open();
        Spanned agreement = (Spanned) activity.binding.agreementText.getText();
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        // Two links in text order: the first must hand WebLauncher the user agreement URL and the
        // second the privacy policy, each in the URL extra.
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(activity.binding.agreementText);
            Intent page = Screens.nextIntent(WebLauncher.class);
            assertEquals(i == 0 ? AppUrls.getUserAgreementUrl() : AppUrls.getPrivacyPolicyUrl(), page.getStringExtra("URL"));
        }
    }
}
