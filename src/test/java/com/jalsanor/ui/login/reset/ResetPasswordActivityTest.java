/*
 * Covers password reset as reached from the sign-in screen: requesting a code, the countdown on
 * the code button, and a successful reset. Success is checked by signing in with the new password.
 * The refusals of empty fields and of a wrong code are covered too. Setup signs out and registers
 * a fresh account with password secret1. It keeps the server handle from Backend.start() so a test
 * can read the code issued for that account.
 */
package com.jalsanor.ui.login.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.en.jalsanor.Backend;
import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.ui.login.signin.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    private BackendServer backend;
    private String name;

    @Before
    public void setUp() throws Exception {
        Screens.signedOut();
        backend = Backend.start();
        name = Screens.newAccount("secret1");
    }

    /**
     * Opened from the sign-in screen's forgotten-password link, as a user does.
     */
    private static ResetPasswordActivity open() {
        // Each call goes through a new sign-in screen's signInText click and takes the next
        // started screen, so every call gives a separate reset screen.
        LoginActivity login = Screens.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.binding.signInText.performClick();
        return Screens.next(ResetPasswordActivity.class);
    }

    private static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /**
     * Fills all three fields before one press, so each call tries exactly one combination of
     * values.
     */
    private static void commit(ResetPasswordActivity activity, String account, String code, String password) {
        activity.binding.accountEt.setText(account);
        activity.binding.verifyCodeEt.setText(code);
        activity.binding.newPasswordEt.setText(password);
        activity.binding.commitButton.performClick();
    }

    @Test
    public void codeSetsNewPassword() {
        ResetPasswordActivity activity = open();
        activity.binding.accountEt.setText(name);
        activity.binding.verifyCodeButton.performClick();
        // The code is read from the server once it has issued one, so the test never has to guess
        // it.
        String code = Screens.waitFor(() -> backend.getVerifyCode(name));
        // The button must show the wait text formatted with 60 and stay disabled while it counts.
        String counting = RuntimeEnvironment.getApplication().getString(R.string.me_modify_password_verifycode_wait, 60L);
        Screens.waitFor(() -> counting.equals(activity.binding.verifyCodeButton.getText().toString()));
        assertFalse(activity.binding.verifyCodeButton.isEnabled());

        commit(activity, name, code, "secret2");
        Screens.waitFor(activity::isFinishing);
        assertEquals(text(R.string.me_modify_password_success), ShadowToast.getTextOfLatestToast());
        // A sign-in with secret2 succeeding shows that the service stored the new password.
        assertEquals(name, Screens.signIn(name, "secret2").getUser().getAccountName());
    }

    /**
     * Empty fields are refused one by one before anything is sent; a wrong code is refused by
     * the service and the password stays.
     */
    @Test
    public void emptyFieldsAndWrongCodeAreRefused() {
        ResetPasswordActivity activity = open();
        // With the account field empty, the code button shows login_account_cannot_null and stays
        // enabled, so no countdown started.
        activity.binding.verifyCodeButton.performClick();
        assertEquals(text(R.string.login_account_cannot_null), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.binding.verifyCodeButton.isEnabled());

        // These toasts are asserted straight after the click, without waiting. With only the code
        // empty the code message shows, and with the code filled and the password empty the
        // password message shows.
        commit(open(), name, "", "secret2");
        assertEquals(text(R.string.me_modify_password_verifycode_cannot_null), ShadowToast.getTextOfLatestToast());
        commit(open(), name, "123", "");
        assertEquals(text(R.string.me_modify_password_password_cannot_null), ShadowToast.getTextOfLatestToast());

        ResetPasswordActivity wrongCode = open();
        // No code was requested for this account in this test, and the service refuses 000 with
        // params_error. The screen stays open and secret1 still signs in.
        commit(wrongCode, name, "000", "secret2");
        Screens.waitFor(() -> text(R.string.params_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrongCode.isFinishing());
        assertEquals(name, Screens.signIn(name, "secret1").getUser().getAccountName());
    }
}
