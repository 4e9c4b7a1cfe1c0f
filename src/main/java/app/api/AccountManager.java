/*
 * Keeps the signed-in account in a LiveData and stores its AccountInfo in an ObjectBox box. init
 * must run before login, refreshAccount or getLastLogin, because it opens the box and builds the
 * prepared queries those methods use. login finds any stored row with the same user id, stamps the
 * login time in seconds, saves the user and posts the account to observers. updateFace and
 * updateProfile change only the in-memory AccountInfo; refreshAccount writes it back and re-posts
 * it.
 */
package app.api;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.jalsanor.base.App;
import com.jalsanor.bean.Account;
import com.jalsanor.bean.Face;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.db.entity.AccountInfo_;
import com.jalsanor.utils.NameUtils;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;
import io.objectbox.query.Query;

public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    /**
     * A null value means nobody is logged in; the getters below then return "", -1 or false.
     */
    private final MutableLiveData<Account> currentAccount = new MutableLiveData<>();
    private Box<AccountInfo> accountInfoBox;
    /**
     * Created on first call and cached; it wraps the query for rows whose isTrial is false.
     */
    private ObjectBoxLiveData<AccountInfo> accountLiveQuery;
    private Query<AccountInfo> trialQuery;
    private Query<AccountInfo> accountQuery;

    private AccountManager() {

    }


    public String getAccountName2() {
        if (currentAccount.getValue() == null) {
            return "";
        } else {
            return currentAccount.getValue().getUser().getAccountName();
        }

    }

    public ObjectBoxLiveData<AccountInfo> getAccountLiveQuery() {
        if (accountLiveQuery == null) {
            accountLiveQuery = new ObjectBoxLiveData<>(trialQuery);
        }
        return accountLiveQuery;
    }


    public int getUserId() {
        // Stays -1 when no account is set, so callers can tell "no user" from any real id.
        int userId = -1;
        if (currentAccount.getValue() != null) {
            userId = currentAccount.getValue().getUser().getId();
        }
        return userId;
    }


    @Nullable
    public AccountInfo getLastLogin() {
        // Builds a fresh query each call: newest login_time first, or null when the box is empty.
        return accountInfoBox.query().orderDesc(AccountInfo_.login_time).build().findFirst();
    }

    public String getMobile2() {
        if (currentAccount.getValue() == null) {
            return "";
        } else {
            return currentAccount.getValue().getUser().getMobile();
        }
    }

    public boolean isTrial2() {
        return currentAccount.getValue() != null && currentAccount.getValue().getUser().isTrial();
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Only the first call opens the box; later calls are ignored even with another
        // Application.
        if (accountInfoBox == null) {
            accountInfoBox = ((App) application).getBoxStore().boxFor(AccountInfo.class);
            trialQuery = accountInfoBox.query().equal(AccountInfo_.isTrial, false).build();
            // login sets the id parameter before each run of this query.
            accountQuery = accountInfoBox.query().equal(AccountInfo_.id, 0L).build();
        }
    }


    public Box<AccountInfo> getAccountBox() {
        return accountInfoBox;
    }


    public void loginAsTrial(Context context) {
        Account account = new Account();
        account.setUser(AccountInfo.getTrialAccount(context));
        login(account);
    }

    @NonNull
    public MutableLiveData<Account> getAccountLiveData() {
        return currentAccount;
    }


    public void login(Account account) {
        if (account == null) {
            return;
        }
        // findUnique returns null when no stored row has this user id, and ObjectBox throws if
        // several rows match.
        AccountInfo accountInfo = accountQuery.setParameter(AccountInfo_.id, account.getUser().getId()).findUnique();
        if (accountInfo != null) {
            // Copying the stored entity id onto the incoming user lets the put below write to that
            // existing row.
            account.getUser().setEntityId(accountInfo.getEntityId());
        }
        // Milliseconds to seconds, e.g. 1,700,000,000,123 ms becomes 1,700,000,000.
        account.getUser().setLogin_time((int) (System.currentTimeMillis() / 1000));
        accountInfoBox.put(account.getUser());
        // postValue delivers asynchronously on the main thread, so getValue right after may still
        // return the previous account.
        currentAccount.postValue(account);
        // Clears the logout flag in AppSettings.
        SetupHelper.resetSettings();
    }

    public void refreshAccount() {
        if (currentAccount.getValue() == null) {
            return;
        }
        accountInfoBox.put(currentAccount.getValue().getUser());
        // Re-posting the same object makes observers run again after the save.
        currentAccount.postValue(currentAccount.getValue());
    }

    public void updateFace(Face info) {
        if (currentAccount.getValue() == null) {
            return;
        }
        Account account = currentAccount.getValue();
        // Only the in-memory user changes; nothing is saved until refreshAccount.
        account.getUser().setFace_url(info.getFace_url());
        account.getUser().setFace_thumb(info.getFace_thumb());
    }


    public void updateProfile(String first_name, String second_name, int gender, long birthdayMillis, String mobile, String email) {
        Account account = currentAccount.getValue();
        if (account == null) {
            return;
        }
        AccountInfo accountInfo = account.getUser();
        accountInfo.setFirst_name(first_name);
        accountInfo.setSecond_name(second_name);
        accountInfo.setSex(gender);
        // Stored in seconds, e.g. 946,684,800,000 ms becomes 946,684,800.
        accountInfo.setBirthday((int) (birthdayMillis / 1000));
        accountInfo.setMobile(mobile);
        accountInfo.setEmail(email);
    }

    public String getDisplayName(Context context) {
        // The account may be null here when nobody is logged in.
        return NameUtils.formatName(context, currentAccount.getValue());
    }

}
