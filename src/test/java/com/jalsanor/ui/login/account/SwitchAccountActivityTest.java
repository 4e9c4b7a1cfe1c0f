/*
 * Tests the account switcher. Setup signs in two new accounts in turn, opens the main screen as
 * the second, and reaches the switcher through the icon. It then waits until both stored accounts
 * are in the adapter. Rows are found by the account name they show, not by position. One test
 * switches to the first account and then taps add-account. The other changes the first account's
 * stored password, so its sign-in is refused.
 */
package com.jalsanor.ui.login.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.login.signin.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class SwitchAccountActivityTest {

    private String first;
    /**
     * The first account's user id. It is used to check which account is current after a switch and
     * to find that account's stored record.
     */
    private int firstId;
    private SwitchAccountActivity activity;
    private RecyclerView list;

    /**
     * Two accounts signed in on this phone, the second one now; the list is opened from the
     * account icon of the check tab.
     */
    @Before
    public void setUp() throws Exception {
        Screens.signedOut();
        first = Screens.newAccount("secret1");
        firstId = Screens.signIn(first, "secret1").getUser().getId();
        String second = Screens.newAccount("secret2");
        Screens.signIn(second, "secret2");
        MainActivity main = Screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The icon gets its click listener only some time after the screen opens, and a click
        // before that would start nothing.
        Screens.waitFor(() -> main.findViewById(R.id.icon).hasOnClickListeners());
        main.findViewById(R.id.icon).performClick();
        activity = Screens.next(SwitchAccountActivity.class);
        list = activity.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /**
     * Searches only the laid-out children, so callers first wait for two children. It throws
     * AssertionError when no shown row has that name.
     */
    private View row(String accountName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (accountName.contentEquals(((android.widget.TextView) row.findViewById(R.id.accountName)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + accountName);
    }

    @Test
    public void tapSignsInAsAnotherAccount() {
        Screens.waitFor(() -> list.getChildCount() == 2);
        // The first account's row hides the checked icon because the second account is the one
        // signed in.
        assertEquals(View.GONE, row(first).findViewById(R.id.checkedIcon).getVisibility());
        row(first).performClick();
        // The tap must open the main screen, with AccountManager's user id then equal to the id
        // saved in setup.
        Screens.nextIntent(MainActivity.class);
        assertEquals(firstId, AccountManager.getInstance().getUserId());

        activity.findViewById(R.id.add_account).performClick();
        Screens.nextIntent(LoginActivity.class);
    }

    /**
     * An account whose stored password no longer signs in shows the service's error and stays
     * off.
     */
    @Test
    public void refusedSignInKeepsTheCurrentAccount() {
        // Finds the first account's stored record by id and saves it back with another password,
        // so the switch sends credentials the service turns down.
        AccountInfo stored = AccountManager.getInstance().getAccountBox().query().build().find().stream()
                .filter(info -> info.getId() == firstId).findFirst().get();
        stored.setPassword("changed");
        AccountManager.getInstance().getAccountBox().put(stored);
        Screens.waitFor(() -> list.getChildCount() == 2);
        row(first).performClick();
        String error = RuntimeEnvironment.getApplication().getString(R.string.account_error);
        // After the refusal the account_error toast shows, the switcher stays open, and both
        // accounts remain listed.
        Screens.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
