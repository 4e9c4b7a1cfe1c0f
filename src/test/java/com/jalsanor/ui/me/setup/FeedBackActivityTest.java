/*
 * Tests the feedback screen with the app's outgoing mail pointed, through system properties, at an
 * SmtpServer started for each test. setUp starts the server and sets the host, the port and a
 * plain socket factory; tearDown clears those same properties and stops the server, so later tests
 * do not inherit them. One test follows the screen from the settings list through the hotline, the
 * empty-input check and a mail that is received and parsed. The other test sets the port to one
 * that nothing listens on and checks the failure path.
 */
package com.jalsanor.ui.me.setup;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.jalsanor.bean.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import app.me.SignedIn;
import standin.mail.SmtpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FeedBackActivityTest {
    /**
     * Lists every property that setUp sets, so that tearDown can clear each one; any property
     * added to setUp must also be added here.
     */
    private static final String[] MAIL_SETTINGS = {"mail.smtp.host", "mail.smtp.port", "mail.smtp.socketFactory.class"};
    private SmtpServer mailServer;
    private Account account;

    @Before
    public void setUp() throws Exception {
        // The account is kept so that the mailed body can be checked for its account name.
        account = SignedIn.account("secret1");
        mailServer = SmtpServer.start();
        // the setting that points the feedback mail at the stand-in, which speaks plain SMTP
        System.setProperty("mail.smtp.host", mailServer.getHost());
        System.setProperty("mail.smtp.port", String.valueOf(mailServer.getPort()));
        System.setProperty("mail.smtp.socketFactory.class", "javax.net.SocketFactory");
    }

    @After
    public void tearDown() {
        for (String name : MAIL_SETTINGS) {
            System.clearProperty(name);
        }
        mailServer.stop();
    }

    /**
     * Feedback: the hotline in the tips dials; empty feedback is refused; feedback with a contact
     * is mailed to the feedback box, signed in with the app's mail account, with the account and
     * the text in the body.
     */
    @Test
    public void mailsFeedback() throws Exception {
        // Each screen is built from the intent produced by clicking its label on the screen
        // before, so both the navigation and the screen are exercised.
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, SignedIn.openFromMeTab("Settings")).setup().get();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, SignedIn.click(setup, "Help and feedback")).setup().get();
        SignedIn.idle();
        // The first ClickableSpan in the tips text is taken to be the hotline.
        ClickableSpan hotline = ((Spanned) feedback.binding.tipsText.getText()).getSpans(0, feedback.binding.tipsText.length(), ClickableSpan.class)[0];
        hotline.onClick(feedback.binding.tipsText);
        Intent dial = shadowOf(feedback).getNextStartedActivity();
        // The span must start a dial intent, which opens the dialer with the number filled in,
        // rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1-555-0100", dial.getDataString());

        feedback.binding.commitButton.performClick();
        // the check runs on an io thread
        SignedIn.await(() -> "Enter your feedback".equals(ShadowToast.getTextOfLatestToast()));

        // The angle brackets in this text are checked later to arrive in the body escaped as HTML
        // entities.
        feedback.binding.feedbackInput.getEditText().setText("The trend chart <is> hard to read");
        feedback.binding.contactEdit.setText("ada@example.com");
        feedback.binding.commitButton.performClick();
        // The screen finishes only after a successful send, so waiting for isFinishing also waits
        // for the mail.
        SignedIn.await(feedback::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // Exactly one mail reached the server, so the empty attempt before it sent nothing.
        assertEquals(1, mailServer.getReceived().size());
        SmtpServer.Mail mail = mailServer.getReceived().get(0);
        // mail.user is the login the server received, and the single recipient must be the same
        // mailbox.
        assertEquals("feedback@mailbox.example", mail.user);
        assertEquals("feedback@mailbox.example", mail.to.get(0));
        // The raw DATA text is parsed again as a MIME message; ISO_8859_1 maps each char to one
        // byte, so the bytes come back unchanged.
        MimeMessage message = new MimeMessage(Session.getInstance(new java.util.Properties()),
                new ByteArrayInputStream(mail.data.getBytes(StandardCharsets.ISO_8859_1)));
        assertEquals("App feedback", message.getSubject());
        String body = message.getContent().toString();
        assertTrue(body, body.contains("The trend chart &lt;is&gt; hard to read"));
        assertTrue(body, body.contains("ada@example.com"));
        assertTrue(body, body.contains(account.getUser().getAccountName()));
    }

    /**
     * A mail that can't be sent (nothing listens on the SMTP port): the screen stays open and
     * says something went wrong instead of thanking.
     */
    @Test
    public void keepsFeedbackWhenTheMailFails() throws Exception {
        // Port 0 asks for any free port; the socket is closed at the end of the try block, which
        // leaves a port with nothing listening on it.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("mail.smtp.port", String.valueOf(closed.getLocalPort()));
        }
        // Built with no intent, straight from its class, since only the send matters here.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.binding.feedbackInput.getEditText().setText("The trend chart is hard to read");
        feedback.binding.commitButton.performClick();
        // The test waits for any toast, then checks that it is the failure message and that the
        // screen stayed open.
        SignedIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
