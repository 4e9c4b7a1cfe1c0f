package com.jalsanor.ui.me.setup;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.appcompat.app.AlertDialog;

import com.en.jalsanor.Backend;
import com.en.jalsanor.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalsanor.bean.Account;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.login.signin.LoginActivity;
import com.jalsanor.utils.LocaleUtils;
import com.jalsanor.widget.zxing.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.api.ApiClient;
import app.me.SignedIn;
import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SetupActivityTest {
    private Account account;

    @Before
    public void setUp() throws Exception {
        account = SignedIn.account("secret1");
    }

    /**
     * Settings: the ECG record duration picked in the record settings is the one they show (the
     * cardiac load duration stays), and a language picked restarts the main screen in it, which
     * tells the service.
     */
    @Test
    public void recordDurationAndLanguage() throws Exception {
        SetupActivity setup = open(SetupActivity.class, SignedIn.openFromMeTab("Settings"));
        // The entries the settings list must show, checked before any are used.
        for (String entry : new String[]{"Bind a doctor", "Unbind doctor", "Password", "Browser", "Help and feedback", "About us", "Sign out"}) {
            assertNotNull(entry, SignedIn.find(setup.getWindow().getDecorView(), entry));
        }
        RecordSetupActivity record = open(RecordSetupActivity.class, SignedIn.click(setup, "Record settings"));
        String cardiacLoad = record.binding.titleText.getText().toString();
        // valueText1 is the ECG record duration row, and titleText holds the cardiac load
        // duration.
        SetupListDetailsActivity ecg = open(SetupListDetailsActivity.class, SignedIn.click(record, record.binding.valueText1));
        SignedIn.click(ecg, "60 s");
        // A fresh record settings screen, so the value shown is the one stored, not the one left
        // in the earlier view.
        record = open(RecordSetupActivity.class, new Intent(setup, RecordSetupActivity.class));
        assertEquals("60 s", record.binding.valueText1.getText().toString());
        assertEquals(cardiacLoad, record.binding.titleText.getText().toString());

        SetupListDetailsActivity language = open(SetupListDetailsActivity.class, SignedIn.click(setup, "Language"));
        Intent restart = SignedIn.click(language, "Español");
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(LocaleUtils.LANG_SPANISH, LocaleUtils.getLanguageSetting());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("es", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the restarted main screen tells the service the language (1005: Spanish)
        Thread.sleep(1500);
        SignedIn.idle();
        // Read back from the service by signing in, so this checks what the service stored, not
        // local state.
        assertEquals(1005, login().getLanguage_id());
    }

    /**
     * Binding a doctor: the scanner opens once the camera may be used, and the code it reads from
     * the camera binds the doctor's organization; a code the service does not know is refused, a bound account is
     * told it is bound already, and unbinding, once confirmed, ends the binding.
     */
    @Test
    public void bindDoctorByScannedCode() throws Exception {
        // Granted before the scanner opens; without it the scanner does not open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SetupActivity setup = open(SetupActivity.class, SignedIn.openFromMeTab("Settings"));
        // The service does not know this code, so the bind fails with the data error toast.
        scan(setup, "NOPE");
        SignedIn.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.data_error), ShadowToast.getTextOfLatestToast());

        scan(setup, "CHC001");
        SignedIn.await(() -> "Doctor bound".equals(ShadowToast.getTextOfLatestToast()));
        // The code CHC001 binds organization 1 with bind_type 1; unbinding below leaves bind_type
        // 2.
        assertEquals(1, login().getOid());
        assertEquals(1, login().getBind_type());

        SignedIn.click(setup, "Bind a doctor");
        assertEquals("You are already bound to a doctor", ShadowToast.getTextOfLatestToast());

        SignedIn.click(setup, "Unbind doctor");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.await(() -> "Doctor unbound".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, login().getBind_type());
    }

    /**
     * Password: a code and a new password are needed; with the code the service sent, the new
     * password is set and the account signed out.
     */
    @Test
    public void changesPasswordWithVerifyCode() throws Exception {
        SetupActivity setup = open(SetupActivity.class, SignedIn.openFromMeTab("Settings"));
        PasswordSettingActivity password = open(PasswordSettingActivity.class, SignedIn.click(setup, "Password"));
        password.binding.commitButton.performClick();
        SignedIn.idle();
        assertEquals("Enter the verification code", ShadowToast.getTextOfLatestToast());

        password.binding.verifyCodeButton.performClick();
        String key = account.getUser().getAccountName();
        BackendServer server = Backend.start();
        // The code is null at the service until it is sent. The button stays disabled while its
        // countdown runs.
        SignedIn.await(() -> server.getVerifyCode(key) != null && !password.binding.verifyCodeButton.isEnabled());
        password.binding.verifyCodeEdit.setText(server.getVerifyCode(key));
        // More than a second after the previous commit click, so this click is not dropped as a
        // repeat.
        Thread.sleep(1100);
        password.binding.commitButton.performClick();
        SignedIn.idle();
        assertEquals("Enter the new password", ShadowToast.getTextOfLatestToast());

        password.binding.newPassword.setText("secret2");
        Thread.sleep(1100);
        // Cleared so the await sees only the screen this commit starts.
        shadowOf(password).clearNextStartedActivities();
        password.binding.commitButton.performClick();
        SignedIn.await(() -> shadowOf(password).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
        // The new password must now sign in at the service.
        assertNotNull(ApiClient.getInstance().login(key, "secret2").blockingFirst().getEntity());
    }

    /**
     * The scanner's camera starts with the preview's surface; a frame without a code leaves it
     * open, a frame that shows the code closes it with the code's text.
     */
    private static void scan(SetupActivity setup, String code) throws Exception {
        Intent intent = SignedIn.click(setup, "Bind a doctor");
        CaptureActivity capture = open(CaptureActivity.class, intent);
        SurfaceHolder holder = capture.binding.previewView.getHolder();
        // The fake surface is never created by itself; calling the callbacks by hand opens the
        // camera.
        for (SurfaceHolder.Callback callback : shadowOf(capture.binding.previewView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The scanner keeps its camera in a private field, read here by reflection.
        ShadowCamera camera = shadowOf((Camera) ReflectionHelpers.getField(capture, "camera"));
        camera.invokePreviewCallback(frame(null));
        assertFalse(capture.isFinishing());
        camera.invokePreviewCallback(frame(code));
        assertTrue(capture.isFinishing());
        // The scanner's result is handed back to the settings screen as Android would, and that
        // starts the bind request.
        shadowOf(setup).receiveResult(intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        SignedIn.idle();
    }

    /**
     * A preview frame of the camera's default size, 640 x 480, in NV21: light, with the QR code of
     * the text dark on it (none for null). The reader reads only the first plane.
     */
    private static byte[] frame(String text) throws Exception {
        // NV21 holds a full luma plane followed by chroma at half size: 640 * 480 = 307200 luma
        // bytes plus 153600, for 460800 in all.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // 0xFF is full luma, so the frame is white. The chroma bytes are filled too but are never
        // read.
        Arrays.fill(frame, (byte) 0xFF);
        if (text != null) {
            // Encoded at the frame's own size, so each matrix cell maps to one luma pixel. The
            // writer pads the square code with a light margin.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 640, 480);
            for (int y = 0; y < 480; y++) {
                for (int x = 0; x < 640; x++) {
                    if (code.get(x, y)) {
                        // Row-major index into the luma plane; 0 is black.
                        frame[y * 640 + x] = 0;
                    }
                }
            }
        }
        return frame;
    }

    private com.jalsanor.db.entity.AccountInfo login() {
        // Signs in with the password setUp gave the account.
        return SignedIn.serverUser(account.getUser().getAccountName(), "secret1");
    }

    /**
     * Asserts that the intent targets the expected screen before building it, so a wrong click
     * fails here instead of opening another screen.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull(screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        SignedIn.idle();
        return activity;
    }
}
