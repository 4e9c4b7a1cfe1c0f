package com.en.jalsanor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.AccountManager;
import app.api.ApiClient;

import com.jalsanor.bean.Account;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

/**
 * Drives screens as the app does: runs the main looper while io threads work, and follows the
 * intents that screens start.
 */
public final class Screens {
    /**
     * Shared by every call, so each name freeAccount gives differs from the others in the same
     * run.
     */
    private static final AtomicInteger accounts = new AtomicInteger();

    private Screens() {
    }

    /**
     * The backend stand-in runs and no account is stored or signed in (the account store and the
     * current account outlive a test, and so does the view model factory that keeps the first
     * test's application).
     */
    public static void signedOut() throws Exception {
        Backend.start();
        // Clearing the private static instance makes the next factory be built for the current
        // application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        AccountManager.getInstance().getAccountBox().removeAll();
        // setValue rather than postValue, so observers see no account before this method returns.
        AccountManager.getInstance().getAccountLiveData().setValue(null);
    }

    /**
     * Registers a new account on the backend stand-in and returns its name; the config is loaded
     * as the start-up screen loads it.
     */
    public static String newAccount(String password) {
        // blockingFirst waits on the test thread for the first value. An error from the request is
        // thrown here.
        ApiClient.getInstance().saveConfig(ApiClient.getInstance().fetchConfig().blockingFirst());
        String name = freeAccount();
        ApiClient.getInstance().register(name, password).blockingFirst();
        return name;
    }

    /**
     * A name no account on the backend stand-in has.
     */
    public static String freeAccount() {
        return "user" + accounts.incrementAndGet() + "@example.com";
    }

    /**
     * Signs in as the sign-in screen does: the account is stored with its name and password and
     * becomes the current one.
     */
    public static Account signIn(String name, String password) {
        Account account = ApiClient.getInstance().login(name, password).blockingFirst().getEntity();
        account.getUser().setAccountName(name);
        account.getUser().setPassword(password);
        AccountManager.getInstance().login(account);
        // Lets observers of the current account run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return account;
    }

    /**
     * Idles the main looper until the condition gives a value other than null or false (60 s at
     * most) and returns it.
     */
    public static <T> T waitFor(Supplier<T> condition) {
        // Wall clock, because the io threads being waited for run in real time, not on the
        // looper's clock.
        long end = System.currentTimeMillis() + 60_000L;
        while (true) {
            // Idles each round, so main-thread callbacks posted by io threads run before the
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            // Boolean.FALSE means keep waiting, so a condition can return either a flag or the
            // value itself.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // Checked after an attempt, so the wait lasts at most about 60 s plus one round.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for the next activity some screen starts and opens it, after checking that it is the
     * one expected.
     */
    public static <A extends Activity> A next(Class<A> expected) {
        return open(expected, nextIntent(expected));
    }

    public static Intent nextIntent(Class<? extends Activity> expected) {
        // Each call takes one started intent off the queue. An unexpected intent started first
        // fails the name check.
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Opens the screen and lets its start-up steps (onRenderFinish, onLoadComplete) run.
     */
    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup() creates, starts, resumes and shows the screen. The idle then runs what it
        // posted.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
