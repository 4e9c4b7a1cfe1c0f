/*
 * Checks the profile editing screen against the service for an account that SignedIn signs in. A
 * commit with no name and a commit with an incomplete e-mail are each refused by a toast. Then a
 * full profile, with a face photo delivered as a gallery pick's result, is saved and read back
 * from the service. Clicks go through a helper that waits out the screen's one-second click limit
 * and drains posted work, because the screen's calls return results from other threads.
 */
package com.jalsanor.ui.me;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.en.jalsanor.R;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.me.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyAccountInfoActivityTest {
    /**
     * Account signed in by setUp; its user's name opens the screen and reads back the saved
     * record.
     */
    private Account account;

    @Before
    public void setUp() throws Exception {
        account = SignedIn.account("secret1");
    }

    /**
     * Account: opened from the me tab's header; name, sex, birthday, phone, e-mail and a face photo
     * picked from the gallery are saved to the service, after a missing name and a wrong e-mail
     * were refused.
     */
    @Test
    public void editsProfileAndUploadsFace() throws Exception {
        Intent intent = SignedIn.openFromMeTab(account.getUser().getAccountName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // the clicks.
        ModifyAccountInfoActivity activity = Robolectric.buildActivity(ModifyAccountInfoActivity.class, intent).setup().get();
        SignedIn.idle();

        // Nothing has been entered yet, so the commit stops at the name check.
        click(activity, R.id.commit);
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.nameInput)).setText("Ada");
        ((EditText) activity.findViewById(R.id.phoneInput)).setText("Lovelace");
        activity.findViewById(R.id.phoneLayout).performClick();
        activity.findViewById(R.id.titleView).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May: 1990, 4, 17 shows as 1990-05-17
        // once the positive button is pressed and the looper idles.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.idle();
        assertEquals("1990-05-17", ((android.widget.TextView) activity.findViewById(R.id.titleView)).getText().toString());
        ((EditText) activity.findViewById(R.id.heightInput)).setText("5550123");
        ((EditText) activity.findViewById(R.id.emailInput)).setText("ada@");
        // Every other field is filled by now, so the commit is refused for "ada@" alone.
        click(activity, R.id.commit);
        assertEquals("The email address is not valid", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.emailInput)).setText("ada@example.com");
        activity.findViewById(R.id.profile).performClick();
        // The face tap must start a content pick for a result; the file URI from photo() is then
        // delivered back with RESULT_OK as the picked image.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(activity))));
        // the picked photo is copied into the image cache under the screen's name
        SignedIn.await(() -> FileUtils.getImageFile(activity, "account_profile.jpg").length() > 0);
        click(activity, R.id.commit);
        // A successful save finishes the screen, and waiting on that keeps the service read below
        // after the upload.
        SignedIn.await(activity::isFinishing);

        // Reads the account back from the service with its password; each value entered above must
        // be stored there, and the uploaded face must have a URL.
        AccountInfo saved = SignedIn.serverUser(account.getUser().getAccountName(), "secret1");
        assertEquals("Ada", saved.getFirst_name());
        assertEquals("Lovelace", saved.getSecond_name());
        assertEquals(1, saved.getSex());
        assertEquals("5550123", saved.getMobile());
        assertEquals("ada@example.com", saved.getEmail());
        assertFalse(saved.getFace_url().isEmpty());
        // The signed-in account held in memory must carry the same face URL as the service.
        assertEquals(saved.getFace_url(), account.getUser().getFace_url());
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        // the screen's buttons take one click a second
        Thread.sleep(1100);
        // what other threads posted meanwhile reaches the screen first
        SignedIn.idle();
        activity.findViewById(id).performClick();
        SignedIn.idle();
        // The short sleep between two idles gives work the click sent to other threads time to
        // post its result back before the caller asserts.
        Thread.sleep(200);
        SignedIn.idle();
    }

    private static File photo(Activity activity) throws Exception {
        // A 64 x 64 image filled red, written as PNG into the activity's cache directory; the
        // quality of 100 has no effect on PNG, and each call overwrites the file.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
