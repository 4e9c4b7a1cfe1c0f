/*
 * Runs the about screen's update check against the backend server started in setUp. With the app's
 * own release as the latest, a check offers nothing; after a newer release is published, a check
 * offers it, and accepting starts UpdateVersionService. The test then completes the download
 * itself through Robolectric's DownloadManager shadow, using the request whose id the service
 * stored in a VersionRecord, and finishes it with the completion broadcast. The next check must
 * then offer to install the file.
 */
package com.jalsanor.ui.me.setup;

import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.en.jalsanor.Backend;
import com.jalsanor.base.App;
import com.jalsanor.db.entity.VersionRecord;
import com.jalsanor.ui.updateapp.UpdateVersionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import app.me.SignedIn;
import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AboutUsActivityTest {
    /**
     * Server handle, used to publish releases and read back the APK file it serves.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        SignedIn.account("secret1");
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // the app's own release is the latest again
        server.publishRelease(49, "2.3.11en");
    }

    /**
     * About us and app update: the screen shows the app's version; a newer release at the service
     * is offered, its APK downloaded (the system's download manager played by the test, fetching
     * the request's URL), and the next check offers to install it.
     */
    @Test
    public void offersDownloadsAndInstallsNewerRelease() throws Exception {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, SignedIn.openFromMeTab("Settings")).setup().get();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, SignedIn.click(setup, "About us")).setup().get();
        SignedIn.idle();
        // The website line shows the app's version name.
        assertEquals("2.3.11en", about.binding.websiteText.getText().toString());
        about.binding.checkUpdateItem.performClick();
        // Since no dialog is expected to appear, a fixed pause gives the check time to answer
        // before asserting that none was shown.
        Thread.sleep(300);
        SignedIn.idle();
        assertTrue("no update for the latest release", ShadowDialog.getLatestDialog() == null);

        // Version code 50 is above the app's 49, so the next check offers 2.4.0en.
        server.publishRelease(50, "2.4.0en");
        about.binding.checkUpdateItem.performClick();
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(SignedIn.find(offer.getWindow().getDecorView(), "2.4.0en") != null);
        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier service starts so that the next started service is the one the accept
        // button starts.
        shadowOf(app).clearStartedServices();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.idle();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateVersionService.class.getName(), start.getComponent().getClassName());
        // Robolectric records the start but runs no service, so the service is created and started
        // here with flags 0 and start id 1.
        Robolectric.buildService(UpdateVersionService.class, start).create().startCommand(0, 1);
        // The first stored VersionRecord holds the DownloadManager id of the request the service
        // queued.
        VersionRecord record = ((App) app).getBoxStore().boxFor(VersionRecord.class).getAll().get(0);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(record.getDownloadId());
        // The shadow request downloads nothing, so the test fetches the request's URL into its
        // destination file, creating the folder first.
        File apk = new File(shadowOf(request).getDestination().getPath());
        apk.getParentFile().mkdirs();
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Marks the request successful and broadcasts its completion with the id, which the app
        // answers with the success toast.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, record.getDownloadId()));
        SignedIn.idle();
        assertEquals("Download Success", ShadowToast.getTextOfLatestToast());
        // The APK on disk must match, byte for byte, the file the server holds as jalsanor_50.apk.
        assertTrue(Arrays.equals(server.getUploadedFile("jalsanor_50.apk"), Files.readAllBytes(apk.toPath())));

        about.binding.checkUpdateItem.performClick();
        // A different dialog from the offer must show, now asking to install the downloaded file.
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SignedIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Install it now?") != null);
    }
}
