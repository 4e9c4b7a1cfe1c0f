/*
 * Tests the wallet screens. open() builds each activity from the intent that the previous screen
 * produced, and first asserts that the intent targets the expected class, so navigation and launch
 * are checked together. The SignedIn helpers idle the main looper, wait on asynchronous service
 * answers, click by label and find views by their text. After each failed payment the balance is
 * read back through ApiClient.getBalance2 to show that nothing changed. The payment password test
 * starts a BackendServer through Backend.start so it can read the verification code issued for the
 * account.
 */
package com.jalsanor.ui.me.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.en.jalsanor.Backend;
import com.en.jalsanor.R;
import com.jalsanor.bean.Account;
import com.jalsanor.ui.me.wallet.bill.BillActivity;
import com.jalsanor.ui.me.wallet.bought.BoughtServicePackageActivity;
import com.jalsanor.ui.me.wallet.paymentpassword.ModifyPaymentPasswordActivity;
import com.jalsanor.ui.me.wallet.topup.TopUpActivity;
import com.jalsanor.widget.pay.Order;
import com.jalsanor.widget.pay.PayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.me.SignedIn;
import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyWalletActivityTest {
    /**
     * Set in setUp; its account name is the key under which the server stores the verification
     * code.
     */
    private Account account;

    @Before
    public void setUp() throws Exception {
        account = SignedIn.account("secret1");
    }

    /**
     * Wallet: the balance from the service, no bills and no bought packages yet; a top-up refuses
     * an empty and a zero amount, and its payment (the balance cannot pay a top-up) stays unpaid,
     * so it fails and the balance is unchanged.
     */
    @Test
    public void showsBalanceAndTopUpStaysUnpaid() throws Exception {
        MyWalletActivity wallet = open(MyWalletActivity.class, SignedIn.openFromMeTab("My wallet"));
        // A new account shows a balance of "0.00".
        SignedIn.await(() -> SignedIn.find(wallet.getWindow().getDecorView(), "0.00") != null);
        BillActivity bills = open(BillActivity.class, SignedIn.click(wallet, "Bills"));
        SignedIn.await(() -> SignedIn.find(bills.getWindow().getDecorView(), "No bills yet") != null);
        BoughtServicePackageActivity bought = open(BoughtServicePackageActivity.class, SignedIn.click(wallet, "Purchased service packages"));
        SignedIn.await(() -> SignedIn.find(bought.getWindow().getDecorView(), "No service packages yet") != null);

        TopUpActivity topUp = open(TopUpActivity.class, SignedIn.click(wallet, "Top up"));
        topUp.binding.confirmButton.performClick();
        // The assertion comes straight after the click with no wait, so the empty-amount check
        // runs synchronously.
        assertEquals("Enter an amount", ShadowToast.getTextOfLatestToast());
        // 0.004 is above zero as typed, but it is still refused with the more-than-0 message.
        topUp.binding.amountInput.setText("0.004");
        topUp.binding.confirmButton.performClick();
        assertEquals("The amount must be more than 0", ShadowToast.getTextOfLatestToast());
        topUp.binding.amountInput.setText("25");
        topUp.binding.confirmButton.performClick();
        // Idling lets the fragment transaction that adds the dialog tagged "PayDialog" run before
        // it is looked up.
        SignedIn.idle();
        DialogFragment pay = (DialogFragment) topUp.getSupportFragmentManager().findFragmentByTag("PayDialog");
        assertNotNull(pay);
        // The dialog shows the typed "25" with two decimals.
        assertNotNull(SignedIn.find(pay.getDialog().getWindow().getDecorView(), "25.00"));
        assertNotNull(SignedIn.find(pay.getDialog().getWindow().getDecorView(), "A top-up cannot be paid from the balance"));
        // Clicking confirm tries the payment, which must fail with the balance left at 0.
        SignedIn.click(topUp, pay.getDialog().findViewById(R.id.confirm));
        SignedIn.await(() -> "Payment failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(topUp.isFinishing());
        assertEquals(0d, ApiClient.getInstance().getBalance2().blockingFirst().getEntity().getBalance(), 0d);
    }

    /**
     * An order the balance can pay (not a top-up) is paid from the balance with the payment
     * password: the payment stand-in answers unpaid, so it fails and the balance is unchanged.
     */
    @Test
    public void balancePaymentStaysUnpaid() throws Exception {
        TopUpActivity topUp = open(TopUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopUpActivity.class));
        // A non-top-up order is shown with topUp as the pay listener, so the outcome toast is
        // raised while topUp is open.
        PayDialog.newInstance(new Order(25, 1, "Service package", 0L, 0L)).setPayListener(topUp)
                .show(topUp.getSupportFragmentManager());
        SignedIn.idle();
        DialogFragment pay = (DialogFragment) topUp.getSupportFragmentManager().findFragmentByTag("PayDialog");
        ((EditText) pay.getDialog().findViewById(R.id.passwordEdit)).setText("123456");
        SignedIn.click(topUp, pay.getDialog().findViewById(R.id.confirm));
        SignedIn.await(() -> "Payment failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0d, ApiClient.getInstance().getBalance2().blockingFirst().getEntity().getBalance(), 0d);
    }

    /**
     * Payment password: a code is needed, a wrong code is refused by the service, and with the
     * code it sent the new payment password is set.
     */
    @Test
    public void setsPaymentPasswordWithVerifyCode() throws Exception {
        MyWalletActivity wallet = open(MyWalletActivity.class, SignedIn.openFromMeTab("My wallet"));
        ModifyPaymentPasswordActivity password = open(ModifyPaymentPasswordActivity.class, SignedIn.click(wallet, "Payment password"));
        // Submitting with every field empty is refused with the verification code message.
        password.binding.submitButton.performClick();
        SignedIn.idle();
        assertEquals("Enter the verification code", ShadowToast.getTextOfLatestToast());

        BackendServer server = Backend.start();
        // The server stores the issued verification code under the account name.
        String key = account.getUser().getAccountName();
        password.binding.getVerifyCodeButton.performClick();
        // The test waits until a code has been issued and the send button has been disabled.
        SignedIn.await(() -> server.getVerifyCode(key) != null && !password.binding.getVerifyCodeButton.isEnabled());
        password.binding.passwordInput.setText("246810");
        // Picks a code that surely differs from the issued one: 111111 if the server issued
        // 000000, otherwise 000000.
        password.binding.verifyCodeInput.setText("000000".equals(server.getVerifyCode(key)) ? "111111" : "000000");
        click(password);
        // The service rejects the wrong code with "Invalid parameters", and the screen stays open.
        SignedIn.await(() -> "Invalid parameters".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(password.isFinishing());

        password.binding.verifyCodeInput.setText(server.getVerifyCode(key));
        click(password);
        SignedIn.await(password::isFinishing);
        assertEquals("Payment password changed", ShadowToast.getTextOfLatestToast());
        // The server-side user, read again with the account's credentials, now has wallet_state 1.
        assertEquals(1, SignedIn.serverUser(key, "secret1").getWallet_state());
    }

    private static void click(ModifyPaymentPasswordActivity activity) throws InterruptedException {
        // the button takes one click a second
        Thread.sleep(1100);
        activity.binding.submitButton.performClick();
        SignedIn.idle();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A null intent means the label click opened nothing, and the failure message names the
        // screen that was expected.
        assertNotNull(screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and idling afterwards lets
        // its first loads post their results.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        SignedIn.idle();
        return activity;
    }

    /**
     * A top-up amount that is only a decimal point is refused as no amount.
     */
    @Test
    public void topUpRefusesABareDecimalPoint() {
        TopUpActivity topUp = open(TopUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopUpActivity.class));
        // A lone "." must be treated like an empty field, not parsed as a number.
        topUp.binding.amountInput.setText(".");
        topUp.binding.confirmButton.performClick();
        assertEquals("Enter an amount", ShadowToast.getTextOfLatestToast());
    }
}
