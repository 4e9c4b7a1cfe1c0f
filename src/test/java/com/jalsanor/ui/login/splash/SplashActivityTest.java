package com.jalsanor.ui.login.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;

import com.en.jalsanor.Screens;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.login.signin.LoginActivity;
import com.jalsanor.ui.me.setup.SetupActivity;
import com.jalsanor.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.AccountManager;

import java.util.ArrayList;

import app.databinding2.ActivitySplashBinding;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.signedOut();
    }

    private static SplashActivity launch() {
        // Launched the way the home screen starts the app.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Screens.open(SplashActivity.class, intent);
    }

    /**
     * First run: the guide pages with their indicator; the start button shows on the last page
     * and leads, through the config, to sign-in when no account is stored.
     */
    @Test
    public void firstRunShowsGuideThenSignIn() {
        SplashActivity activity = launch();
        // The layout was inflated through DataBindingUtil into the binding its tag maps to.
        assertTrue(activity.binding instanceof ActivitySplashBinding);
        assertSame(activity.binding, DataBindingUtil.getBinding(activity.binding.getRoot()));
        assertEquals(View.VISIBLE, activity.binding.viewPager.getVisibility());
        // Three guide pages. The start button only shows on the last one, index 2.
        assertEquals(3, activity.binding.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.binding.indicator.getVisibility());
        // The start button is hidden on the first page.
        assertEquals(View.INVISIBLE, activity.binding.startButton.getVisibility());

        activity.binding.viewPager.setCurrentItem(2);
        Screens.waitFor(() -> activity.binding.startButton.getVisibility() == View.VISIBLE);
        activity.binding.startButton.performClick();
        // With no stored account, the config leads to sign-in.
        Screens.next(LoginActivity.class);
    }

    /**
     * A stored account that did not sign out signs in again and goes straight to the main screen.
     */
    @Test
    public void cachedAccountGoesToMainScreen() {
        String name = Screens.newAccount("secret1");
        int id = Screens.signIn(name, "secret1").getUser().getId();
        // Clears the in-memory account, so the splash must sign in again from the stored record.
        // The id and name checks prove it did.
        AccountManager.getInstance().getAccountLiveData().setValue(null);
        // Skips the guide pages, so the splash goes straight to the config step.
        AppSettings.getInstance().markSplashShown();

        launch();
        Screens.nextIntent(MainActivity.class);
        assertEquals(id, AccountManager.getInstance().getUserId());
        // The account name is restored from the stored record.
        assertEquals(name, AccountManager.getInstance().getAccountName2());
    }

    /**
     * A stored trial account enters as the trial account without signing in.
     */
    @Test
    public void cachedTrialGoesToMainScreen() {
        // Stores a trial account, which the splash reuses without a sign-in request.
        AccountManager.getInstance().loginAsTrial(RuntimeEnvironment.getApplication());
        AppSettings.getInstance().markSplashShown();

        launch();
        Screens.nextIntent(MainActivity.class);
        assertTrue(AccountManager.getInstance().isTrial2());
    }

    /**
     * The stored account is not used after signing out (in the settings), nor when its sign-in
     * fails.
     */
    @Test
    public void signedOutOrRefusedAccountGoesToSignIn() {
        String name = Screens.newAccount("secret1");
        Screens.signIn(name, "secret1");
        AppSettings.getInstance().markSplashShown();
        // Signed out from the settings screen's footer button.
        SetupActivity setup = Screens.open(SetupActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetupActivity.class));
        RecyclerView items = setup.findViewById(R.id.recyclerView);
        String logout = setup.getString(R.string.me_setup_logout);
        // Scrolls to the last row so the logout footer gets laid out and can be found by text.
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> {
            ArrayList<View> found = new ArrayList<>();
            items.findViewsWithText(found, logout, View.FIND_VIEWS_WITH_TEXT);
            // Returning null keeps Screens.waitFor polling until the footer view exists.
            return found.isEmpty() ? null : found.get(0);
        }).performClick();
        Screens.nextIntent(LoginActivity.class);
        launch();
        // After signing out, the stored account is not used, even though it is still on the
        // device.
        Screens.nextIntent(LoginActivity.class);

        // Signed in again, but the password stored on the phone is no longer the account's.
        Screens.signIn(name, "secret1");
        AccountInfo stored = AccountManager.getInstance().getLastLogin();
        // The service no longer accepts the stored password. The automatic sign-in fails and leads
        // to sign-in.
        stored.setPassword("changed");
        AccountManager.getInstance().getAccountBox().put(stored);
        launch();
        Screens.nextIntent(LoginActivity.class);
    }
}
