/*
 * Runs the app's network calls against a local backend server that is started before each test,
 * reading the RxJava results with blocking calls. setUp fetches the server's config and saves it,
 * so later calls use its addresses. Most tests then register a fresh account and sign it in
 * through AccountManager before making calls. A failed request is read back as an HttpStatus
 * through the error helper, which fails the test if the request succeeds.
 */
package app.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.en.jalsanor.Backend;
import com.en.jalsanor.R;
import com.jalsanor.bean.Account;
import com.jalsanor.bean.EndUploadResult;
import com.jalsanor.bean.Message;
import com.jalsanor.bean.VersionInfo;
import com.jalsanor.network.HttpStatus;
import com.jalsanor.network.NetworkManager;
import com.jalsanor.network.ResultCode;
import com.jalsanor.network.download.DownLoadSubscriber;
import com.jalsanor.network.upload.UploadApi2;
import com.jalsanor.network.upload.UploadConfig;
import com.jalsanor.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.reactivex.Observable;
import standin.backend.BackendServer;

/**
 * The network layer as the app calls it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private BackendServer server;
    private final ApiClient api = ApiClient.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Saved before any call, since the requests take their addresses from this config.
        api.saveConfig(api.fetchConfig().blockingFirst());
    }

    @Test
    public void configIsCachedForItsBaseUrlOnly() {
        assertEquals(server.getBaseUrl() + "patient_login", api.loadConfig().getLogin());
        AppSettings.getInstance().setBaseUrl("http://other.example/");
        // The cached config belongs to the base URL it was fetched for; once the base URL changes,
        // it is no longer returned.
        assertNull(api.loadConfig());
    }

    @Test
    public void registerThenSignInAndWrongPasswordRefused() {
        String key = newAccountKey();
        api.register(key, "secret1").blockingFirst();
        Account account = api.login(key, "secret1").blockingFirst().getEntity();
        assertTrue(account.getToken().length() > 0);
        assertTrue(account.getUser().getId() > 0);

        HttpStatus status = error(api.login(key, "wrong"));
        assertEquals(ResultCode.ACCOUNT_ERROR.getCode(), status.getCode());
        assertEquals(context.getString(R.string.account_error), status.getDescription(context));
        // the same account can't be registered twice
        assertEquals(ResultCode.ACCOUNT_HAS_REGISTER.getCode(), error(api.register(key, "secret1")).getCode());
    }

    @Test
    public void messagesMappedIntoTheirBean() {
        signIn();
        // Page 1 with a page size of 10 returns all four messages the account has.
        List<Message> messages = api.getMessageList2(1, 10).blockingFirst().getEntity().getMessages();
        assertEquals(4, messages.size());
        // newest first
        assertEquals("Riverside Clinic", messages.get(0).getFrom_name());
        assertEquals("Your ECG report has been read.", messages.get(0).getContent());
        assertEquals(4, messages.get(0).getId());
    }

    @Test
    public void fileUploadedInChunks() throws Exception {
        Account account = signIn();
        UploadApi2 uploads = UploadApi2.getInstance();
        uploads.init(new UploadConfig(api.getConfig()), account);
        // Seed 7 gives the same 70000 bytes on every run; they span three chunks.
        byte[] data = new byte[70000];
        new Random(7).nextBytes(data);
        File file = File.createTempFile("record", ".dat");
        Files.write(file.toPath(), data);

        String fileId = uploads.startUpload().blockingFirst().getEntity().getFile_id();
        // The offsets are 0, 32768 and 65536, with lengths 32768, 32768 and 70000 - 65536 = 4464.
        for (int offset = 0; offset < data.length; offset += 32768) {
            uploads.appendChunk(file, fileId, offset, Math.min(32768, data.length - offset)).blockingFirst();
        }
        EndUploadResult end = uploads.endUpload(fileId).blockingFirst().getEntity();
        assertEquals(data.length, end.getFile_size());
        // The server's copy, found by the file number that endUpload returned, matches the sent
        // bytes exactly.
        assertArrayEquals(data, server.getUploadedFile(end.getFile_no()));
    }

    @Test
    public void updateDownloadedWithProgress() throws Exception {
        signIn();
        VersionInfo version = api.getVersionUpdate2(48).blockingFirst().getEntity();
        File dir = Files.createTempDirectory("download").toFile();
        List<Integer> progress = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        // The asserts read progress and paths right after subscribe, so the download here must
        // finish before subscribe returns.
        NetworkManager.downloadFile(version.getFile_url(), dir.getPath(), "update.apk").subscribe(new DownLoadSubscriber(null) {
            @Override
            protected void onProgress(int value) {
                progress.add(value);
            }

            @Override
            protected void onResult(String result) {
                paths.add(result);
            }

            @Override
            public void onError(Throwable t) {
                fail(t.toString());
            }

            @Override
            public void onComplete() {
            }
        });
        assertEquals(dir.getPath() + "/update.apk", paths.get(0));
        assertTrue(progress.size() > 2);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        byte[] served = Files.readAllBytes(new File(paths.get(0)).toPath());
        // Takes the name after the last '/' (a URL ending in /files/app.apk gives app.apk); the
        // server's stored file is looked up by that name.
        String fileName = version.getFile_url().substring(version.getFile_url().lastIndexOf('/') + 1);
        assertArrayEquals(server.getUploadedFile(fileName), served);
    }

    @Test
    public void expiredWrongOrMissingTokenReported() {
        Account account = signIn();
        // Tokens issued so far stop being accepted, so the next request comes back as TOKEN_ERROR.
        server.expireTokens();
        HttpStatus expired = error(api.getMessageList2(1, 10));
        assertEquals(ResultCode.TOKEN_ERROR.getCode(), expired.getCode());
        assertEquals(context.getString(R.string.token_error), expired.getDescription(context));

        // A fresh sign-in is needed because the earlier token has now expired; its token is then
        // replaced by one the server never issued.
        account = signIn();
        account.setToken("bogus");
        assertEquals(ResultCode.SIGN_ERROE.getCode(), error(api.getMessageList2(1, 10)).getCode());

        // the trial account is refused before anything is sent
        AccountManager.getInstance().loginAsTrial(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResultCode.NOT_LOGGED_IN.getCode(), error(api.getMessageList2(1, 10)).getCode());
    }

    private static String newAccountKey() {
        // nanoTime makes each key new, so register never meets ACCOUNT_HAS_REGISTER here.
        return "user" + System.nanoTime() + "@example.com";
    }

    /**
     * Registers a new account and signs it in the way the sign-up screen does.
     */
    private Account signIn() {
        String key = newAccountKey();
        api.register(key, "secret1").blockingFirst();
        Account account = api.login(key, "secret1").blockingFirst().getEntity();
        // Makes this the current account, then runs the main looper so that whatever login posts
        // there has run.
        AccountManager.getInstance().login(account);
        shadowOf(Looper.getMainLooper()).idle();
        return account;
    }

    private static HttpStatus error(Observable<?> request) {
        try {
            request.blockingFirst();
        } catch (Throwable e) {
            // fromThrowable turns the thrown error into the code and description that the asserts
            // check.
            return HttpStatus.fromThrowable(e);
        }
        fail("request succeeded");
        // Never reached, because fail throws; the return only lets the method compile.
        return null;
    }
}
