/*
 * Checks the built-in browser setting. The test picks it in Settings, then opens Help from the Me
 * tab and expects WebLauncher to load the help URL in its own WebView. Robolectric loads no pages,
 * so the page title is passed to the WebView's chrome client by hand, and the toolbar must take
 * it.
 */
package com.jalsanor.ui.web;

import android.content.Intent;
import android.webkit.WebView;

import com.en.jalsanor.R;
import com.jalsanor.ui.me.setup.SetupActivity;
import com.jalsanor.ui.me.setup.SetupListDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.me.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on a Robolectric screen that is 1200dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WebPagesTest {

    @Before
    public void setUp() throws Exception {
        // Signs in; the returned account is not kept.
        SignedIn.account("secret1");
    }

    /**
     * Web pages: with the built-in browser picked in the settings, the help page opens in the
     * app's web view, and the toolbar takes the page's title.
     */
    @Test
    public void helpOpensInBuiltInBrowser() throws Exception {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, SignedIn.openFromMeTab("Settings")).setup().get();
        SetupListDetailsActivity browser = Robolectric.buildActivity(SetupListDetailsActivity.class, SignedIn.click(setup, "Browser")).setup().get();
        SignedIn.idle();
        SignedIn.click(browser, "Built-in browser");
        // Waits until Settings shows the text of the new choice before Help is opened.
        SignedIn.await(() -> SignedIn.find(setup.getWindow().getDecorView(), "Open web pages inside the app") != null);

        Intent intent = SignedIn.openFromMeTab("Help");
        assertEquals(WebLauncher.class.getName(), intent.getComponent().getClassName());
        WebLauncher web = Robolectric.buildActivity(WebLauncher.class, intent).setup().get();
        SignedIn.idle();
        WebView view = web.findViewById(R.id.webView);
        assertNotNull(view);
        // Robolectric's shadow records the last URL given to loadUrl.
        assertEquals(web.getString(R.string.me_setup_helpdoc_url), shadowOf(view).getLastLoadedUrl());
        // The title callback is invoked directly, since Robolectric fetches no page to produce it.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "Help center");
        SignedIn.idle();
        assertEquals("Help center", web.getSupportActionBar().getTitle().toString());
    }
}
