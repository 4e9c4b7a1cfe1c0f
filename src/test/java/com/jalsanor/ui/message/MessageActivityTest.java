/*
 * Drives the message screens under Robolectric for an account that setUp signs in through the
 * SignedIn helper. A pull service fills the unread counts, and opening the messages screen from
 * the Me tab must clear them. The test then works through the medical order and notification pages
 * and accepts an invitation, which the server records as a binding. Navigation goes through
 * open(), which checks that each click produced an intent for the expected screen before building
 * that screen. unread() reads the counts back from the app's box store and keeps only those of the
 * signed-in user.
 */
package com.jalsanor.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalsanor.base.App;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.db.entity.UnreadMessageCount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.me.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Runs on a Robolectric screen that is 1200dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MessageActivityTest {
    /**
     * Set before each test; unread() filters by its user id, and the server lookup uses its
     * account name.
     */
    private Account account;

    @Before
    public void setUp() throws Exception {
        account = SignedIn.account("secret1");
    }

    /**
     * Messages and medical orders: the pulled unread count is cleared when the messages open and
     * stays cleared on the next pull; the medical orders and the notifications are listed from
     * the service, a medical order opens in its detail, and an invitation accepted there binds
     * the organization that sent it.
     */
    @Test
    public void listsReadsAndAnswersMessages() throws Exception {
        // create() starts the pull. The wait for a total of 4 lets the pull finish before the
        // service is destroyed, so the clearing checked below starts from a known count.
        ServiceController<PullUpdateMessageService> pull = Robolectric.buildService(PullUpdateMessageService.class).create();
        SignedIn.await(() -> unread() == 4);
        pull.destroy();

        MessageActivity messages = open(MessageActivity.class, SignedIn.openFromMeTab("Messages"));
        // Only opening the screen is needed to bring the user's total to zero.
        assertEquals(0, unread());
        View window = messages.getWindow().getDecorView();
        SignedIn.await(() -> SignedIn.find(window, "Keep the salt in your meals low.") != null);
        // SignedIn.click returns the intent that the click started; open() fails unless it names
        // MedicalOrderDetailActivity.
        MedicalOrderDetailActivity order = open(MedicalOrderDetailActivity.class,
                SignedIn.click(messages, "Take the ECG twice a day for one week."));
        SignedIn.await(() -> SignedIn.find(order.getWindow().getDecorView(), "Take the ECG twice a day for one week.") != null);

        // Page 1 of the pager holds the notifications.
        messages.binding.viewPager.setCurrentItem(1);
        SignedIn.await(() -> SignedIn.find(window, "Welcome to Jalsanor.") != null);
        NotificationDetailActivity invitation = open(NotificationDetailActivity.class,
                SignedIn.click(messages, "has invited you to bind with them"));
        // the pager keeps the pages beside it; only the invitation's shows its buttons
        SignedIn.await(() -> SignedIn.find(invitation.getWindow().getDecorView(), "Accept") != null);
        Thread.sleep(1100);
        SignedIn.click(invitation, "Accept");
        SignedIn.await(invitation::isFinishing);
        // "Sent" is the last toast after the accept.
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
        AccountInfo user = SignedIn.serverUser(account.getUser().getAccountName(), "secret1");
        // The server's copy of the user now carries oid 1, the organization that sent the
        // invitation.
        assertEquals(1, user.getOid());

        // A second pull after the messages were read must leave the total at 0, so cleared counts
        // are not restored. The sleep gives the pull time to run, and idle() then runs the tasks
        // it queued.
        pull = Robolectric.buildService(PullUpdateMessageService.class).create();
        Thread.sleep(500);
        SignedIn.idle();
        pull.destroy();
        assertEquals(0, unread());
    }

    /**
     * Sums count over the stored rows whose uid is the signed-in user's id. For example, rows (uid
     * 5, 3), (uid 5, 1) and (uid 9, 2) give 4 for user 5. With no rows the result is 0.
     */
    private int unread() {
        List<UnreadMessageCount> counts = ((App) RuntimeEnvironment.getApplication()).getBoxStore().boxFor(UnreadMessageCount.class).getAll();
        int count = 0;
        for (UnreadMessageCount each : counts) {
            if (each.getUid() == account.getUser().getId()) {
                count += each.getCount();
            }
        }
        return count;
    }

    /**
     * Fails with the screen's simple name if no intent was started, and fails if the intent
     * targets another class. setup() runs the activity through create, start and resume, and
     * idle() lets its first loads finish.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull(screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        SignedIn.idle();
        return activity;
    }
}
